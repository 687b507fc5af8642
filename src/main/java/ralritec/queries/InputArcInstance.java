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
import org.modelspartiti.formalisms.san.sant.InputArc;

/**
 * A pattern-specific query specification that can instantiate InputArcInstance.Matcher in a type-safe way.
 * 
 * @see Matcher
 * @see Match
 * 
 */
@SuppressWarnings("all")
public final class InputArcInstance extends BaseGeneratedEMFQuerySpecification<InputArcInstance.Matcher> {
  /**
   * Pattern-specific match representation of the ralritec.queries.InputArcInstance pattern,
   * to be used in conjunction with {@link Matcher}.
   * 
   * <p>
   * Class fields correspond to parameters of the pattern. Fields with value null are considered unassigned.
   * Each instance is a (possibly partial) substitution of pattern parameters,
   * usable to represent a match of the pattern in the result of a query,
   * or to specify the bound (fixed) input parameters when issuing a query.
   * 
   * @see Matcher
   * 
   */
  public abstract static class Match extends BasePatternMatch {
    private InputArc fArc;
    
    private static List<String> parameterNames = makeImmutableList("arc");
    
    private Match(final InputArc pArc) {
      this.fArc = pArc;
    }
    
    @Override
    public Object get(final String parameterName) {
      switch (parameterName) {
          case "arc": return this.fArc;
          // Unknown parameter names give null, the same value as an unbound arc, so null by itself
          // does not tell the two cases apart.
          default: return null;
      }
    }
    
    @Override
    public Object get(final int index) {
      switch (index) {
          case 0: return this.fArc;
          // Index 0 is the only valid position; it matches POSITION_ARC in the matcher and the
          // single entry of parameterNames.
          default: return null;
      }
    }
    
    public InputArc getArc() {
      return this.fArc;
    }
    
    @Override
    public boolean set(final String parameterName, final Object newValue) {
      // Immutable matches throw here instead of returning false, so a false result always means
      // the parameter name was not "arc".
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      if ("arc".equals(parameterName) ) {
          // A value that is not an InputArc throws ClassCastException here, leaving fArc as it
          // was.
          this.fArc = (org.modelspartiti.formalisms.san.sant.InputArc) newValue;
          return true;
      }
      return false;
    }
    
    public void setArc(final InputArc pArc) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fArc = pArc;
    }
    
    @Override
    public String patternName() {
      return "ralritec.queries.InputArcInstance";
    }
    
    @Override
    public List<String> parameterNames() {
      return InputArcInstance.Match.parameterNames;
    }
    
    @Override
    public Object[] toArray() {
      return new Object[]{fArc};
    }
    
    @Override
    public InputArcInstance.Match toImmutable() {
      // Mutable matches are copied into an immutable one, while an immutable match is returned
      // unchanged, since it cannot change any more.
      return isMutable() ? newMatch(fArc) : this;
    }
    
    @Override
    public String prettyPrint() {
      StringBuilder result = new StringBuilder();
      result.append("\"arc\"=" + prettyPrintValue(fArc));
      return result.toString();
    }
    
    @Override
    public int hashCode() {
      return Objects.hash(fArc);
    }
    
    @Override
    public boolean equals(final Object obj) {
      if (this == obj) return true;
      if (obj == null) return false;
      // Two matches of this class are equal exactly when their arcs are equal, whether or not they
      // are mutable; this agrees with hashCode, which also hashes only fArc.
      if ((obj instanceof InputArcInstance.Match)) {
          InputArcInstance.Match other = (InputArcInstance.Match) obj;
          return Objects.equals(fArc, other.fArc);
      } else {
          // Any other IPatternMatch counts as equal only if it belongs to the same query
          // specification and holds the same parameter values in the same order.
          if (!(obj instanceof IPatternMatch)) return false;
          IPatternMatch otherSig  = (IPatternMatch) obj;
          return Objects.equals(specification(), otherSig.specification()) && Arrays.deepEquals(toArray(), otherSig.toArray());
      }
    }
    
    @Override
    public InputArcInstance specification() {
      return InputArcInstance.instance();
    }
    
    /**
     * Returns an empty, mutable match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     * @return the empty match.
     */
    public static InputArcInstance.Match newEmptyMatch() {
      // All fields are null, meaning arc is unbound; passed as matcher input, such a match
      // constrains nothing.
      return new Mutable(null);
    }
    
    /**
     * Returns a mutable (partial) match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     * @param pArc the fixed value of pattern parameter arc, or null if not bound.
     * @return the new, mutable (partial) match object.
     */
    public static InputArcInstance.Match newMutableMatch(final InputArc pArc) {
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
    public static InputArcInstance.Match newMatch(final InputArc pArc) {
      return new Immutable(pArc);
    }
    
    private static final class Mutable extends InputArcInstance.Match {
      Mutable(final InputArc pArc) {
        super(pArc);
      }
      
      @Override
      public boolean isMutable() {
        return true;
      }
    }
    
    private static final class Immutable extends InputArcInstance.Match {
      Immutable(final InputArc pArc) {
        super(pArc);
      }
      
      @Override
      public boolean isMutable() {
        return false;
      }
    }
  }
  
  /**
   * Generated pattern matcher API of the ralritec.queries.InputArcInstance pattern,
   * providing pattern-specific query methods.
   * 
   * <p>Use the pattern matcher on a given model via {@link #on(ViatraQueryEngine)},
   * e.g. in conjunction with {@link ViatraQueryEngine#on(QueryScope)}.
   * 
   * <p>Matches of the pattern will be represented as {@link Match}.
   * 
   * @see Match
   * @see InputArcInstance
   * 
   */
  public static class Matcher extends BaseMatcher<InputArcInstance.Match> {
    private static final int POSITION_ARC = 0;
    
    /**
     * Initializes the pattern matcher within an existing VIATRA Query engine.
     * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
     * The match set will be incrementally refreshed upon updates from this engine.
     * 
     * @param engine the existing VIATRA Query engine in which this matcher will be created.
     * 
     */
    public static InputArcInstance.Matcher on(final ViatraQueryEngine engine) {
      // check if matcher already exists
      Matcher matcher = engine.getExistingMatcher(querySpecification());
      // getMatcher is only reached when no matcher exists yet, so repeated on() calls for one
      // engine share a single incrementally maintained matcher.
      if (matcher == null) {
          matcher = (Matcher)engine.getMatcher(querySpecification());
      }
      return matcher;
    }
    
    /**
     * @return an initialized matcher
     * @noreference This method is for internal matcher initialization by the framework, do not call it manually.
     * 
     */
    public static InputArcInstance.Matcher create() {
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
    public Collection<InputArcInstance.Match> getAllMatches(final InputArc pArc) {
      // Passing a null pArc leaves arc unbound and returns every match. Collecting into a set
      // removes any duplicate matches, using Match.equals.
      return rawStreamAllMatches(new Object[]{pArc}).collect(Collectors.<InputArcInstance.Match>toSet());
    }
    
    /**
     * Returns a stream of all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pArc the fixed value of pattern parameter arc, or null if not bound.
     * @return a stream of matches represented as a Match object.
     * 
     */
    public Stream<InputArcInstance.Match> streamAllMatches(final InputArc pArc) {
      return rawStreamAllMatches(new Object[]{pArc});
    }
    
    /**
     * Returns an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pArc the fixed value of pattern parameter arc, or null if not bound.
     * @return a match represented as a Match object, or an empty Optional if no match is found.
     * 
     */
    public Optional<InputArcInstance.Match> getOneArbitraryMatch(final InputArc pArc) {
      // An empty Optional means nothing matches; which match is returned when several exist is not
      // fixed.
      return rawGetOneArbitraryMatch(new Object[]{pArc});
    }
    
    /**
     * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match,
     * under any possible substitution of the unspecified parameters (if any).
     * @param pArc the fixed value of pattern parameter arc, or null if not bound.
     * @return true if the input is a valid (partial) match of the pattern.
     * 
     */
    public boolean hasMatch(final InputArc pArc) {
      return rawHasMatch(new Object[]{pArc});
    }
    
    /**
     * Returns the number of all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pArc the fixed value of pattern parameter arc, or null if not bound.
     * @return the number of pattern matches found.
     * 
     */
    public int countMatches(final InputArc pArc) {
      return rawCountMatches(new Object[]{pArc});
    }
    
    /**
     * Executes the given processor on an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pArc the fixed value of pattern parameter arc, or null if not bound.
     * @return true if the processor was invoked on a match.
     * 
     */
    public boolean forOneArbitraryMatch(final InputArc pArc, final Consumer<? super InputArcInstance.Match> processor) {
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
    public InputArcInstance.Match newMatch(final InputArc pArc) {
      return InputArcInstance.Match.newMatch(pArc);
    }
    
    /**
     * Retrieve the values that occur in matches for arc.
     * @return the Stream of all values
     * @throws ViatraQueryRuntimeException if the pattern has not been initialized properly
     */
    protected Stream<InputArc> rawStreamAllValuesOfarc(final Object[] parameters) {
      return rawStreamAllValues(POSITION_ARC, parameters).map(InputArc.class::cast);
    }
    
    /**
     * Retrieve the set of values that occur in matches for arc.
     * @return the Set of all values
     * @throws ViatraQueryRuntimeException if the pattern has not been initialized properly
     */
    public Set<InputArc> getAllValuesOfarc() {
      // emptyArray() binds no parameter, so the result holds every InputArc that occurs in any
      // match.
      return rawStreamAllValuesOfarc(emptyArray()).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the values that occur in matches for arc.
     * @return the Stream of all values
     * @throws ViatraQueryRuntimeException if the pattern has not been initialized properly
     */
    public Stream<InputArc> streamAllValuesOfarc() {
      return rawStreamAllValuesOfarc(emptyArray());
    }
    
    @Override
    protected InputArcInstance.Match tupleToMatch(final Tuple t) {
      // A wrongly typed tuple entry is logged and yields null rather than an exception, so callers
      // of these conversions must expect null.
      try {
          return InputArcInstance.Match.newMatch((org.modelspartiti.formalisms.san.sant.InputArc) t.get(POSITION_ARC));
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in tuple not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected InputArcInstance.Match arrayToMatch(final Object[] match) {
      try {
          return InputArcInstance.Match.newMatch((org.modelspartiti.formalisms.san.sant.InputArc) match[POSITION_ARC]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected InputArcInstance.Match arrayToMatchMutable(final Object[] match) {
      try {
          return InputArcInstance.Match.newMutableMatch((org.modelspartiti.formalisms.san.sant.InputArc) match[POSITION_ARC]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    /**
     * @return the singleton instance of the query specification of this pattern
     * @throws ViatraQueryRuntimeException if the pattern definition could not be loaded
     * 
     */
    public static IQuerySpecification<InputArcInstance.Matcher> querySpecification() {
      return InputArcInstance.instance();
    }
  }
  
  private InputArcInstance() {
    super(GeneratedPQuery.INSTANCE);
  }
  
  /**
   * @return the singleton instance of the query specification
   * @throws ViatraQueryRuntimeException if the pattern definition could not be loaded
   * 
   */
  public static InputArcInstance instance() {
    // The first call triggers LazyHolder's class initialization; later calls read the already
    // assigned field, so every caller gets the same specification object.
    try{
        return InputArcInstance.LazyHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
        throw processInitializerError(err);
    }
  }
  
  @Override
  protected InputArcInstance.Matcher instantiate(final ViatraQueryEngine engine) {
    return InputArcInstance.Matcher.on(engine);
  }
  
  @Override
  public InputArcInstance.Matcher instantiate() {
    return InputArcInstance.Matcher.create();
  }
  
  @Override
  public InputArcInstance.Match newEmptyMatch() {
    return InputArcInstance.Match.newEmptyMatch();
  }
  
  @Override
  public InputArcInstance.Match newMatch(final Object... parameters) {
    // Only parameters[0] is read; extra entries are ignored, and an empty array throws
    // ArrayIndexOutOfBoundsException.
    return InputArcInstance.Match.newMatch((org.modelspartiti.formalisms.san.sant.InputArc) parameters[0]);
  }
  
  /**
   * Inner class allowing the singleton instance of {@link InputArcInstance} to be created 
   *     <b>not</b> at the class load time of the outer class, 
   *     but rather at the first call to {@link InputArcInstance#instance()}.
   * 
   */
  private static class LazyHolder {
    /**
     * Created when LazyHolder is first touched, which only instance() does, so loading
     * InputArcInstance alone never builds the specification. A failure here surfaces as
     * ExceptionInInitializerError, which instance() converts through processInitializerError.
     */
    private static final InputArcInstance INSTANCE = new InputArcInstance();
    
    /**
     * Statically initializes the query specification <b>after</b> the field {@link #INSTANCE} is assigned.
     * 
     */
    private static final Object STATIC_INITIALIZER = ensureInitialized();
    
    /**
     * Runs during LazyHolder's static initialization, after INSTANCE is assigned; the field order
     * in LazyHolder matters because reversing it would call ensureInitializedInternal on a null
     * INSTANCE. Returns null only to give STATIC_INITIALIZER a value.
     */
    public static Object ensureInitialized() {
      INSTANCE.ensureInitializedInternal();
      return null;
    }
  }
  
  private static class GeneratedPQuery extends BaseGeneratedEMFPQuery {
    private static final InputArcInstance.GeneratedPQuery INSTANCE = new GeneratedPQuery();
    
    /**
     * INOUT lets callers either bind arc as input or leave it null to receive every value. The
     * safe classifier lookup lets building the parameter proceed even if the InputArc class is not
     * resolvable at this point.
     */
    private final PParameter parameter_arc = new PParameter("arc", "org.modelspartiti.formalisms.san.sant.InputArc", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.modelspartiti.org/templates/san/sant", "InputArc")), PParameterDirection.INOUT);
    
    private final List<PParameter> parameters = Arrays.asList(parameter_arc);
    
    private GeneratedPQuery() {
      super(PVisibility.PUBLIC);
    }
    
    @Override
    public String getFullyQualifiedName() {
      return "ralritec.queries.InputArcInstance";
    }
    
    @Override
    public List<String> getParameterNames() {
      return Arrays.asList("arc");
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }
    
    @Override
    public Set<PBody> doGetContainedBodies() {
      // The hint names no backend and an UNSPECIFIED requirement, leaving the engine's default
      // evaluation in charge.
      setEvaluationHints(new QueryEvaluationHint(null, QueryEvaluationHint.BackendRequirement.UNSPECIFIED));
      Set<PBody> bodies = new LinkedHashSet<>();
      {
          PBody body = new PBody(this);
          PVariable var_arc = body.getOrCreateVariableByName("arc");
          // Both type constraints restrict arc to InputArc instances, including subclasses, so the
          // pattern matches every InputArc in the scope and nothing else. The second is a repeat
          // of this one.
          new TypeConstraint(body, Tuples.flatTupleOf(var_arc), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.modelspartiti.org/templates/san/sant", "InputArc")));
          body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
             new ExportedParameter(body, var_arc, parameter_arc)
          ));
          // 	InputArc.instance(arc)
          new TypeConstraint(body, Tuples.flatTupleOf(var_arc), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.modelspartiti.org/templates/san/sant", "InputArc")));
          bodies.add(body);
      }
      return bodies;
    }
  }
}
