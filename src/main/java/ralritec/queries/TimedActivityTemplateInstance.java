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
import org.modelspartiti.formalisms.san.sant.TimedActivityTemplate;

/**
 * A pattern-specific query specification that can instantiate TimedActivityTemplateInstance.Matcher in a type-safe way.
 * 
 * @see Matcher
 * @see Match
 * 
 */
@SuppressWarnings("all")
public final class TimedActivityTemplateInstance extends BaseGeneratedEMFQuerySpecification<TimedActivityTemplateInstance.Matcher> {
  /**
   * Pattern-specific match representation of the ralritec.queries.TimedActivityTemplateInstance pattern,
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
    private TimedActivityTemplate fActivity;
    
    private static List<String> parameterNames = makeImmutableList("activity");
    
    private Match(final TimedActivityTemplate pActivity) {
      this.fActivity = pActivity;
    }
    
    @Override
    public Object get(final String parameterName) {
      switch (parameterName) {
          case "activity": return this.fActivity;
          // An unknown name returns null, the same as an unbound "activity".
          default: return null;
      }
    }
    
    @Override
    public Object get(final int index) {
      switch (index) {
          case 0: return this.fActivity;
          // Only index 0 exists; any other index returns null rather than throwing.
          default: return null;
      }
    }
    
    public TimedActivityTemplate getActivity() {
      return this.fActivity;
    }
    
    @Override
    public boolean set(final String parameterName, final Object newValue) {
      // The mutability check comes before the name check, so an immutable match throws even for an
      // unknown parameter name.
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      if ("activity".equals(parameterName) ) {
          // A value of the wrong type throws ClassCastException here, and the field stays
          // unchanged.
          this.fActivity = (org.modelspartiti.formalisms.san.sant.TimedActivityTemplate) newValue;
          return true;
      }
      return false;
    }
    
    public void setActivity(final TimedActivityTemplate pActivity) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fActivity = pActivity;
    }
    
    @Override
    public String patternName() {
      return "ralritec.queries.TimedActivityTemplateInstance";
    }
    
    @Override
    public List<String> parameterNames() {
      return TimedActivityTemplateInstance.Match.parameterNames;
    }
    
    @Override
    public Object[] toArray() {
      return new Object[]{fActivity};
    }
    
    @Override
    public TimedActivityTemplateInstance.Match toImmutable() {
      // A mutable match is copied into a new immutable one, so later edits to the original do not
      // reach the copy; an immutable match is returned as is.
      return isMutable() ? newMatch(fActivity) : this;
    }
    
    @Override
    public String prettyPrint() {
      StringBuilder result = new StringBuilder();
      result.append("\"activity\"=" + prettyPrintValue(fActivity));
      return result.toString();
    }
    
    @Override
    public int hashCode() {
      // Objects.hash wraps the value in a one-element array, so a match with a null activity
      // hashes to 31 and a mutable match's hash changes whenever setActivity is called.
      return Objects.hash(fActivity);
    }
    
    @Override
    public boolean equals(final Object obj) {
      if (this == obj) return true;
      if (obj == null) return false;
      // Matches of this pattern compare by activity alone, so a Mutable and an Immutable holding
      // the same activity are equal.
      if ((obj instanceof TimedActivityTemplateInstance.Match)) {
          TimedActivityTemplateInstance.Match other = (TimedActivityTemplateInstance.Match) obj;
          return Objects.equals(fActivity, other.fActivity);
      } else {
          // Any other IPatternMatch is equal only if it has the same specification and the same
          // parameter values in the same positions.
          if (!(obj instanceof IPatternMatch)) return false;
          IPatternMatch otherSig  = (IPatternMatch) obj;
          return Objects.equals(specification(), otherSig.specification()) && Arrays.deepEquals(toArray(), otherSig.toArray());
      }
    }
    
    @Override
    public TimedActivityTemplateInstance specification() {
      return TimedActivityTemplateInstance.instance();
    }
    
    /**
     * Returns an empty, mutable match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     * @return the empty match.
     */
    public static TimedActivityTemplateInstance.Match newEmptyMatch() {
      // A null activity means the parameter is unbound, so this match used as input places no
      // restriction.
      return new Mutable(null);
    }
    
    /**
     * Returns a mutable (partial) match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     * @param pActivity the fixed value of pattern parameter activity, or null if not bound.
     * @return the new, mutable (partial) match object.
     */
    public static TimedActivityTemplateInstance.Match newMutableMatch(final TimedActivityTemplate pActivity) {
      return new Mutable(pActivity);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
     * @param pActivity the fixed value of pattern parameter activity, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public static TimedActivityTemplateInstance.Match newMatch(final TimedActivityTemplate pActivity) {
      return new Immutable(pActivity);
    }
    
    private static final class Mutable extends TimedActivityTemplateInstance.Match {
      Mutable(final TimedActivityTemplate pActivity) {
        super(pActivity);
      }
      
      @Override
      public boolean isMutable() {
        return true;
      }
    }
    
    private static final class Immutable extends TimedActivityTemplateInstance.Match {
      Immutable(final TimedActivityTemplate pActivity) {
        super(pActivity);
      }
      
      @Override
      public boolean isMutable() {
        return false;
      }
    }
  }
  
  /**
   * Generated pattern matcher API of the ralritec.queries.TimedActivityTemplateInstance pattern,
   * providing pattern-specific query methods.
   * 
   * <p>Use the pattern matcher on a given model via {@link #on(ViatraQueryEngine)},
   * e.g. in conjunction with {@link ViatraQueryEngine#on(QueryScope)}.
   * 
   * <p>Matches of the pattern will be represented as {@link Match}.
   * 
   * @see Match
   * @see TimedActivityTemplateInstance
   * 
   */
  public static class Matcher extends BaseMatcher<TimedActivityTemplateInstance.Match> {
    /**
     * This position must agree with the order of parameterNames, toArray(), get(int) and the
     * PParameter list in GeneratedPQuery.
     */
    private static final int POSITION_ACTIVITY = 0;
    
    /**
     * Initializes the pattern matcher within an existing VIATRA Query engine.
     * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
     * The match set will be incrementally refreshed upon updates from this engine.
     * 
     * @param engine the existing VIATRA Query engine in which this matcher will be created.
     * 
     */
    public static TimedActivityTemplateInstance.Matcher on(final ViatraQueryEngine engine) {
      // check if matcher already exists
      Matcher matcher = engine.getExistingMatcher(querySpecification());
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
    public static TimedActivityTemplateInstance.Matcher create() {
      // This builds a new matcher without registering it in any engine; on(engine) is the call
      // that reuses one.
      return new Matcher();
    }
    
    private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(Matcher.class);
    
    private Matcher() {
      super(querySpecification());
    }
    
    /**
     * Returns the set of all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pActivity the fixed value of pattern parameter activity, or null if not bound.
     * @return matches represented as a Match object.
     * 
     */
    public Collection<TimedActivityTemplateInstance.Match> getAllMatches(final TimedActivityTemplate pActivity) {
      // Collecting into a set relies on Match.equals and hashCode to drop duplicate matches. A
      // null pActivity leaves the parameter unbound, so every match is returned.
      return rawStreamAllMatches(new Object[]{pActivity}).collect(Collectors.<TimedActivityTemplateInstance.Match>toSet());
    }
    
    /**
     * Returns a stream of all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pActivity the fixed value of pattern parameter activity, or null if not bound.
     * @return a stream of matches represented as a Match object.
     * 
     */
    public Stream<TimedActivityTemplateInstance.Match> streamAllMatches(final TimedActivityTemplate pActivity) {
      return rawStreamAllMatches(new Object[]{pActivity});
    }
    
    /**
     * Returns an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pActivity the fixed value of pattern parameter activity, or null if not bound.
     * @return a match represented as a Match object, or an empty Optional if no match is found.
     * 
     */
    public Optional<TimedActivityTemplateInstance.Match> getOneArbitraryMatch(final TimedActivityTemplate pActivity) {
      return rawGetOneArbitraryMatch(new Object[]{pActivity});
    }
    
    /**
     * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match,
     * under any possible substitution of the unspecified parameters (if any).
     * @param pActivity the fixed value of pattern parameter activity, or null if not bound.
     * @return true if the input is a valid (partial) match of the pattern.
     * 
     */
    public boolean hasMatch(final TimedActivityTemplate pActivity) {
      return rawHasMatch(new Object[]{pActivity});
    }
    
    /**
     * Returns the number of all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pActivity the fixed value of pattern parameter activity, or null if not bound.
     * @return the number of pattern matches found.
     * 
     */
    public int countMatches(final TimedActivityTemplate pActivity) {
      // The count comes back as an int.
      return rawCountMatches(new Object[]{pActivity});
    }
    
    /**
     * Executes the given processor on an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pActivity the fixed value of pattern parameter activity, or null if not bound.
     * @return true if the processor was invoked on a match.
     * 
     */
    public boolean forOneArbitraryMatch(final TimedActivityTemplate pActivity, final Consumer<? super TimedActivityTemplateInstance.Match> processor) {
      return rawForOneArbitraryMatch(new Object[]{pActivity}, processor);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
     * @param pActivity the fixed value of pattern parameter activity, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public TimedActivityTemplateInstance.Match newMatch(final TimedActivityTemplate pActivity) {
      return TimedActivityTemplateInstance.Match.newMatch(pActivity);
    }
    
    /**
     * Retrieve the values that occur in matches for activity.
     * @return the Stream of all values
     * @throws ViatraQueryRuntimeException if the pattern has not been initialized properly
     */
    protected Stream<TimedActivityTemplate> rawStreamAllValuesOfactivity(final Object[] parameters) {
      // The values come from a single parameter position, and each one is cast to
      // TimedActivityTemplate.
      return rawStreamAllValues(POSITION_ACTIVITY, parameters).map(TimedActivityTemplate.class::cast);
    }
    
    /**
     * Retrieve the set of values that occur in matches for activity.
     * @return the Set of all values
     * @throws ViatraQueryRuntimeException if the pattern has not been initialized properly
     */
    public Set<TimedActivityTemplate> getAllValuesOfactivity() {
      // An empty parameter array leaves every parameter unbound, so this covers the values of all
      // matches.
      return rawStreamAllValuesOfactivity(emptyArray()).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the values that occur in matches for activity.
     * @return the Stream of all values
     * @throws ViatraQueryRuntimeException if the pattern has not been initialized properly
     */
    public Stream<TimedActivityTemplate> streamAllValuesOfactivity() {
      return rawStreamAllValuesOfactivity(emptyArray());
    }
    
    @Override
    protected TimedActivityTemplateInstance.Match tupleToMatch(final Tuple t) {
      try {
          // A null tuple element casts without error and yields a match with an unbound activity.
          // Only a value of another type reaches the catch, and then null is returned instead of
          // throwing.
          return TimedActivityTemplateInstance.Match.newMatch((org.modelspartiti.formalisms.san.sant.TimedActivityTemplate) t.get(POSITION_ACTIVITY));
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in tuple not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected TimedActivityTemplateInstance.Match arrayToMatch(final Object[] match) {
      try {
          return TimedActivityTemplateInstance.Match.newMatch((org.modelspartiti.formalisms.san.sant.TimedActivityTemplate) match[POSITION_ACTIVITY]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected TimedActivityTemplateInstance.Match arrayToMatchMutable(final Object[] match) {
      try {
          // This differs from arrayToMatch only in returning a match that can still be changed
          // through set and setActivity.
          return TimedActivityTemplateInstance.Match.newMutableMatch((org.modelspartiti.formalisms.san.sant.TimedActivityTemplate) match[POSITION_ACTIVITY]);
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
    public static IQuerySpecification<TimedActivityTemplateInstance.Matcher> querySpecification() {
      return TimedActivityTemplateInstance.instance();
    }
  }
  
  /**
   * The constructor is private so that the single instance is created only through LazyHolder.
   */
  private TimedActivityTemplateInstance() {
    super(GeneratedPQuery.INSTANCE);
  }
  
  /**
   * @return the singleton instance of the query specification
   * @throws ViatraQueryRuntimeException if the pattern definition could not be loaded
   * 
   */
  public static TimedActivityTemplateInstance instance() {
    try{
        // The first read of LazyHolder.INSTANCE runs the holder's static initialization, including
        // query initialization. Only that first failure arrives as ExceptionInInitializerError;
        // the JVM reports later reads of a failed class as NoClassDefFoundError, which this catch
        // does not handle.
        return TimedActivityTemplateInstance.LazyHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
        throw processInitializerError(err);
    }
  }
  
  @Override
  protected TimedActivityTemplateInstance.Matcher instantiate(final ViatraQueryEngine engine) {
    // This goes through on(engine), so repeated instantiation in one engine returns the same
    // matcher.
    return TimedActivityTemplateInstance.Matcher.on(engine);
  }
  
  @Override
  public TimedActivityTemplateInstance.Matcher instantiate() {
    return TimedActivityTemplateInstance.Matcher.create();
  }
  
  @Override
  public TimedActivityTemplateInstance.Match newEmptyMatch() {
    return TimedActivityTemplateInstance.Match.newEmptyMatch();
  }
  
  @Override
  public TimedActivityTemplateInstance.Match newMatch(final Object... parameters) {
    // Unlike arrayToMatch, this catches nothing: an empty array throws
    // ArrayIndexOutOfBoundsException and a value of the wrong type throws ClassCastException.
    return TimedActivityTemplateInstance.Match.newMatch((org.modelspartiti.formalisms.san.sant.TimedActivityTemplate) parameters[0]);
  }
  
  /**
   * Inner class allowing the singleton instance of {@link TimedActivityTemplateInstance} to be created 
   *     <b>not</b> at the class load time of the outer class, 
   *     but rather at the first call to {@link TimedActivityTemplateInstance#instance()}.
   * 
   */
  private static class LazyHolder {
    /**
     * INSTANCE must be declared before STATIC_INITIALIZER. Static fields initialize in textual
     * order, so ensureInitialized() relies on INSTANCE already being assigned; swapping the two
     * declarations would call ensureInitializedInternal() on null.
     */
    private static final TimedActivityTemplateInstance INSTANCE = new TimedActivityTemplateInstance();
    
    /**
     * Statically initializes the query specification <b>after</b> the field {@link #INSTANCE} is assigned.
     * 
     */
    private static final Object STATIC_INITIALIZER = ensureInitialized();
    
    public static Object ensureInitialized() {
      INSTANCE.ensureInitializedInternal();
      return null;
    }
  }
  
  private static class GeneratedPQuery extends BaseGeneratedEMFPQuery {
    private static final TimedActivityTemplateInstance.GeneratedPQuery INSTANCE = new GeneratedPQuery();
    
    /**
     * INOUT lets callers either fix the activity or leave it null, which is why every Matcher
     * method accepts null for pActivity.
     */
    private final PParameter parameter_activity = new PParameter("activity", "org.modelspartiti.formalisms.san.sant.TimedActivityTemplate", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.modelspartiti.org/templates/san/sant", "TimedActivityTemplate")), PParameterDirection.INOUT);
    
    private final List<PParameter> parameters = Arrays.asList(parameter_activity);
    
    private GeneratedPQuery() {
      super(PVisibility.PUBLIC);
    }
    
    @Override
    public String getFullyQualifiedName() {
      // This name has to equal Match.patternName(), because matches from the two sides are
      // compared through their specification.
      return "ralritec.queries.TimedActivityTemplateInstance";
    }
    
    @Override
    public List<String> getParameterNames() {
      // A new list is built on each call, and its order has to match the parameters list.
      return Arrays.asList("activity");
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }
    
    @Override
    public Set<PBody> doGetContainedBodies() {
      // A null backend factory with an UNSPECIFIED requirement leaves the choice of evaluation
      // backend to the engine.
      setEvaluationHints(new QueryEvaluationHint(null, QueryEvaluationHint.BackendRequirement.UNSPECIFIED));
      // A LinkedHashSet keeps the bodies in insertion order. Each body is one alternative of the
      // pattern, and here there is only one.
      Set<PBody> bodies = new LinkedHashSet<>();
      {
          PBody body = new PBody(this);
          // The variable name has to match the parameter name so that the ExportedParameter below
          // links the body to parameter_activity.
          PVariable var_activity = body.getOrCreateVariableByName("activity");
          // With a transitive-instances key, instances of subclasses of TimedActivityTemplate also
          // match.
          new TypeConstraint(body, Tuples.flatTupleOf(var_activity), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.modelspartiti.org/templates/san/sant", "TimedActivityTemplate")));
          body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
             new ExportedParameter(body, var_activity, parameter_activity)
          ));
          // 	TimedActivityTemplate(activity)
          new TypeConstraint(body, Tuples.flatTupleOf(var_activity), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.modelspartiti.org/templates/san/sant", "TimedActivityTemplate")));
          bodies.add(body);
      }
      return bodies;
    }
  }
}
