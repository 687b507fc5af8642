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
import org.modelspartiti.formalisms.san.sant.PlaceTemplate;

/**
 * A pattern-specific query specification that can instantiate PlaceTemplateInstance.Matcher in a type-safe way.
 * 
 * @see Matcher
 * @see Match
 * 
 */
@SuppressWarnings("all")
public final class PlaceTemplateInstance extends BaseGeneratedEMFQuerySpecification<PlaceTemplateInstance.Matcher> {
  /**
   * Pattern-specific match representation of the ralritec.queries.PlaceTemplateInstance pattern,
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
    /**
     * Null means the parameter is unbound. A match holding null here is partial, and as query
     * input it accepts any place template.
     */
    private PlaceTemplate fPlace;
    
    /**
     * This list is shared by all matches. Its order must agree with get(int), toArray and
     * POSITION_PLACE, which all put place at index 0.
     */
    private static List<String> parameterNames = makeImmutableList("place");
    
    private Match(final PlaceTemplate pPlace) {
      this.fPlace = pPlace;
    }
    
    @Override
    public Object get(final String parameterName) {
      // An unknown name yields null, just like an unbound parameter. A null name throws
      // NullPointerException from the string switch.
      switch (parameterName) {
          case "place": return this.fPlace;
          default: return null;
      }
    }
    
    @Override
    public Object get(final int index) {
      // Any index other than 0 yields null rather than throwing.
      switch (index) {
          case 0: return this.fPlace;
          default: return null;
      }
    }
    
    public PlaceTemplate getPlace() {
      return this.fPlace;
    }
    
    @Override
    public boolean set(final String parameterName, final Object newValue) {
      // This check precedes the name test, so an immutable match rejects writes even to unknown
      // parameters.
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      if ("place".equals(parameterName) ) {
          // A value that is not a PlaceTemplate throws ClassCastException here. Null is accepted
          // and unbinds the parameter.
          this.fPlace = (org.modelspartiti.formalisms.san.sant.PlaceTemplate) newValue;
          return true;
      }
      // An unknown parameter name leaves the match unchanged.
      return false;
    }
    
    public void setPlace(final PlaceTemplate pPlace) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fPlace = pPlace;
    }
    
    @Override
    public String patternName() {
      return "ralritec.queries.PlaceTemplateInstance";
    }
    
    @Override
    public List<String> parameterNames() {
      return PlaceTemplateInstance.Match.parameterNames;
    }
    
    @Override
    public Object[] toArray() {
      return new Object[]{fPlace};
    }
    
    @Override
    public PlaceTemplateInstance.Match toImmutable() {
      // A mutable match is copied into a new immutable one. An immutable match is returned as
      // itself.
      return isMutable() ? newMatch(fPlace) : this;
    }
    
    @Override
    public String prettyPrint() {
      StringBuilder result = new StringBuilder();
      result.append("\"place\"=" + prettyPrintValue(fPlace));
      return result.toString();
    }
    
    @Override
    public int hashCode() {
      // Mutability is ignored, so a mutable and an immutable match with the same template are
      // equal and hash alike. Changing a mutable match while it sits in a hash set changes its
      // hash.
      return Objects.hash(fPlace);
    }
    
    @Override
    public boolean equals(final Object obj) {
      if (this == obj) return true;
      if (obj == null) return false;
      // Matches of this pattern compare by place alone. Any other IPatternMatch is equal only if
      // it has the same specification and the same values in the same order.
      if ((obj instanceof PlaceTemplateInstance.Match)) {
          PlaceTemplateInstance.Match other = (PlaceTemplateInstance.Match) obj;
          return Objects.equals(fPlace, other.fPlace);
      } else {
          if (!(obj instanceof IPatternMatch)) return false;
          IPatternMatch otherSig  = (IPatternMatch) obj;
          return Objects.equals(specification(), otherSig.specification()) && Arrays.deepEquals(toArray(), otherSig.toArray());
      }
    }
    
    @Override
    public PlaceTemplateInstance specification() {
      return PlaceTemplateInstance.instance();
    }
    
    /**
     * Returns an empty, mutable match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     * @return the empty match.
     */
    public static PlaceTemplateInstance.Match newEmptyMatch() {
      // Every parameter is unbound, so as matcher input this matches everything.
      return new Mutable(null);
    }
    
    /**
     * Returns a mutable (partial) match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     * @param pPlace the fixed value of pattern parameter place, or null if not bound.
     * @return the new, mutable (partial) match object.
     */
    public static PlaceTemplateInstance.Match newMutableMatch(final PlaceTemplate pPlace) {
      return new Mutable(pPlace);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
     * @param pPlace the fixed value of pattern parameter place, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public static PlaceTemplateInstance.Match newMatch(final PlaceTemplate pPlace) {
      return new Immutable(pPlace);
    }
    
    private static final class Mutable extends PlaceTemplateInstance.Match {
      Mutable(final PlaceTemplate pPlace) {
        super(pPlace);
      }
      
      @Override
      public boolean isMutable() {
        return true;
      }
    }
    
    private static final class Immutable extends PlaceTemplateInstance.Match {
      Immutable(final PlaceTemplate pPlace) {
        super(pPlace);
      }
      
      @Override
      public boolean isMutable() {
        return false;
      }
    }
  }
  
  /**
   * Generated pattern matcher API of the ralritec.queries.PlaceTemplateInstance pattern,
   * providing pattern-specific query methods.
   * 
   * <p>Use the pattern matcher on a given model via {@link #on(ViatraQueryEngine)},
   * e.g. in conjunction with {@link ViatraQueryEngine#on(QueryScope)}.
   * 
   * <p>Matches of the pattern will be represented as {@link Match}.
   * 
   * @see Match
   * @see PlaceTemplateInstance
   * 
   */
  public static class Matcher extends BaseMatcher<PlaceTemplateInstance.Match> {
    /**
     * This is the index of place in tuples and parameter arrays, and it must follow the order of
     * the query's parameter list.
     */
    private static final int POSITION_PLACE = 0;
    
    /**
     * Initializes the pattern matcher within an existing VIATRA Query engine.
     * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
     * The match set will be incrementally refreshed upon updates from this engine.
     * 
     * @param engine the existing VIATRA Query engine in which this matcher will be created.
     * 
     */
    public static PlaceTemplateInstance.Matcher on(final ViatraQueryEngine engine) {
      // check if matcher already exists
      Matcher matcher = engine.getExistingMatcher(querySpecification());
      // The engine's existing matcher for this query is reused, so repeated calls share one
      // incrementally maintained match set.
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
    public static PlaceTemplateInstance.Matcher create() {
      // This builds a matcher outside any engine. The framework calls it, not client code.
      return new Matcher();
    }
    
    private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(Matcher.class);
    
    private Matcher() {
      super(querySpecification());
    }
    
    /**
     * Returns the set of all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pPlace the fixed value of pattern parameter place, or null if not bound.
     * @return matches represented as a Match object.
     * 
     */
    public Collection<PlaceTemplateInstance.Match> getAllMatches(final PlaceTemplate pPlace) {
      // Results are collected into a set, so no order is kept and equal matches collapse into one.
      // Passing null returns every match.
      return rawStreamAllMatches(new Object[]{pPlace}).collect(Collectors.<PlaceTemplateInstance.Match>toSet());
    }
    
    /**
     * Returns a stream of all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pPlace the fixed value of pattern parameter place, or null if not bound.
     * @return a stream of matches represented as a Match object.
     * 
     */
    public Stream<PlaceTemplateInstance.Match> streamAllMatches(final PlaceTemplate pPlace) {
      return rawStreamAllMatches(new Object[]{pPlace});
    }
    
    /**
     * Returns an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pPlace the fixed value of pattern parameter place, or null if not bound.
     * @return a match represented as a Match object, or an empty Optional if no match is found.
     * 
     */
    public Optional<PlaceTemplateInstance.Match> getOneArbitraryMatch(final PlaceTemplate pPlace) {
      return rawGetOneArbitraryMatch(new Object[]{pPlace});
    }
    
    /**
     * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match,
     * under any possible substitution of the unspecified parameters (if any).
     * @param pPlace the fixed value of pattern parameter place, or null if not bound.
     * @return true if the input is a valid (partial) match of the pattern.
     * 
     */
    public boolean hasMatch(final PlaceTemplate pPlace) {
      return rawHasMatch(new Object[]{pPlace});
    }
    
    /**
     * Returns the number of all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pPlace the fixed value of pattern parameter place, or null if not bound.
     * @return the number of pattern matches found.
     * 
     */
    public int countMatches(final PlaceTemplate pPlace) {
      return rawCountMatches(new Object[]{pPlace});
    }
    
    /**
     * Executes the given processor on an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pPlace the fixed value of pattern parameter place, or null if not bound.
     * @return true if the processor was invoked on a match.
     * 
     */
    public boolean forOneArbitraryMatch(final PlaceTemplate pPlace, final Consumer<? super PlaceTemplateInstance.Match> processor) {
      return rawForOneArbitraryMatch(new Object[]{pPlace}, processor);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
     * @param pPlace the fixed value of pattern parameter place, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public PlaceTemplateInstance.Match newMatch(final PlaceTemplate pPlace) {
      return PlaceTemplateInstance.Match.newMatch(pPlace);
    }
    
    /**
     * Retrieve the values that occur in matches for place.
     * @return the Stream of all values
     * @throws ViatraQueryRuntimeException if the pattern has not been initialized properly
     */
    protected Stream<PlaceTemplate> rawStreamAllValuesOfplace(final Object[] parameters) {
      // The base matcher returns values untyped, so they are cast to PlaceTemplate here.
      return rawStreamAllValues(POSITION_PLACE, parameters).map(PlaceTemplate.class::cast);
    }
    
    /**
     * Retrieve the set of values that occur in matches for place.
     * @return the Set of all values
     * @throws ViatraQueryRuntimeException if the pattern has not been initialized properly
     */
    public Set<PlaceTemplate> getAllValuesOfplace() {
      // An empty parameter array binds nothing, so values from all matches are returned.
      return rawStreamAllValuesOfplace(emptyArray()).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the values that occur in matches for place.
     * @return the Stream of all values
     * @throws ViatraQueryRuntimeException if the pattern has not been initialized properly
     */
    public Stream<PlaceTemplate> streamAllValuesOfplace() {
      return rawStreamAllValuesOfplace(emptyArray());
    }
    
    @Override
    protected PlaceTemplateInstance.Match tupleToMatch(final Tuple t) {
      // A tuple element of the wrong type is logged and becomes a null match rather than an
      // exception, so callers must allow null.
      try {
          return PlaceTemplateInstance.Match.newMatch((org.modelspartiti.formalisms.san.sant.PlaceTemplate) t.get(POSITION_PLACE));
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in tuple not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected PlaceTemplateInstance.Match arrayToMatch(final Object[] match) {
      try {
          return PlaceTemplateInstance.Match.newMatch((org.modelspartiti.formalisms.san.sant.PlaceTemplate) match[POSITION_PLACE]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected PlaceTemplateInstance.Match arrayToMatchMutable(final Object[] match) {
      try {
          return PlaceTemplateInstance.Match.newMutableMatch((org.modelspartiti.formalisms.san.sant.PlaceTemplate) match[POSITION_PLACE]);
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
    public static IQuerySpecification<PlaceTemplateInstance.Matcher> querySpecification() {
      return PlaceTemplateInstance.instance();
    }
  }
  
  /**
   * The constructor is private so the only instance is the one LazyHolder creates.
   */
  private PlaceTemplateInstance() {
    super(GeneratedPQuery.INSTANCE);
  }
  
  /**
   * @return the singleton instance of the query specification
   * @throws ViatraQueryRuntimeException if the pattern definition could not be loaded
   * 
   */
  public static PlaceTemplateInstance instance() {
    // The first call triggers LazyHolder's static initialization. If that fails, the
    // ExceptionInInitializerError is converted by processInitializerError and rethrown.
    try{
        return PlaceTemplateInstance.LazyHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
        throw processInitializerError(err);
    }
  }
  
  @Override
  protected PlaceTemplateInstance.Matcher instantiate(final ViatraQueryEngine engine) {
    return PlaceTemplateInstance.Matcher.on(engine);
  }
  
  @Override
  public PlaceTemplateInstance.Matcher instantiate() {
    return PlaceTemplateInstance.Matcher.create();
  }
  
  @Override
  public PlaceTemplateInstance.Match newEmptyMatch() {
    return PlaceTemplateInstance.Match.newEmptyMatch();
  }
  
  @Override
  public PlaceTemplateInstance.Match newMatch(final Object... parameters) {
    // Only the first element is read. An empty array throws ArrayIndexOutOfBoundsException, and a
    // value that is not a PlaceTemplate throws ClassCastException.
    return PlaceTemplateInstance.Match.newMatch((org.modelspartiti.formalisms.san.sant.PlaceTemplate) parameters[0]);
  }
  
  /**
   * Inner class allowing the singleton instance of {@link PlaceTemplateInstance} to be created 
   *     <b>not</b> at the class load time of the outer class, 
   *     but rather at the first call to {@link PlaceTemplateInstance#instance()}.
   * 
   */
  private static class LazyHolder {
    /**
     * This must stay declared before STATIC_INITIALIZER, because static fields initialize in
     * textual order and ensureInitialized needs INSTANCE already assigned.
     */
    private static final PlaceTemplateInstance INSTANCE = new PlaceTemplateInstance();
    
    /**
     * Statically initializes the query specification <b>after</b> the field {@link #INSTANCE} is assigned.
     * 
     */
    private static final Object STATIC_INITIALIZER = ensureInitialized();
    
    /**
     * This runs during class initialization, so the query definition is built once, on first use
     * of instance().
     */
    public static Object ensureInitialized() {
      INSTANCE.ensureInitializedInternal();
      return null;
    }
  }
  
  private static class GeneratedPQuery extends BaseGeneratedEMFPQuery {
    private static final PlaceTemplateInstance.GeneratedPQuery INSTANCE = new GeneratedPQuery();
    
    /**
     * INOUT lets callers either bind place or leave it free. The transitive instances key also
     * admits instances of subclasses of PlaceTemplate.
     */
    private final PParameter parameter_place = new PParameter("place", "org.modelspartiti.formalisms.san.sant.PlaceTemplate", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.modelspartiti.org/templates/san/sant", "PlaceTemplate")), PParameterDirection.INOUT);
    
    /**
     * The order here fixes parameter positions and must match getParameterNames and
     * POSITION_PLACE.
     */
    private final List<PParameter> parameters = Arrays.asList(parameter_place);
    
    private GeneratedPQuery() {
      super(PVisibility.PUBLIC);
    }
    
    @Override
    public String getFullyQualifiedName() {
      // This must equal the name that Match.patternName returns.
      return "ralritec.queries.PlaceTemplateInstance";
    }
    
    @Override
    public List<String> getParameterNames() {
      // This must list the same names, in the same order, as Match.parameterNames.
      return Arrays.asList("place");
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }
    
    @Override
    public Set<PBody> doGetContainedBodies() {
      // No backend is requested, so the engine's default applies.
      setEvaluationHints(new QueryEvaluationHint(null, QueryEvaluationHint.BackendRequirement.UNSPECIFIED));
      Set<PBody> bodies = new LinkedHashSet<>();
      {
          PBody body = new PBody(this);
          PVariable var_place = body.getOrCreateVariableByName("place");
          // This restricts the exported variable to its declared parameter type.
          new TypeConstraint(body, Tuples.flatTupleOf(var_place), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.modelspartiti.org/templates/san/sant", "PlaceTemplate")));
          body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
             new ExportedParameter(body, var_place, parameter_place)
          ));
          // 	PlaceTemplate(place)
          new TypeConstraint(body, Tuples.flatTupleOf(var_place), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.modelspartiti.org/templates/san/sant", "PlaceTemplate")));
          // There is only one body, so the pattern has no alternatives. Every PlaceTemplate object
          // in the engine's scope is a match.
          bodies.add(body);
      }
      return bodies;
    }
  }
}
