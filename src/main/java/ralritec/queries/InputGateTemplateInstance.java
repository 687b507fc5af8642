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
import org.modelspartiti.formalisms.san.sant.InputGateTemplate;

/**
 * A pattern-specific query specification that can instantiate Matcher in a type-safe way.
 * 
 * <p>Original source:
 * <code><pre>
 * pattern InputGateTemplateInstance(input:InputGateTemplate){
 * 	InputGateTemplate(input);
 *  }
 * </pre></code>
 * 
 * @see Matcher
 * @see Match
 * 
 */
@SuppressWarnings("all")
public final class InputGateTemplateInstance extends BaseGeneratedEMFQuerySpecification<InputGateTemplateInstance.Matcher> {

  /**
   * Pattern-specific match representation of the ralritec.queries.InputGateTemplateInstance pattern,
   * to be used in conjunction with {@link Matcher}.
   * 
   * <p>Class fields correspond to parameters of the pattern. Fields with value null are considered unassigned.
   * Each instance is a (possibly partial) substitution of pattern parameters,
   * usable to represent a match of the pattern in the result of a query,
   * or to specify the bound (fixed) input parameters when issuing a query.
   * 
   * @see Matcher
   * @see Match
   * 
   */
  public static abstract class Match extends BasePatternMatch {
    private InputGateTemplate fInput;
    
    private static List<String> parameterNames = makeImmutableList("input");
    
    private Match(final InputGateTemplate pInput) {
      this.fInput = pInput;
    }
    
    @Override
    public Object get(final String parameterName) {
      switch(parameterName) {
          case "input": return this.fInput;
          // Unknown names yield null, which is the same value as an unbound parameter.
          default: return null;
      }
    }
    
    @Override
    public Object get(final int index) {
      switch(index) {
          case 0: return this.fInput;
          // Any index other than 0 yields null, because the pattern has exactly one parameter.
          default: return null;
      }
    }
    
    public InputGateTemplate getInput() {
      return this.fInput;
    }
    
    @Override
    public boolean set(final String parameterName, final Object newValue) {
      // Both setters reject changes on immutable matches. This keeps matches returned by the
      // matcher, which are built through newMatch, from being altered.
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      if ("input".equals(parameterName) ) {
          // The cast throws ClassCastException for a non-null value of the wrong type. A null
          // value is accepted and makes the parameter unbound again.
          this.fInput = (InputGateTemplate) newValue;
          return true;
      }
      // Any name other than "input" is ignored, and false is returned, not thrown.
      return false;
    }
    
    public void setInput(final InputGateTemplate pInput) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fInput = pInput;
    }
    
    @Override
    public String patternName() {
      return "ralritec.queries.InputGateTemplateInstance";
    }
    
    @Override
    public List<String> parameterNames() {
      return InputGateTemplateInstance.Match.parameterNames;
    }
    
    @Override
    public Object[] toArray() {
      return new Object[]{fInput};
    }
    
    @Override
    public Match toImmutable() {
      // Mutable matches are copied into a new immutable match. An immutable match is returned as
      // is, since no setter can change it afterwards.
      return isMutable() ? newMatch(fInput) : this;
    }
    
    @Override
    public String prettyPrint() {
      StringBuilder result = new StringBuilder();
      result.append("\"input\"=" + prettyPrintValue(fInput));
      return result.toString();
    }
    
    @Override
    public int hashCode() {
      // This hashes the same single field that equals compares, so equal matches always share a
      // hash.
      return Objects.hash(fInput);
    }
    
    @Override
    public boolean equals(final Object obj) {
      if (this == obj)
        return true;
      if (obj == null) {
          return false;
      }
      // An exact Match compares only the single field. Any other IPatternMatch is equal only if it
      // has the same specification and the same parameter array. So a match from another pattern
      // with the same value is never equal.
      if ((obj instanceof InputGateTemplateInstance.Match)) {
          InputGateTemplateInstance.Match other = (InputGateTemplateInstance.Match) obj;
          return Objects.equals(fInput, other.fInput);
      } else {
          if (!(obj instanceof IPatternMatch)) {
              return false;
          }
          IPatternMatch otherSig  = (IPatternMatch) obj;
          return Objects.equals(specification(), otherSig.specification())
                      && Arrays.deepEquals(toArray(), otherSig.toArray());
      }
    }
    
    @Override
    public InputGateTemplateInstance specification() {
      return InputGateTemplateInstance.instance();
    }
    
    /**
     * Returns an empty, mutable match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     * @return the empty match.
     * 
     */
    public static InputGateTemplateInstance.Match newEmptyMatch() {
      return new Mutable(null);
    }
    
    /**
     * Returns a mutable (partial) match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     * @param pInput the fixed value of pattern parameter input, or null if not bound.
     * @return the new, mutable (partial) match object.
     * 
     */
    public static InputGateTemplateInstance.Match newMutableMatch(final InputGateTemplate pInput) {
      return new Mutable(pInput);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
     * @param pInput the fixed value of pattern parameter input, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public static InputGateTemplateInstance.Match newMatch(final InputGateTemplate pInput) {
      return new Immutable(pInput);
    }
    
    private static final class Mutable extends InputGateTemplateInstance.Match {
      Mutable(final InputGateTemplate pInput) {
        super(pInput);
      }
      
      @Override
      public boolean isMutable() {
        return true;
      }
    }
    
    private static final class Immutable extends InputGateTemplateInstance.Match {
      Immutable(final InputGateTemplate pInput) {
        super(pInput);
      }
      
      @Override
      public boolean isMutable() {
        return false;
      }
    }
  }
  
  /**
   * Generated pattern matcher API of the ralritec.queries.InputGateTemplateInstance pattern,
   * providing pattern-specific query methods.
   * 
   * <p>Use the pattern matcher on a given model via {@link #on(ViatraQueryEngine)},
   * e.g. in conjunction with {@link ViatraQueryEngine#on(QueryScope)}.
   * 
   * <p>Matches of the pattern will be represented as {@link Match}.
   * 
   * <p>Original source:
   * <code><pre>
   * pattern InputGateTemplateInstance(input:InputGateTemplate){
   * 	InputGateTemplate(input);
   *  }
   * </pre></code>
   * 
   * @see Match
   * @see InputGateTemplateInstance
   * 
   */
  public static class Matcher extends BaseMatcher<InputGateTemplateInstance.Match> {
    /**
     * This index must match the order of the "input" entry in GeneratedPQuery's parameter list and
     * in toArray.
     */
    private static final int POSITION_INPUT = 0;
    
    /**
     * Initializes the pattern matcher within an existing VIATRA Query engine.
     * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
     * The match set will be incrementally refreshed upon updates from this engine.
     * 
     * @param engine the existing VIATRA Query engine in which this matcher will be created.
     * 
     */
    public static InputGateTemplateInstance.Matcher on(final ViatraQueryEngine engine) {
      // check if matcher already exists
      Matcher matcher = engine.getExistingMatcher(querySpecification());
      // If no matcher is registered yet, the engine builds one. Repeated calls on the same engine
      // therefore share a single matcher.
      if (matcher == null) {
          matcher = (Matcher)engine.getMatcher(querySpecification());
      }
      return matcher;
    }
    
    /**
     * Creates a new matcher instance of this pattern.
     * 
     */
    public static InputGateTemplateInstance.Matcher create() {
      return new Matcher();
    }
    
    private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(Matcher.class);
    
    private Matcher() {
      super(querySpecification());
    }
    
    /**
     * @return all matches for the pattern with the given parameter values.
     * 
     */
    public Collection<InputGateTemplateInstance.Match> getAllMatches(final InputGateTemplate pInput) {
      // Passing null for pInput leaves the parameter unbound, so all matches are returned. Because
      // each match holds one distinct object, the set has no duplicates to merge.
      return rawStreamAllMatches(new Object[]{pInput}).collect(Collectors.toSet());
    }
    
    /**
     * @return a stream of all the matches for the pattern.
     * 
     */
    public Stream<InputGateTemplateInstance.Match> streamAllMatches(final InputGateTemplate pInput) {
      return rawStreamAllMatches(new Object[]{pInput});
    }
    
    /**
     * @return an arbitrarily chosen match.
     * 
     */
    public Optional<InputGateTemplateInstance.Match> getOneArbitraryMatch(final InputGateTemplate pInput) {
      return rawGetOneArbitraryMatch(new Object[]{pInput});
    }
    
    /**
     * @return true if the input is a match of the pattern.
     * 
     */
    public boolean hasMatch(final InputGateTemplate pInput) {
      return rawHasMatch(new Object[]{pInput});
    }
    
    /**
     * @return the number of matches with the given parameter values.
     * 
     */
    public int countMatches(final InputGateTemplate pInput) {
      // With pInput bound, the result is 0 or 1, since a match is exactly one object. With null,
      // it counts every instance in scope.
      return rawCountMatches(new Object[]{pInput});
    }
    
    /**
     * @param processor a runnable that is to be executed on one of the matches, if there is any
     * @return true if the processor was run on a match.
     * 
     */
    public boolean forOneArbitraryMatch(final InputGateTemplate pInput, final Consumer<? super InputGateTemplateInstance.Match> processor) {
      return rawForOneArbitraryMatch(new Object[]{pInput}, processor);
    }
    
    public InputGateTemplateInstance.Match newMatch(final InputGateTemplate pInput) {
      return InputGateTemplateInstance.Match.newMatch(pInput);
    }
    
    /**
     * Retrieve the set of values that occur in matches for input.
     * 
     */
    protected Stream<InputGateTemplate> rawStreamAllValuesOfinput(final Object[] parameters) {
      return rawStreamAllValues(POSITION_INPUT, parameters).map(InputGateTemplate.class::cast);
    }
    
    /**
     * Retrieve the set of values that occur in matches for input.
     * 
     */
    public Set<InputGateTemplate> getAllValuesOfinput() {
      return rawStreamAllValuesOfinput(emptyArray()).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the set of values that occur in matches for input.
     * 
     */
    public Stream<InputGateTemplate> streamAllValuesOfinput() {
      return rawStreamAllValuesOfinput(emptyArray());
    }
    
    /**
     * A tuple element of the wrong type is logged, and null is returned instead of a match, so
     * callers must tolerate null.
     */
    @Override
    protected InputGateTemplateInstance.Match tupleToMatch(final Tuple t) {
      try {
          return InputGateTemplateInstance.Match.newMatch((InputGateTemplate) t.get(POSITION_INPUT));
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in tuple not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected InputGateTemplateInstance.Match arrayToMatch(final Object[] match) {
      try {
          return InputGateTemplateInstance.Match.newMatch((InputGateTemplate) match[POSITION_INPUT]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected InputGateTemplateInstance.Match arrayToMatchMutable(final Object[] match) {
      try {
          return InputGateTemplateInstance.Match.newMutableMatch((InputGateTemplate) match[POSITION_INPUT]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    /**
     * @return the IQuerySpecification of this matcher, an instance of {@link InputGateTemplateInstance}.
     * 
     */
    public static IQuerySpecification<InputGateTemplateInstance.Matcher> querySpecification() {
      return InputGateTemplateInstance.instance();
    }
  }
  
  private InputGateTemplateInstance() {
    super(GeneratedPQuery.INSTANCE);
  }
  
  /**
   * @return the singleton instance of the query specification of this pattern.
   * 
   */
  public static InputGateTemplateInstance instance() {
    // Touching LazyHolder.INSTANCE triggers the holder's static initialization on the first call
    // only. That builds the specification and runs ensureInitializedInternal before any caller
    // sees it.
    try{
        return LazyHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
        throw processInitializerError(err);
    }
  }
  
  @Override
  protected Matcher instantiate(final ViatraQueryEngine engine) {
    return Matcher.on(engine);
  }
  
  @Override
  public Matcher instantiate() {
    return Matcher.create();
  }
  
  @Override
  public InputGateTemplateInstance.Match newEmptyMatch() {
    return Match.newEmptyMatch();
  }
  
  @Override
  public InputGateTemplateInstance.Match newMatch(final Object... parameters) {
    // Only parameters[0] is read, and any further elements are ignored. An empty array throws
    // ArrayIndexOutOfBoundsException, and a wrong type throws ClassCastException.
    return Match.newMatch((InputGateTemplate) parameters[0]);
  }
  
  /**
   * Inner class allowing the singleton instance of {@link InputGateTemplateInstance} to be created
   * <b>not</b> at the class load time of the outer class,
   * but rather at the first call to {@link InputGateTemplateInstance#instance()}.
   * 
   */
  private static class LazyHolder {
    /**
     * INSTANCE is declared before STATIC_INITIALIZER, so it is already constructed when
     * ensureInitialized dereferences it. Swapping the two fields would make ensureInitialized see
     * null.
     */
    private static final InputGateTemplateInstance INSTANCE = new InputGateTemplateInstance();
    
    /**
     * Statically initialized fields of a separate, nested class.
     */
    private static final Object STATIC_INITIALIZER = ensureInitialized();
    
    /**
     * This returns null only so that it can serve as a static field initializer. Its real work is
     * the ensureInitializedInternal side effect.
     */
    public static Object ensureInitialized() {
      INSTANCE.ensureInitializedInternal();
      return null;
    }
  }
  
  private static class GeneratedPQuery extends BaseGeneratedEMFPQuery {
    private static final InputGateTemplateInstance.GeneratedPQuery INSTANCE = new GeneratedPQuery();
    
    /**
     * INOUT lets the parameter be either bound by the caller or enumerated by the query. The type
     * key also admits instances of subclasses of InputGateTemplate.
     */
    private final PParameter parameter_input = new PParameter("input", "org.modelspartiti.formalisms.san.sant.InputGateTemplate", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.modelspartiti.org/templates/san/sant", "InputGateTemplate")), PParameterDirection.INOUT);
    
    /**
     * Position 0 in this list is the parameter that POSITION_INPUT and Match.get(0) refer to.
     */
    private final List<PParameter> parameters = Arrays.asList(parameter_input);
    
    private GeneratedPQuery() {
      super(PVisibility.PUBLIC);
    }
    
    @Override
    public String getFullyQualifiedName() {
      return "ralritec.queries.InputGateTemplateInstance";
    }
    
    @Override
    public List<String> getParameterNames() {
      return Arrays.asList("input");
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }
    
    @Override
    public Set<PBody> doGetContainedBodies() {
      // A null backend with UNSPECIFIED lets the engine pick its default evaluation backend for
      // this query.
      setEvaluationHints(new QueryEvaluationHint(null, QueryEvaluationHint.BackendRequirement.UNSPECIFIED));
      // A LinkedHashSet keeps the bodies in insertion order. The pattern has a single body, so any
      // one of its matches is just a typed object.
      Set<PBody> bodies = new LinkedHashSet<>();
      {
          PBody body = new PBody(this);
          PVariable var_input = body.getOrCreateVariableByName("input");
          // This constraint and the one below are identical type checks on the same variable.
          // Together they restrict "input" to InputGateTemplate instances, including subclass
          // instances.
          new TypeConstraint(body, Tuples.flatTupleOf(var_input), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.modelspartiti.org/templates/san/sant", "InputGateTemplate")));
          // Exporting var_input ties the body variable to the public parameter. Without it, the
          // body's matches would not map onto "input".
          body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
             new ExportedParameter(body, var_input, parameter_input)
          ));
          // 	InputGateTemplate(input)
          new TypeConstraint(body, Tuples.flatTupleOf(var_input), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.modelspartiti.org/templates/san/sant", "InputGateTemplate")));
          // A body added here becomes one alternative of the pattern. The match set is the union
          // over all bodies.
          bodies.add(body);
      }
      return bodies;
    }
  }
}
