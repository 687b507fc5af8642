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
import org.modelspartiti.formalisms.san.sant.OutputGateTemplate;

/**
 * A pattern-specific query specification that can instantiate Matcher in a type-safe way.
 * 
 */
@SuppressWarnings("all")
public final class OutputGateTemplateInstance extends BaseGeneratedEMFQuerySpecification<OutputGateTemplateInstance.Matcher> {
  /**
   * Pattern-specific match representation of the ralritec.queries.OutputGateTemplateInstance pattern, 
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
    private OutputGateTemplate fOutput;
    
    /**
     * Shared by every instance; the order here must agree with POSITION_OUTPUT in the matcher and
     * with the array built by toArray.
     */
    private static List<String> parameterNames = makeImmutableList("output");
    
    private Match(final OutputGateTemplate pOutput) {
      this.fOutput = pOutput;
    }
    
    /**
     * Unknown names yield null instead of throwing, so a caller cannot tell an unbound "output"
     * from a misspelled name.
     */
    @Override
    public Object get(final String parameterName) {
      switch(parameterName) {
          case "output": return this.fOutput;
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
          case 0: return this.fOutput;
          default: return null;
      }
    }
    
    public OutputGateTemplate getOutput() {
      return this.fOutput;
    }
    
    /**
     * Returns false for an unknown name without changing anything, and throws only when this
     * instance is immutable. The cast means a value of the wrong type fails with
     * ClassCastException at this point.
     */
    @Override
    public boolean set(final String parameterName, final Object newValue) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      if ("output".equals(parameterName) ) {
          this.fOutput = (org.modelspartiti.formalisms.san.sant.OutputGateTemplate) newValue;
          return true;
      }
      return false;
    }
    
    /**
     * Immutable matches reject every change, which keeps their hash code fixed while they sit in
     * sets built by getAllMatches.
     */
    public void setOutput(final OutputGateTemplate pOutput) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fOutput = pOutput;
    }
    
    @Override
    public String patternName() {
      return "ralritec.queries.OutputGateTemplateInstance";
    }
    
    @Override
    public List<String> parameterNames() {
      return OutputGateTemplateInstance.Match.parameterNames;
    }
    
    /**
     * The element order must follow parameterNames, because equals compares matches from other
     * classes by these arrays.
     */
    @Override
    public Object[] toArray() {
      return new Object[]{fOutput};
    }
    
    /**
     * A mutable match is copied into a new immutable one; an immutable match is returned as it is,
     * so no extra object is made.
     */
    @Override
    public Match toImmutable() {
      return isMutable() ? newMatch(fOutput) : this;
    }
    
    @Override
    public String prettyPrint() {
      StringBuilder result = new StringBuilder();
      result.append("\"output\"=" + prettyPrintValue(fOutput));
      return result.toString();
    }
    
    /**
     * Depends only on the output value, so a mutable and an immutable match with the same output
     * hash alike and compare equal.
     */
    @Override
    public int hashCode() {
      return Objects.hash(fOutput);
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
      if (obj instanceof OutputGateTemplateInstance.Match) {
          OutputGateTemplateInstance.Match other = (OutputGateTemplateInstance.Match) obj;
          return Objects.equals(fOutput, other.fOutput) ;
      } else {
          if (!(obj instanceof IPatternMatch)) {
              return false;
          }
          IPatternMatch otherSig  = (IPatternMatch) obj;
          return Objects.equals(specification(), otherSig.specification()) && Arrays.deepEquals(toArray(), otherSig.toArray());
      }
    }
    
    @Override
    public OutputGateTemplateInstance specification() {
      return OutputGateTemplateInstance.instance();
    }
    
    /**
     * Returns an empty, mutable match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     * @return the empty match.
     */
    public static OutputGateTemplateInstance.Match newEmptyMatch() {
      return new Mutable(null);
    }
    
    /**
     * Returns a mutable (partial) match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     * @param pOutput the fixed value of pattern parameter output, or null if not bound.
     * @return the new, mutable (partial) match object.
     */
    public static OutputGateTemplateInstance.Match newMutableMatch(final OutputGateTemplate pOutput) {
      return new Mutable(pOutput);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
     * @param pOutput the fixed value of pattern parameter output, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public static OutputGateTemplateInstance.Match newMatch(final OutputGateTemplate pOutput) {
      return new Immutable(pOutput);
    }
    
    /**
     * The variants differ only in isMutable, which set, setOutput and toImmutable check before
     * acting.
     */
    private static final class Mutable extends OutputGateTemplateInstance.Match {
      Mutable(final OutputGateTemplate pOutput) {
        super(pOutput);
      }
      
      @Override
      public boolean isMutable() {
        return true;
      }
    }
    
    private static final class Immutable extends OutputGateTemplateInstance.Match {
      Immutable(final OutputGateTemplate pOutput) {
        super(pOutput);
      }
      
      @Override
      public boolean isMutable() {
        return false;
      }
    }
  }
  
  /**
   * Generated pattern matcher API of the ralritec.queries.OutputGateTemplateInstance pattern,
   * providing pattern-specific query methods.
   * 
   * <p>Use the pattern matcher on a given model via {@link #on(ViatraQueryEngine)},
   * e.g. in conjunction with {@link ViatraQueryEngine}.
   * 
   * <p>Matches of the pattern will be represented as {@link Match}.
   * 
   * <p>Original source:
   * <pre><code>
   * pattern OutputGateTemplateInstance(output : OutputGateTemplate) {
   * 	OutputGateTemplate(output);
   * }
   * </code></pre>
   * 
   * @see Match
   * @see OutputGateTemplateInstance
   * @see ViatraQueryEngine
   * @noimplement This interface is not intended to be implemented by clients.
   * @noextend This interface is not intended to be extended by clients.
   * 
   */
  public static class Matcher extends BaseMatcher<OutputGateTemplateInstance.Match> {
    /**
     * Position of "output" in engine tuples and raw parameter arrays; it must stay consistent with
     * parameterNames and toArray.
     */
    private static final int POSITION_OUTPUT = 0;
    
    /**
     * Initializes the pattern matcher within an existing VIATRA Query engine.
     * If the pattern matcher is already constructed in the engine, only a light weight reference is returned.
     * 
     * @param engine the existing VIATRA Query engine in which this matcher will be created.
     */
    public static OutputGateTemplateInstance.Matcher on(final ViatraQueryEngine engine) {
      // check if matcher already exists
      OutputGateTemplateInstance.Matcher matcher = engine.getExistingMatcher(querySpecification());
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
    public static OutputGateTemplateInstance.Matcher create() {
      return new Matcher();
    }
    
    private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(Matcher.class);
    
    private Matcher() {
      super(querySpecification());
    }
    
    /**
     * Returns the set of all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pOutput the fixed value of pattern parameter output, or null if not bound.
     * @return matches represented as a Match object.
     * 
     */
    public Collection<OutputGateTemplateInstance.Match> getAllMatches(final OutputGateTemplate pOutput) {
      return rawStreamAllMatches(new Object[] {pOutput}).collect(Collectors.toSet());
    }
    
    /**
     * Returns a stream of all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pOutput the fixed value of pattern parameter output, or null if not bound.
     * @return a stream of matches represented as a Match object.
     * 
     */
    public Stream<OutputGateTemplateInstance.Match> streamAllMatches(final OutputGateTemplate pOutput) {
      return rawStreamAllMatches(new Object[] {pOutput});
    }
    
    /**
     * Returns an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pOutput the fixed value of pattern parameter output, or null if not bound.
     * @return a match represented as a Match object, or an empty Optional if no match is found.
     * 
     */
    public Optional<OutputGateTemplateInstance.Match> getOneArbitraryMatch(
        final OutputGateTemplate pOutput) {
      return rawGetOneArbitraryMatch(new Object[]{pOutput});
    }
    
    /**
     * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match,
     * under any possible substitution of the unspecified parameters (if any).
     * @param pOutput the fixed value of pattern parameter output, or null if not bound.
     * @return true if the input is a valid (partial) match of the pattern.
     * 
     */
    public boolean hasMatch(final OutputGateTemplate pOutput) {
      return rawHasMatch(new Object[]{pOutput});
    }
    
    /**
     * Returns the number of all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pOutput the fixed value of pattern parameter output, or null if not bound.
     * @return the number of pattern matches found.
     * 
     */
    public int countMatches(final OutputGateTemplate pOutput) {
      return rawCountMatches(new Object[]{pOutput});
    }
    
    /**
     * Executes the given processor on an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pOutput the fixed value of pattern parameter output, or null if not bound.
     * @param processor the action that will process the selected match.
     * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
     * 
     */
    public boolean forOneArbitraryMatch(final OutputGateTemplate pOutput,
        final Consumer<? super OutputGateTemplateInstance.Match> processor) {
      return rawForOneArbitraryMatch(new Object[]{pOutput}, processor);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
     * @param pOutput the fixed value of pattern parameter output, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public OutputGateTemplateInstance.Match newMatch(final OutputGateTemplate pOutput) {
      return OutputGateTemplateInstance.Match.newMatch(pOutput);
    }
    
    /**
     * Retrieve the values that occur in matches for output.
     * @return a stream of all values
     * 
     */
    protected Stream<OutputGateTemplate> rawStreamAllValuesOfoutput(final Object[] parameters) {
      return rawStreamAllValues(POSITION_OUTPUT, parameters).map(OutputGateTemplate.class::cast);
    }
    
    /**
     * Retrieve the set of values that occur in matches for output.
     * @return the Set of all values
     * 
     */
    public Set<OutputGateTemplate> getAllValuesOfoutput() {
      return rawStreamAllValuesOfoutput(emptyArray()).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the values that occur in matches for output.
     * @return a stream of all values
     * 
     */
    public Stream<OutputGateTemplate> streamAllValuesOfoutput() {
      return rawStreamAllValuesOfoutput(emptyArray());
    }
    
    /**
     * When the tuple element has the wrong type, the error is logged and null is returned instead
     * of thrown, so callers may get null matches.
     */
    @Override
    protected OutputGateTemplateInstance.Match tupleToMatch(final Tuple t) {
      try {
          return OutputGateTemplateInstance.Match.newMatch((org.modelspartiti.formalisms.san.sant.OutputGateTemplate) t.get(POSITION_OUTPUT));
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in tuple not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected OutputGateTemplateInstance.Match arrayToMatch(final Object[] match) {
      try {
          return OutputGateTemplateInstance.Match.newMatch((org.modelspartiti.formalisms.san.sant.OutputGateTemplate) match[POSITION_OUTPUT]);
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
    protected OutputGateTemplateInstance.Match arrayToMatchMutable(final Object[] match) {
      try {
          return OutputGateTemplateInstance.Match.newMutableMatch((org.modelspartiti.formalisms.san.sant.OutputGateTemplate) match[POSITION_OUTPUT]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    /**
     * @return the singleton instance of the query specification
     * 
     */
    public static IQuerySpecification<OutputGateTemplateInstance.Matcher> querySpecification() {
      return OutputGateTemplateInstance.instance();
    }
  }
  
  private OutputGateTemplateInstance() {
    super(GeneratedPQuery.INSTANCE);
  }
  
  /**
   * @return the singleton instance of the query specification of this pattern
   * 
   */
  public static OutputGateTemplateInstance instance() {
    try{
        return LazyHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
        throw processInitializerError(err);
    }
  }
  
  @Override
  protected OutputGateTemplateInstance.Matcher instantiate(final ViatraQueryEngine engine) {
    return OutputGateTemplateInstance.Matcher.on(engine);
  }
  
  @Override
  public OutputGateTemplateInstance.Matcher instantiate() {
    return OutputGateTemplateInstance.Matcher.create();
  }
  
  @Override
  public OutputGateTemplateInstance.Match newEmptyMatch() {
    return OutputGateTemplateInstance.Match.newEmptyMatch();
  }
  
  /**
   * Only parameters[0] is read; an empty array throws ArrayIndexOutOfBoundsException and a value
   * that is not an OutputGateTemplate throws ClassCastException.
   */
  @Override
  public OutputGateTemplateInstance.Match newMatch(final Object... parameters) {
    return OutputGateTemplateInstance.Match.newMatch((org.modelspartiti.formalisms.san.sant.OutputGateTemplate) parameters[0]);
  }
  
  /**
   * Inner class allowing the singleton instance of {@link OutputGateTemplateInstance} to be created  
   * <b>not</b> at the class load time of the outer class, 
   * but rather at the first call to {@link OutputGateTemplateInstance#instance()}.
   * 
   */
  private static class LazyHolder {
    private static final OutputGateTemplateInstance INSTANCE = new OutputGateTemplateInstance();
    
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
    private static final OutputGateTemplateInstance.GeneratedPQuery INSTANCE = new GeneratedPQuery();
    
    /**
     * Uses the Safe classifier lookup because the parameter is built while the field initializes;
     * the transitive key also admits instances of subclasses. INOUT lets callers either bind
     * output or leave it unbound.
     */
    private final PParameter parameter_output = new PParameter("output", "org.modelspartiti.formalisms.san.sant.OutputGateTemplate", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.modelspartiti.org/templates/san/sant", "OutputGateTemplate")), PParameterDirection.INOUT);
    
    private final List<PParameter> parameters = Arrays.asList(parameter_output);
    
    private GeneratedPQuery() {
      super(PVisibility.PUBLIC);
    }
    
    @Override
    public String getFullyQualifiedName() {
      return "ralritec.queries.OutputGateTemplateInstance";
    }
    
    @Override
    public List<String> getParameterNames() {
      return Arrays.asList("output");
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }
    
    /**
     * Builds a single body, so the pattern has one disjunct: output must be an instance of
     * OutputGateTemplate, subclasses included.
     */
    @Override
    public Set<PBody> doGetContainedBodies() {
      // Sets no backend and no requirement, so the engine's default backend is used.
      setEvaluationHints(new QueryEvaluationHint(null, QueryEvaluationHint.BackendRequirement.UNSPECIFIED));
      Set<PBody> bodies = new LinkedHashSet<>();
      {
          PBody body = new PBody(this);
          PVariable var_output = body.getOrCreateVariableByName("output");
          // This constraint and the one below state the same type check on the same variable; the
          // pattern still matches exactly the OutputGateTemplate instances.
          new TypeConstraint(body, Tuples.flatTupleOf(var_output), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.modelspartiti.org/templates/san/sant", "OutputGateTemplate")));
          // Exports var_output as the parameter "output", which links the body variable to
          // position 0 of every result tuple.
          body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
             new ExportedParameter(body, var_output, parameter_output)
          ));
          // 	OutputGateTemplate(output)
          new TypeConstraint(body, Tuples.flatTupleOf(var_output), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.modelspartiti.org/templates/san/sant", "OutputGateTemplate")));
          bodies.add(body);
      }
      return bodies;
    }
  }
}
