/*
 * Defines a VIATRA query specification whose one-parameter pattern matches every model object
 * typed by the SANT EMF class, including subclass instances. The nested GeneratedPQuery builds the
 * pattern body: a single variable with a type constraint, exported as the only parameter. Match
 * wraps one SANT value in a mutable or immutable form. Matcher turns engine tuples or arrays into
 * Matches and offers typed query methods that pass a one-element parameter array, where null
 * leaves the parameter unbound. The specification is a lazily initialized singleton reached
 * through instance().
 */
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
import org.modelspartiti.formalisms.san.sant.SANT;

/**
 * Query specification of the ralritec.queries.SANTInstance pattern,
 * matching every instance of {@link SANT}.
 * 
 */
@SuppressWarnings("all")
public final class SANTInstance extends BaseGeneratedEMFQuerySpecification<SANTInstance.Matcher> {
  /**
   * Pattern-specific match representation of the ralritec.queries.SANTInstance pattern,
   * to be used in conjunction with {@link Matcher}.
   * 
   * <p>A match is a (possibly partial) substitution of pattern parameters with values.
   * 
   * @see Matcher
   * 
   */
  public abstract static class Match extends BasePatternMatch {
    /**
     * This is the only parameter value; null means it is unbound in a partial match.
     */
    private SANT fSant;
    
    /**
     * Shared by all matches; its single entry is the name accepted by get(String) and set(String,
     * Object).
     */
    private static List<String> parameterNames = makeImmutableList("sant");
    
    private Match(final SANT pSant) {
      this.fSant = pSant;
    }
    
    /**
     * Any name other than "sant" yields null rather than an exception.
     */
    @Override
    public Object get(final String parameterName) {
      switch(parameterName) {
        case "sant": return this.fSant;
        default: return null;
      }
    }
    
    /**
     * Index 0 is the only valid position; any other index gives null.
     */
    @Override
    public Object get(final int index) {
      switch(index) {
        case 0: return this.fSant;
        default: return null;
      }
    }
    
    public SANT getSant() {
      return this.fSant;
    }
    
    /**
     * Returns false for unknown names so the caller can tell nothing was stored; the cast throws
     * ClassCastException if newValue is neither a SANT nor null.
     */
    @Override
    public boolean set(final String parameterName, final Object newValue) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      if ("sant".equals(parameterName) ) {
      	this.fSant = (SANT) newValue;
      	return true;
      }
      return false;
    }
    
    public void setSant(final SANT pSant) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fSant = pSant;
    }
    
    @Override
    public String patternName() {
      return "ralritec.queries.SANTInstance";
    }
    
    @Override
    public List<String> parameterNames() {
      return SANTInstance.Match.parameterNames;
    }
    
    @Override
    public Object[] toArray() {
      return new Object[]{fSant};
    }
    
    @Override
    public Match toImmutable() {
      // An immutable match returns itself, while a mutable one is copied into a new Immutable, so
      // later setSant calls on the original leave the copy unchanged.
      return isMutable() ? newMatch(fSant) : this;
    }
    
    @Override
    public String prettyPrint() {
      StringBuilder result = new StringBuilder();
      result.append("\"sant\"=" + prettyPrintValue(fSant));
      return result.toString();
    }
    
    @Override
    public int hashCode() {
      // Hashes only the value, consistent with equals, so a Mutable and an Immutable holding the
      // same SANT hash alike.
      return Objects.hash(fSant);
    }
    
    @Override
    public boolean equals(final Object obj) {
      if (this == obj)
      	return true;
      if (obj == null) {
      	return false;}
      // Within this class, equality depends only on the stored value; mutability is ignored.
      if (obj instanceof SANTInstance.Match) {
      	SANTInstance.Match other = (SANTInstance.Match) obj;
      	return Objects.equals(this.fSant, other.fSant);
      } else
      {
      	// Other IPatternMatch types are equal only if they share this specification and their
      	// element arrays are deeply equal.
      	if (!(obj instanceof IPatternMatch))
      	return false;
      	IPatternMatch otherSig  = (IPatternMatch) obj;
      	if (!Objects.equals(specification(), otherSig.specification()))
      	return false;
      	return Arrays.deepEquals(toArray(), otherSig.toArray());
      }
    }
    
    @Override
    public SANTInstance specification() {
      return SANTInstance.instance();
    }
    
    /**
     * Returns an empty, mutable match.
     * Fields of the mutable match can be filled to create a partial match, usually for later modification.
     * 
     * @return the empty match.
     */
    public static SANTInstance.Match newEmptyMatch() {
      return new Mutable(null);
    }
    
    /**
     * Returns a mutable (partial) match.
     * Fields of the mutable match can be filled to create a partial match, usually for later modification.
     * 
     * @param pSant the fixed value of pattern parameter sant, or null if not bound.
     * @return the new, mutable (partial) match object.
     */
    public static SANTInstance.Match newMutableMatch(final SANT pSant) {
      return new Mutable(pSant);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
     * @param pSant the fixed value of pattern parameter sant, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public static SANTInstance.Match newMatch(final SANT pSant) {
      return new Immutable(pSant);
    }
    
    /**
     * Mutable and Immutable differ only in isMutable, which decides whether set and setSant throw.
     */
    private static final class Mutable extends Match {
      Mutable(final SANT pSant) {
        super(pSant);
      }
      
      @Override
      public boolean isMutable() {
        return true;
      }
    }
    
    private static final class Immutable extends Match {
      Immutable(final SANT pSant) {
        super(pSant);
      }
      
      @Override
      public boolean isMutable() {
        return false;
      }
    }
  }
  
  /**
   * Matcher of the ralritec.queries.SANTInstance pattern,
   * providing pattern-specific query methods.
   * 
   * @see Match
   * 
   */
  public static class Matcher extends BaseMatcher<SANTInstance.Match> {
    /**
     * Position of sant in tuples and parameter arrays; the pattern has no other parameter.
     */
    private static final int POSITION_SANT = 0;
    
    /**
     * Returns the matcher on the given engine, reusing an existing one if available.
     * 
     */
    public static SANTInstance.Matcher on(final ViatraQueryEngine engine) {
      // Looks for an existing matcher first so that callers on one engine share it; otherwise the
      // engine builds and registers a new one.
      Matcher matcher = engine.getExistingMatcher(querySpecification());
      if (matcher == null) {
      	matcher = (Matcher) engine.getMatcher(querySpecification());
      }
      return matcher;
    }
    
    /**
     * Creates a new, not yet initialized matcher.
     * 
     */
    public static SANTInstance.Matcher create() {
      return new Matcher();
    }
    
    /**
     * Used by the three conversion methods below to report elements of the wrong type.
     */
    private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(SANTInstance.Matcher.class);
    
    private Matcher() {
      super(querySpecification());
    }
    
    /**
     * A null pSant leaves the parameter unbound and returns every SANT match, while a given object
     * yields at most one match; results go into a Set, so order is not kept.
     */
    public Collection<SANTInstance.Match> getAllMatches(final SANT pSant) {
      return rawStreamAllMatches(new Object[]{pSant}).collect(Collectors.toSet());
    }
    
    public Stream<SANTInstance.Match> streamAllMatches(final SANT pSant) {
      return rawStreamAllMatches(new Object[]{pSant});
    }
    
    public Optional<SANTInstance.Match> getOneArbitraryMatch(final SANT pSant) {
      return rawGetOneArbitraryMatch(new Object[]{pSant});
    }
    
    public boolean hasMatch(final SANT pSant) {
      return rawHasMatch(new Object[]{pSant});
    }
    
    /**
     * For example, in a model with three SANT objects, countMatches(null) returns 3 and
     * countMatches(oneOfThem) returns 1.
     */
    public int countMatches(final SANT pSant) {
      return rawCountMatches(new Object[]{pSant});
    }
    
    /**
     * Returns whether a match existed and was passed to processor.
     */
    public boolean forOneArbitraryMatch(final SANT pSant, final Consumer<? super SANTInstance.Match> processor) {
      return rawForOneArbitraryMatch(new Object[]{pSant}, processor);
    }
    
    public SANTInstance.Match newMatch(final SANT pSant) {
      return SANTInstance.Match.newMatch(pSant);
    }
    
    /**
     * Projects matches onto position 0 and casts each value to SANT.
     */
    protected Stream<SANT> rawStreamAllValuesOfsant(final Object[] parameters) {
      return rawStreamAllValues(POSITION_SANT, parameters).map(SANT.class::cast);
    }
    
    /**
     * emptyArray() binds no parameter, so this collects every SANT the engine matches.
     */
    public Set<SANT> getAllValuesOfsant() {
      return rawStreamAllValuesOfsant(emptyArray()).collect(Collectors.toSet());
    }
    
    public Stream<SANT> streamAllValuesOfsant() {
      return rawStreamAllValuesOfsant(emptyArray());
    }
    
    /**
     * On a value of the wrong type the error is logged and null is returned instead of throwing,
     * so the caller receives null for that tuple.
     */
    @Override
    protected SANTInstance.Match tupleToMatch(final Tuple t) {
      try {
      	return SANTInstance.Match.newMatch((SANT) t.get(POSITION_SANT));
      } catch(ClassCastException e) {
      	LOGGER.error("Element(s) in tuple not properly typed!",e);
      	return null;
      }
    }
    
    @Override
    protected SANTInstance.Match arrayToMatch(final Object[] match) {
      try {
      	return SANTInstance.Match.newMatch((SANT) match[POSITION_SANT]);
      } catch(ClassCastException e) {
      	LOGGER.error("Element(s) in array not properly typed!",e);
      	return null;
      }
    }
    
    /**
     * Same conversion as arrayToMatch, except that the result is a Mutable match.
     */
    @Override
    protected SANTInstance.Match arrayToMatchMutable(final Object[] match) {
      try {
      	return SANTInstance.Match.newMutableMatch((SANT) match[POSITION_SANT]);
      } catch(ClassCastException e) {
      	LOGGER.error("Element(s) in array not properly typed!",e);
      	return null;
      }
    }
    
    public static IQuerySpecification<SANTInstance.Matcher> querySpecification() {
      return SANTInstance.instance();
    }
  }
  
  /**
   * Passes the single GeneratedPQuery, which carries the pattern's parameters and body.
   */
  private SANTInstance() {
    super(GeneratedPQuery.INSTANCE);
  }
  
  /**
   * Returns the singleton instance of this query specification.
   * 
   */
  public static SANTInstance instance() {
    // Reading LazyHolder.INSTANCE runs the holder's class initialization on the first call; a
    // failure there arrives as ExceptionInInitializerError and is converted by
    // processInitializerError into the exception thrown here.
    try{
    	return LazyHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
    	throw processInitializerError(err);
    }
  }
  
  @Override
  protected SANTInstance.Matcher instantiate(final ViatraQueryEngine engine) {
    return SANTInstance.Matcher.on(engine);
  }
  
  @Override
  public SANTInstance.Matcher instantiate() {
    return SANTInstance.Matcher.create();
  }
  
  @Override
  public SANTInstance.Match newEmptyMatch() {
    return SANTInstance.Match.newEmptyMatch();
  }
  
  /**
   * Only parameters[0] is read; it must be a SANT or null, otherwise the cast throws
   * ClassCastException.
   */
  @Override
  public SANTInstance.Match newMatch(final Object... parameters) {
    return SANTInstance.Match.newMatch((SANT) parameters[0]);
  }
  
  /**
   * Holds the singleton; initialization is deferred until first access.
   * 
   */
  private static class LazyHolder {
    /**
     * Created when LazyHolder is first initialized, which happens on the first instance() call.
     */
    private static final SANTInstance INSTANCE = new SANTInstance();
    
    /**
     * Declared after INSTANCE, so by textual initialization order INSTANCE is already set when
     * ensureInitialized runs ensureInitializedInternal on it.
     */
    private static final Object STATIC_INITIALIZER = ensureInitialized();
    
    public static Object ensureInitialized() {
      INSTANCE.ensureInitializedInternal();
      return null;
    }
  }
  
  private static class GeneratedPQuery extends BaseGeneratedEMFPQuery {
    private static final SANTInstance.GeneratedPQuery INSTANCE = new GeneratedPQuery();
    
    /**
     * The type is the SANT EClass, looked up by its package namespace URI;
     * EClassTransitiveInstancesKey also admits subclass instances, and INOUT allows the parameter
     * to be either bound or free.
     */
    private final PParameter parameter_sant = new PParameter("sant", "org.modelspartiti.formalisms.san.sant.SANT", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.modelspartiti.org/templates/san/sant", "SANT")), PParameterDirection.INOUT);
    
    private final List<PParameter> parameters = Arrays.asList(parameter_sant);
    
    private GeneratedPQuery() {
      super(PVisibility.PUBLIC);
    }
    
    @Override
    public String getFullyQualifiedName() {
      return "ralritec.queries.SANTInstance";
    }
    
    @Override
    public List<String> getParameterNames() {
      // Builds a new list on each call holding the one parameter name, in the same order as
      // parameters.
      return Arrays.asList("sant");
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }
    
    @Override
    public Set<PBody> doGetContainedBodies() {
      // A null backend with an UNSPECIFIED requirement leaves the choice of evaluation backend to
      // the engine.
      setEvaluationHints(new QueryEvaluationHint(null, QueryEvaluationHint.BackendRequirement.UNSPECIFIED));
      // LinkedHashSet keeps bodies in insertion order; this pattern has only one body.
      Set<PBody> bodies = new LinkedHashSet<>();
      {
      	PBody body = new PBody(this);
      	// The variable name matches the parameter name, and the body is built around this
      	// variable.
      	PVariable var_sant = body.getOrCreateVariableByName("sant");
      	new TypeConstraint(body, Tuples.flatTupleOf(var_sant), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.modelspartiti.org/templates/san/sant", "SANT")));
      	// Exporting ties the body variable to parameter_sant, so each match reports the variable's
      	// value as "sant".
      	body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
      	   new ExportedParameter(body, var_sant, parameter_sant)
      	));
      	new TypeConstraint(body, Tuples.flatTupleOf(var_sant), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.modelspartiti.org/templates/san/sant", "SANT")));
      	bodies.add(body);
      }
      // One body means a single condition: any object typed by SANT forms a match.
      return bodies;
    }
  }
}
