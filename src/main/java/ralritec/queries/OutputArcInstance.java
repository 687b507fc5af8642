package ralritec.queries;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.function.Consumer;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.log4j.Logger;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFPQuery;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFQuerySpecification;
import org.eclipse.viatra.query.runtime.api.impl.BaseMatcher;
import org.eclipse.viatra.query.runtime.api.impl.BasePatternMatch;
import org.eclipse.viatra.query.runtime.emf.types.EClassTransitiveInstancesKey;
import org.eclipse.viatra.query.runtime.matchers.backend.QueryEvaluationHint;
import org.eclipse.viatra.query.runtime.matchers.psystem.PBody;
import org.eclipse.viatra.query.runtime.matchers.psystem.PVariable;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.ExportedParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.TypeConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameterDirection;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PVisibility;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuple;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuples;
import org.eclipse.viatra.query.runtime.util.ViatraQueryLoggingUtil;
import org.modelspartiti.formalisms.san.sant.OutputArc;

/**
 * A pattern-specific query specification that can instantiate Matcher in a type-safe way.
 * 
 */
@SuppressWarnings("all")
public final class OutputArcInstance extends BaseGeneratedEMFQuerySpecification<OutputArcInstance.Matcher> {
  /**
   * Pattern-specific match representation of the ralritec.queries.OutputArcInstance pattern, 
   * to be used in conjunction with {@link Matcher}.
   * 
   * <p>Class fields correspond to parameters of the pattern. Fields with value null are considered unassigned.
   * Each instance is a (possibly partial) substitution of pattern parameters, 
   * usable to represent a match of the pattern in the result of a query, 
   * or to specify the bound (fixed) input parameters when issuing a query.
   * 
   * @see Matcher
   * 
   */
  public abstract static class Match extends BasePatternMatch {
    /**
     * Holds the single pattern parameter; null means the parameter is unbound, so the match acts
     * as a partial input rather than a result.
     */
    private OutputArc fArc;
    
    /**
     * Shared by every instance; the order here must agree with POSITION_ARC in the matcher and
     * with the array built by toArray.
     */
    private static List<String> parameterNames = makeImmutableList("arc");
    
    private Match(final OutputArc pArc) {
      this.fArc = pArc;
    }
    
    /**
     * Unknown names yield null instead of throwing, so a caller cannot tell an unbound "arc" from
     * a misspelled name.
     */
    @Override
    public Object get(final String parameterName) {
      switch(parameterName) {
          case "arc": return this.fArc;
          default: return null;
      }
    }
    
    /**
     * Index 0 is the only valid position; any other index yields null, the same as an unbound
     * parameter.
     */
    @Override
    public Object get(final int index) {
      switch(index) {
          case 0: return this.fArc;
          default: return null;
      }
    }
    
    public OutputArc getArc() {
      return this.fArc;
    }
    
    /**
     * Returns false for an unknown name without changing anything, and throws only when this
     * instance is immutable. The cast means a value of the wrong type fails with
     * ClassCastException at this point.
     */
    @Override
    public boolean set(final String parameterName, final Object newValue) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      if ("arc".equals(parameterName) ) {
          this.fArc = (org.modelspartiti.formalisms.san.sant.OutputArc) newValue;
          return true;
      }
      return false;
    }
    
    /**
     * Immutable matches reject every change, which keeps their hash code fixed while they sit in
     * sets built by getAllMatches.
     */
    public void setArc(final OutputArc pArc) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fArc = pArc;
    }
    
    @Override
    public String patternName() {
      return "ralritec.queries.OutputArcInstance";
    }
    
    @Override
    public List<String> parameterNames() {
      return OutputArcInstance.Match.parameterNames;
    }
    
    /**
     * The element order must follow parameterNames, because equals compares matches from other
     * classes by these arrays.
     */
    @Override
    public Object[] toArray() {
      return new Object[]{fArc};
    }
    
    /**
     * A mutable match is copied into a new immutable one; an immutable match is returned as it is,
     * so no extra object is made.
     */
    @Override
    public Match toImmutable() {
      return isMutable() ? newMatch(fArc) : this;
    }
    
    @Override
    public String prettyPrint() {
      StringBuilder result = new StringBuilder();
      result.append("\"arc\"=" + prettyPrintValue(fArc));
      return result.toString();
    }
    
    /**
     * Depends only on the arc, so a mutable and an immutable match with the same arc hash alike
     * and compare equal.
     */
    @Override
    public int hashCode() {
      return Objects.hash(fArc);
    }
    
    /**
     * Any IPatternMatch of the same specification with an equal value array counts as equal, even
     * one that is not this class.
     */
    @Override
    public boolean equals(final Object obj) {
      if (this == obj)
          return true;
      if (obj == null) {
          return false;
      }
      if (obj instanceof OutputArcInstance.Match) {
          OutputArcInstance.Match other = (OutputArcInstance.Match) obj;
          return Objects.equals(fArc, other.fArc) ;
      } else {
          if (!(obj instanceof IPatternMatch)) {
              return false;
          }
          IPatternMatch otherSig  = (IPatternMatch) obj;
          return Objects.equals(specification(), otherSig.specification()) && Arrays.deepEquals(toArray(), otherSig.toArray());
      }
    }
    
    @Override
    public OutputArcInstance specification() {
      return OutputArcInstance.instance();
    }
    
    /**
     * Returns an empty, mutable match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     * @return the empty match.
     */
    public static OutputArcInstance.Match newEmptyMatch() {
      return new Mutable(null);
    }
    
    /**
     * Returns a mutable (partial) match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     * @param pArc the fixed value of pattern parameter arc, or null if not bound.
     * @return the new, mutable (partial) match object.
     */
    public static OutputArcInstance.Match newMutableMatch(final OutputArc pArc) {
      return new Mutable(pArc);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
     * @param pArc the fixed value of pattern parameter arc, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public static OutputArcInstance.Match newMatch(final OutputArc pArc) {
      return new Immutable(pArc);
    }
    
    /**
     * The variants differ only in isMutable, which set, setArc and toImmutable check before
     * acting.
     */
    private static final class Mutable extends OutputArcInstance.Match {
      Mutable(final OutputArc pArc) {
        super(pArc);
      }
      
      @Override
      public boolean isMutable() {
        return true;
      }
    }
    
    private static final class Immutable extends OutputArcInstance.Match {
      Immutable(final OutputArc pArc) {
        super(pArc);
      }
      
      @Override
      public boolean isMutable() {
        return false;
      }
    }
  }
  
  /**
   * Generated pattern matcher API of the ralritec.queries.OutputArcInstance pattern,
   * providing pattern-specific query methods.
   * 
   * <p>Use the pattern matcher on a given model via {@link #on(ViatraQueryEngine)},
   * e.g. in conjunction with {@link ViatraQueryEngine}.
   * 
   * <p>Matches of the pattern will be represented as {@link Match}.
   * 
   * <p>Original source:
   * <pre><code>
   * pattern OutputArcInstance(arc : OutputArc) {
   * 	OutputArc(arc);
   * }
   * </code></pre>
   * 
   * @see Match
   * @see OutputArcInstance
   * @see ViatraQueryEngine
   * @noimplement This interface is not intended to be implemented by clients.
   * @noextend This interface is not intended to be extended by clients.
   * 
   */
  public static class Matcher extends BaseMatcher<OutputArcInstance.Match> {
    /**
     * Position of "arc" in engine tuples and raw parameter arrays; it must stay consistent with
     * parameterNames and toArray.
     */
    private static final int POSITION_ARC = 0;
    
    /**
     * Initializes the pattern matcher within an existing VIATRA Query engine.
     * If the pattern matcher is already constructed in the engine, only a light weight reference is returned.
     * 
     * @param engine the existing VIATRA Query engine in which this matcher will be created.
     */
    public static OutputArcInstance.Matcher on(final ViatraQueryEngine engine) {
      // check if matcher already exists
      OutputArcInstance.Matcher matcher = engine.getExistingMatcher(querySpecification());
      if (matcher == null) {
          matcher = (Matcher)engine.getMatcher(querySpecification());
      }
      return matcher;
    }
    
    /**
     * Creates a new pattern matcher instance that is not attached to any engine.
     * To obtain a matcher managed by a ViatraQueryEngine, use method {@link Matcher#on(ViatraQueryEngine)} instead.
     * 
     */
    public static OutputArcInstance.Matcher create() {
      return new Matcher();
    }
    
    private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(Matcher.class);
    
    private Matcher() {
      super(querySpecification());
    }
    
    /**
     * Returns the set of all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pArc the fixed value of pattern parameter arc, or null if not bound.
     * @return matches represented as a Match object.
     * 
     */
    public Collection<OutputArcInstance.Match> getAllMatches(final OutputArc pArc) {
      return rawStreamAllMatches(new Object[] {pArc}).collect(Collectors.toSet());
    }
    
    /**
     * Returns a stream of all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pArc the fixed value of pattern parameter arc, or null if not bound.
     * @return a stream of matches represented as a Match object.
     * 
     */
    public Stream<OutputArcInstance.Match> streamAllMatches(final OutputArc pArc) {
      return rawStreamAllMatches(new Object[] {pArc});
    }
    
    /**
     * Returns an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pArc the fixed value of pattern parameter arc, or null if not bound.
     * @return a match represented as a Match object, or an empty Optional if no match is found.
     * 
     */
    public Optional<OutputArcInstance.Match> getOneArbitraryMatch(final OutputArc pArc) {
      return rawGetOneArbitraryMatch(new Object[]{pArc});
    }
    
    /**
     * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match,
     * under any possible substitution of the unspecified parameters (if any).
     * @param pArc the fixed value of pattern parameter arc, or null if not bound.
     * @return true if the input is a valid (partial) match of the pattern.
     * 
     */
    public boolean hasMatch(final OutputArc pArc) {
      return rawHasMatch(new Object[]{pArc});
    }
    
    /**
     * Returns the number of all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pArc the fixed value of pattern parameter arc, or null if not bound.
     * @return the number of pattern matches found.
     * 
     */
    public int countMatches(final OutputArc pArc) {
      return rawCountMatches(new Object[]{pArc});
    }
    
    /**
     * Executes the given processor on an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pArc the fixed value of pattern parameter arc, or null if not bound.
     * @param processor the action that will process the selected match.
     * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
     * 
     */
    public boolean forOneArbitraryMatch(final OutputArc pArc, final Consumer<? super OutputArcInstance.Match> processor) {
      return rawForOneArbitraryMatch(new Object[]{pArc}, processor);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
     * @param pArc the fixed value of pattern parameter arc, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public OutputArcInstance.Match newMatch(final OutputArc pArc) {
      return OutputArcInstance.Match.newMatch(pArc);
    }
    
    /**
     * Retrieve the values that occur in matches for arc.
     * @return a stream of all values
     * 
     */
    protected Stream<OutputArc> rawStreamAllValuesOfarc(final Object[] parameters) {
      return rawStreamAllValues(POSITION_ARC, parameters).map(OutputArc.class::cast);
    }
    
    /**
     * Retrieve the set of values that occur in matches for arc.
     * @return the Set of all values
     * 
     */
    public Set<OutputArc> getAllValuesOfarc() {
      return rawStreamAllValuesOfarc(emptyArray()).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the values that occur in matches for arc.
     * @return a stream of all values
     * 
     */
    public Stream<OutputArc> streamAllValuesOfarc() {
      return rawStreamAllValuesOfarc(emptyArray());
    }
    
    /**
     * When the tuple element has the wrong type, the error is logged and null is returned instead
     * of thrown, so callers may get null matches.
     */
    @Override
    protected OutputArcInstance.Match tupleToMatch(final Tuple t) {
      try {
          return OutputArcInstance.Match.newMatch((org.modelspartiti.formalisms.san.sant.OutputArc) t.get(POSITION_ARC));
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in tuple not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected OutputArcInstance.Match arrayToMatch(final Object[] match) {
      try {
          return OutputArcInstance.Match.newMatch((org.modelspartiti.formalisms.san.sant.OutputArc) match[POSITION_ARC]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    /**
     * Used where the base class needs a match that can still be edited, for example a filter that
     * will be filled in later.
     */
    @Override
    protected OutputArcInstance.Match arrayToMatchMutable(final Object[] match) {
      try {
          return OutputArcInstance.Match.newMutableMatch((org.modelspartiti.formalisms.san.sant.OutputArc) match[POSITION_ARC]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    /**
     * @return the singleton instance of the query specification
     * 
     */
    public static IQuerySpecification<OutputArcInstance.Matcher> querySpecification() {
      return OutputArcInstance.instance();
    }
  }
  
  private OutputArcInstance() {
    super(GeneratedPQuery.INSTANCE);
  }
  
  /**
   * @return the singleton instance of the query specification of this pattern
   * 
   */
  public static OutputArcInstance instance() {
    try{
        return LazyHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
        throw processInitializerError(err);
    }
  }
  
  @Override
  protected OutputArcInstance.Matcher instantiate(final ViatraQueryEngine engine) {
    return OutputArcInstance.Matcher.on(engine);
  }
  
  @Override
  public OutputArcInstance.Matcher instantiate() {
    return OutputArcInstance.Matcher.create();
  }
  
  @Override
  public OutputArcInstance.Match newEmptyMatch() {
    return OutputArcInstance.Match.newEmptyMatch();
  }
  
  /**
   * Only parameters[0] is read; an empty array throws ArrayIndexOutOfBoundsException and a value
   * that is not an OutputArc throws ClassCastException.
   */
  @Override
  public OutputArcInstance.Match newMatch(final Object... parameters) {
    return OutputArcInstance.Match.newMatch((org.modelspartiti.formalisms.san.sant.OutputArc) parameters[0]);
  }
  
  /**
   * Inner class allowing the singleton instance of {@link OutputArcInstance} to be created  
   * <b>not</b> at the class load time of the outer class, 
   * but rather at the first call to {@link OutputArcInstance#instance()}.
   * 
   */
  private static class LazyHolder {
    private static final OutputArcInstance INSTANCE = new OutputArcInstance();
    
    /**
     * Statically initializes the query specification <b>after</b> the singleton instance is assigned.
     */
    private static final Object STATIC_INITIALIZER = ensureInitialized();
    
    public static Object ensureInitialized() {
      INSTANCE.ensureInitializedInternal();
      return null;
    }
  }
  
  /**
   * Holds the internal query definition that the specification is built from; its INSTANCE is
   * created when GeneratedPQuery loads, apart from the specification's lazy singleton.
   */
  private static class GeneratedPQuery extends BaseGeneratedEMFPQuery {
    private static final OutputArcInstance.GeneratedPQuery INSTANCE = new GeneratedPQuery();
    
    /**
     * Uses the Safe classifier lookup because the parameter is built while the field initializes;
     * the transitive key also admits instances of subclasses of OutputArc. INOUT lets callers
     * either bind arc or leave it unbound.
     */
    private final PParameter parameter_arc = new PParameter("arc", "org.modelspartiti.formalisms.san.sant.OutputArc", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.modelspartiti.org/templates/san/sant", "OutputArc")), PParameterDirection.INOUT);
    
    private final List<PParameter> parameters = Arrays.asList(parameter_arc);
    
    private GeneratedPQuery() {
      super(PVisibility.PUBLIC);
    }
    
    @Override
    public String getFullyQualifiedName() {
      return "ralritec.queries.OutputArcInstance";
    }
    
    @Override
    public List<String> getParameterNames() {
      return Arrays.asList("arc");
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }
    
    /**
     * Builds a single body, so the pattern has one disjunct: arc must be an instance of OutputArc,
     * subclasses included.
     */
    @Override
    public Set<PBody> doGetContainedBodies() {
      // Sets no backend and no requirement, so the engine's default backend is used.
      setEvaluationHints(new QueryEvaluationHint(null, QueryEvaluationHint.BackendRequirement.UNSPECIFIED));
      Set<PBody> bodies = new LinkedHashSet<>();
      {
          PBody body = new PBody(this);
          PVariable var_arc = body.getOrCreateVariableByName("arc");
          // This constraint and the one below state the same type check on the same variable; the
          // pattern still matches exactly the OutputArc instances.
          new TypeConstraint(body, Tuples.flatTupleOf(var_arc), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.modelspartiti.org/templates/san/sant", "OutputArc")));
          // Exports var_arc as the parameter "arc", which links the body variable to position 0 of
          // every result tuple.
          body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
             new ExportedParameter(body, var_arc, parameter_arc)
          ));
          // 	OutputArc(arc)
          new TypeConstraint(body, Tuples.flatTupleOf(var_arc), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.modelspartiti.org/templates/san/sant", "OutputArc")));
          bodies.add(body);
      }
      return bodies;
    }
  }
}
