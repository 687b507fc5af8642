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
import org.eclipse.viatra.query.runtime.emf.types.EStructuralFeatureInstancesKey;
import org.eclipse.viatra.query.runtime.matchers.backend.QueryEvaluationHint;
import org.eclipse.viatra.query.runtime.matchers.psystem.PBody;
import org.eclipse.viatra.query.runtime.matchers.psystem.PVariable;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.Equality;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.ExportedParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.TypeConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameterDirection;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PVisibility;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuple;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuples;
import org.eclipse.viatra.query.runtime.util.ViatraQueryLoggingUtil;
import org.modelspartiti.formalisms.san.san.Case;
import org.modelspartiti.formalisms.san.sant.CasesSpecificationConcrete;
import org.modelspartiti.formalisms.san.sant.InstantaneousActivityTemplate;

/**
 * Query specification for activity, caseSpec, cases triples. A triple matches when the activity's
 * casesTemplate is caseSpec and cases is among caseSpec.cases.
 */
@SuppressWarnings("all")
public final class InstantActivityInstance extends BaseGeneratedEMFQuerySpecification<InstantActivityInstance.Matcher> {
  /**
   * Pattern-specific match representation of the ralritec.queries.InstantActivityInstance pattern,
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
     * The fields are not final so that the Mutable subclass can fill them through the setters. In
     * an Immutable instance, isMutable blocks every setter.
     */
    private InstantaneousActivityTemplate fActivity;
    
    private CasesSpecificationConcrete fCaseSpec;
    
    private Case fCases;
    
    /**
     * Name order matches the index order used by get(int) and toArray.
     */
    private static List<String> parameterNames = makeImmutableList("activity", "caseSpec", "cases");
    
    private Match(final InstantaneousActivityTemplate pActivity, final CasesSpecificationConcrete pCaseSpec, final Case pCases) {
      this.fActivity = pActivity;
      this.fCaseSpec = pCaseSpec;
      this.fCases = pCases;
    }
    
    @Override
    public Object get(final String parameterName) {
      // An unknown name returns null, which cannot be told apart from an unbound parameter.
      switch(parameterName) {
          case "activity": return this.fActivity;
          case "caseSpec": return this.fCaseSpec;
          case "cases": return this.fCases;
          default: return null;
      }
    }
    
    @Override
    public Object get(final int index) {
      // Any index outside 0..2 returns null and throws no exception.
      switch(index) {
          case 0: return this.fActivity;
          case 1: return this.fCaseSpec;
          case 2: return this.fCases;
          default: return null;
      }
    }
    
    public InstantaneousActivityTemplate getActivity() {
      return this.fActivity;
    }
    
    public CasesSpecificationConcrete getCaseSpec() {
      return this.fCaseSpec;
    }
    
    public Case getCases() {
      return this.fCases;
    }
    
    @Override
    public boolean set(final String parameterName, final Object newValue) {
      // Every mutator checks this first, so an Immutable match throws before any field changes,
      // even when the name is unknown.
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      if ("activity".equals(parameterName) ) {
          // A value of the wrong type throws ClassCastException before the field is assigned. Null
          // is accepted and marks the parameter as unbound.
          this.fActivity = (InstantaneousActivityTemplate) newValue;
          return true;
      }
      if ("caseSpec".equals(parameterName) ) {
          this.fCaseSpec = (CasesSpecificationConcrete) newValue;
          return true;
      }
      if ("cases".equals(parameterName) ) {
          this.fCases = (Case) newValue;
          return true;
      }
      // False means the name is not a parameter of this pattern, and nothing was changed.
      return false;
    }
    
    public void setActivity(final InstantaneousActivityTemplate pActivity) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fActivity = pActivity;
    }
    
    public void setCaseSpec(final CasesSpecificationConcrete pCaseSpec) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fCaseSpec = pCaseSpec;
    }
    
    public void setCases(final Case pCases) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fCases = pCases;
    }
    
    @Override
    public String patternName() {
      return "ralritec.queries.InstantActivityInstance";
    }
    
    @Override
    public List<String> parameterNames() {
      return InstantActivityInstance.Match.parameterNames;
    }
    
    @Override
    public Object[] toArray() {
      return new Object[]{fActivity, fCaseSpec, fCases};
    }
    
    @Override
    public InstantActivityInstance.Match toImmutable() {
      // A mutable match is copied into a new immutable one; an immutable match is returned itself,
      // because it can no longer change.
      return isMutable() ? newMatch(fActivity, fCaseSpec, fCases) : this;
    }
    
    @Override
    public String prettyPrint() {
      StringBuilder result = new StringBuilder();
      result.append("\"activity\"=" + prettyPrintValue(fActivity) + ", ");
      result.append("\"caseSpec\"=" + prettyPrintValue(fCaseSpec) + ", ");
      result.append("\"cases\"=" + prettyPrintValue(fCases));
      return result.toString();
    }
    
    @Override
    public int hashCode() {
      // Equality and hashing use only the three values and ignore mutability, so a Mutable and an
      // Immutable holding the same values are equal and hash alike.
      return Objects.hash(fActivity, fCaseSpec, fCases);
    }
    
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) { return true; }
      if (obj == null) { return false; }
      if (obj instanceof InstantActivityInstance.Match) {
          InstantActivityInstance.Match other = (InstantActivityInstance.Match) obj;
          return Objects.equals(fActivity, other.fActivity) && Objects.equals(fCaseSpec, other.fCaseSpec) && Objects.equals(fCases, other.fCases);
      } else {
          // A match from another pattern class is equal only when it has the same specification
          // and its values are deeply equal position by position.
          if (!(obj instanceof IPatternMatch)) { return false; }
          IPatternMatch otherSig  = (IPatternMatch) obj;
          return Objects.equals(specification(), otherSig.specification()) && Arrays.deepEquals(toArray(), otherSig.toArray());
      }
    }
    
    @Override
    public InstantActivityInstance specification() {
      return InstantActivityInstance.instance();
    }
    
    /**
     * Returns an empty, mutable match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     * @return the empty match.
     */
    public static InstantActivityInstance.Match newEmptyMatch() {
      // All three parameters start as null, meaning unbound; such a match matches everything.
      return new Mutable(null, null, null);
    }
    
    /**
     * Returns a mutable (partial) match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     * @param pActivity the fixed value of pattern parameter activity, or null if not bound.
     * @param pCaseSpec the fixed value of pattern parameter caseSpec, or null if not bound.
     * @param pCases the fixed value of pattern parameter cases, or null if not bound.
     * @return the new, mutable (partial) match object.
     */
    public static InstantActivityInstance.Match newMutableMatch(final InstantaneousActivityTemplate pActivity, final CasesSpecificationConcrete pCaseSpec, final Case pCases) {
      return new Mutable(pActivity, pCaseSpec, pCases);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
     * @param pActivity the fixed value of pattern parameter activity, or null if not bound.
     * @param pCaseSpec the fixed value of pattern parameter caseSpec, or null if not bound.
     * @param pCases the fixed value of pattern parameter cases, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public static InstantActivityInstance.Match newMatch(final InstantaneousActivityTemplate pActivity, final CasesSpecificationConcrete pCaseSpec, final Case pCases) {
      return new Immutable(pActivity, pCaseSpec, pCases);
    }
    
    /**
     * Mutable and Immutable differ only in isMutable, which decides whether the setters work.
     */
    private static final class Mutable extends InstantActivityInstance.Match {
      Mutable(final InstantaneousActivityTemplate pActivity, final CasesSpecificationConcrete pCaseSpec, final Case pCases) {
        super(pActivity, pCaseSpec, pCases);
      }
      
      @Override
      public boolean isMutable() {
        return true;
      }
    }
    
    private static final class Immutable extends InstantActivityInstance.Match {
      Immutable(final InstantaneousActivityTemplate pActivity, final CasesSpecificationConcrete pCaseSpec, final Case pCases) {
        super(pActivity, pCaseSpec, pCases);
      }
      
      @Override
      public boolean isMutable() {
        return false;
      }
    }
  }
  
  /**
   * Generated pattern matcher API of the ralritec.queries.InstantActivityInstance pattern,
   * providing pattern-specific query methods.
   * 
   * <p>Use the pattern matcher on a given model via {@link #on(ViatraQueryEngine)},
   * e.g. in conjunction with {@link ViatraQueryEngine#on(QueryScope)}.
   * 
   * <p>Matches of the pattern will be represented as {@link Match}.
   * 
   * @see Match
   * @see InstantActivityInstance
   * 
   */
  public static class Matcher extends BaseMatcher<InstantActivityInstance.Match> {
    /**
     * Initializes the pattern matcher within an existing VIATRA Query engine.
     * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
     * 
     * @param engine the existing VIATRA Query engine in which this matcher will be created.
     * @throws ViatraQueryException if an error occurs during pattern matcher creation
     * 
     */
    public static InstantActivityInstance.Matcher on(final ViatraQueryEngine engine) {
      // check if matcher already exists
      Matcher matcher = engine.getExistingMatcher(querySpecification());
      // getExistingMatcher returns null when no matcher for this specification has been built in
      // the engine yet. Only then does getMatcher create one, so repeated calls share a single
      // matcher per engine.
      if (matcher == null) {
          matcher = (Matcher)engine.getMatcher(querySpecification());
      }
      return matcher;
    }
    
    /**
     * @throws ViatraQueryException if an error occurs during pattern matcher creation
     * 
     */
    public static InstantActivityInstance.Matcher create() {
      // Builds a matcher that is not attached to any engine. It does not reuse the engine-cached
      // one that on(engine) returns.
      return new Matcher();
    }
    
    private static final int POSITION_ACTIVITY = 0;
    
    private static final int POSITION_CASESPEC = 1;
    
    private static final int POSITION_CASES = 2;
    
    private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(InstantActivityInstance.Matcher.class);
    
    /**
     * Initializes the pattern matcher with this pattern's query specification.
     * 
     * @throws ViatraQueryException if an error occurs during pattern matcher creation
     * 
     */
    private Matcher() {
      super(querySpecification());
    }
    
    /**
     * Returns matches of the pattern that conform to the given fixed values of some parameters.
     * @param pActivity the fixed value of pattern parameter activity, or null if not bound.
     * @param pCaseSpec the fixed value of pattern parameter caseSpec, or null if not bound.
     * @param pCases the fixed value of pattern parameter cases, or null if not bound.
     * @return matches represented as a Match object.
     * 
     */
    public Collection<InstantActivityInstance.Match> getAllMatches(final InstantaneousActivityTemplate pActivity, final CasesSpecificationConcrete pCaseSpec, final Case pCases) {
      // Null arguments leave that parameter unbound. Collecting into a Set removes duplicate
      // matches, because Match equality is value-based.
      return rawStreamAllMatches(new Object[]{pActivity, pCaseSpec, pCases}).collect(Collectors.toSet());
    }
    
    /**
     * Returns a stream of matches of the pattern that conform to the given fixed values of some parameters.
     * @param pActivity the fixed value of pattern parameter activity, or null if not bound.
     * @param pCaseSpec the fixed value of pattern parameter caseSpec, or null if not bound.
     * @param pCases the fixed value of pattern parameter cases, or null if not bound.
     * @return a stream of matches represented as a Match object.
     * 
     */
    public Stream<InstantActivityInstance.Match> streamAllMatches(final InstantaneousActivityTemplate pActivity, final CasesSpecificationConcrete pCaseSpec, final Case pCases) {
      return rawStreamAllMatches(new Object[]{pActivity, pCaseSpec, pCases});
    }
    
    /**
     * Returns an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pActivity the fixed value of pattern parameter activity, or null if not bound.
     * @param pCaseSpec the fixed value of pattern parameter caseSpec, or null if not bound.
     * @param pCases the fixed value of pattern parameter cases, or null if not bound.
     * @return a match represented as a Match object, or an empty Optional if no match is found.
     * 
     */
    public Optional<InstantActivityInstance.Match> getOneArbitraryMatch(final InstantaneousActivityTemplate pActivity, final CasesSpecificationConcrete pCaseSpec, final Case pCases) {
      return rawGetOneArbitraryMatch(new Object[]{pActivity, pCaseSpec, pCases});
    }
    
    /**
     * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match,
     * under any possible substitution of the unspecified parameters (if any).
     * @param pActivity the fixed value of pattern parameter activity, or null if not bound.
     * @param pCaseSpec the fixed value of pattern parameter caseSpec, or null if not bound.
     * @param pCases the fixed value of pattern parameter cases, or null if not bound.
     * @return true if the input is a valid (partial) match of the pattern.
     * 
     */
    public boolean hasMatch(final InstantaneousActivityTemplate pActivity, final CasesSpecificationConcrete pCaseSpec, final Case pCases) {
      return rawHasMatch(new Object[]{pActivity, pCaseSpec, pCases});
    }
    
    /**
     * Returns the number of all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pActivity the fixed value of pattern parameter activity, or null if not bound.
     * @param pCaseSpec the fixed value of pattern parameter caseSpec, or null if not bound.
     * @param pCases the fixed value of pattern parameter cases, or null if not bound.
     * @return the number of pattern matches found.
     * 
     */
    public int countMatches(final InstantaneousActivityTemplate pActivity, final CasesSpecificationConcrete pCaseSpec, final Case pCases) {
      return rawCountMatches(new Object[]{pActivity, pCaseSpec, pCases});
    }
    
    /**
     * Executes the given processor on an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pActivity the fixed value of pattern parameter activity, or null if not bound.
     * @param pCaseSpec the fixed value of pattern parameter caseSpec, or null if not bound.
     * @param pCases the fixed value of pattern parameter cases, or null if not bound.
     * @param processor the action that will process the selected match.
     * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
     * 
     */
    public boolean forOneArbitraryMatch(final InstantaneousActivityTemplate pActivity, final CasesSpecificationConcrete pCaseSpec, final Case pCases, final Consumer<? super InstantActivityInstance.Match> processor) {
      return rawForOneArbitraryMatch(new Object[]{pActivity, pCaseSpec, pCases}, processor);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
     * @param pActivity the fixed value of pattern parameter activity, or null if not bound.
     * @param pCaseSpec the fixed value of pattern parameter caseSpec, or null if not bound.
     * @param pCases the fixed value of pattern parameter cases, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public InstantActivityInstance.Match newMatch(final InstantaneousActivityTemplate pActivity, final CasesSpecificationConcrete pCaseSpec, final Case pCases) {
      return InstantActivityInstance.Match.newMatch(pActivity, pCaseSpec, pCases);
    }
    
    /**
     * Retrieve the set of values that occur in matches for activity.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    protected Stream<InstantaneousActivityTemplate> rawStreamAllValuesOfactivity(final Object[] parameters) {
      return rawStreamAllValues(POSITION_ACTIVITY, parameters).map(InstantaneousActivityTemplate.class::cast);
    }
    
    /**
     * Retrieve the set of values that occur in matches for activity.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<InstantaneousActivityTemplate> getAllValuesOfactivity() {
      return rawStreamAllValuesOfactivity(emptyArray()).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the set of values that occur in matches for activity.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Stream<InstantaneousActivityTemplate> streamAllValuesOfactivity() {
      return rawStreamAllValuesOfactivity(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for activity.
     * @param partialMatch a partial match that optionally specifies values for some parameters
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Stream<InstantaneousActivityTemplate> streamAllValuesOfactivity(final InstantActivityInstance.Match partialMatch) {
      // The array from toArray is in parameter order, so a partial match can be used as the filter
      // directly. A null partialMatch throws NullPointerException.
      return rawStreamAllValuesOfactivity(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for activity.
     * @param pCaseSpec the fixed value of pattern parameter caseSpec, or null if not bound.
     * @param pCases the fixed value of pattern parameter cases, or null if not bound.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Stream<InstantaneousActivityTemplate> streamAllValuesOfactivity(final CasesSpecificationConcrete pCaseSpec, final Case pCases) {
      // Slot 0 is left null so that activity is the free parameter being enumerated, while the
      // other two act as filters.
      return rawStreamAllValuesOfactivity(new Object[]{null, pCaseSpec, pCases});
    }
    
    /**
     * Retrieve the set of values that occur in matches for activity.
     * @param partialMatch a partial match that optionally specifies values for some parameters
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<InstantaneousActivityTemplate> getAllValuesOfactivity(final InstantActivityInstance.Match partialMatch) {
      return rawStreamAllValuesOfactivity(partialMatch.toArray()).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the set of values that occur in matches for activity.
     * @param pCaseSpec the fixed value of pattern parameter caseSpec, or null if not bound.
     * @param pCases the fixed value of pattern parameter cases, or null if not bound.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<InstantaneousActivityTemplate> getAllValuesOfactivity(final CasesSpecificationConcrete pCaseSpec, final Case pCases) {
      return rawStreamAllValuesOfactivity(new Object[]{null, pCaseSpec, pCases}).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the set of values that occur in matches for caseSpec.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    protected Stream<CasesSpecificationConcrete> rawStreamAllValuesOfcaseSpec(final Object[] parameters) {
      return rawStreamAllValues(POSITION_CASESPEC, parameters).map(CasesSpecificationConcrete.class::cast);
    }
    
    /**
     * Retrieve the set of values that occur in matches for caseSpec.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<CasesSpecificationConcrete> getAllValuesOfcaseSpec() {
      return rawStreamAllValuesOfcaseSpec(emptyArray()).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the set of values that occur in matches for caseSpec.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Stream<CasesSpecificationConcrete> streamAllValuesOfcaseSpec() {
      return rawStreamAllValuesOfcaseSpec(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for caseSpec.
     * @param partialMatch a partial match that optionally specifies values for some parameters
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Stream<CasesSpecificationConcrete> streamAllValuesOfcaseSpec(final InstantActivityInstance.Match partialMatch) {
      return rawStreamAllValuesOfcaseSpec(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for caseSpec.
     * @param pActivity the fixed value of pattern parameter activity, or null if not bound.
     * @param pCases the fixed value of pattern parameter cases, or null if not bound.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Stream<CasesSpecificationConcrete> streamAllValuesOfcaseSpec(final InstantaneousActivityTemplate pActivity, final Case pCases) {
      // caseSpec is the unbound slot here; activity and cases constrain the results.
      return rawStreamAllValuesOfcaseSpec(new Object[]{pActivity, null, pCases});
    }
    
    /**
     * Retrieve the set of values that occur in matches for caseSpec.
     * @param partialMatch a partial match that optionally specifies values for some parameters
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<CasesSpecificationConcrete> getAllValuesOfcaseSpec(final InstantActivityInstance.Match partialMatch) {
      return rawStreamAllValuesOfcaseSpec(partialMatch.toArray()).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the set of values that occur in matches for caseSpec.
     * @param pActivity the fixed value of pattern parameter activity, or null if not bound.
     * @param pCases the fixed value of pattern parameter cases, or null if not bound.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<CasesSpecificationConcrete> getAllValuesOfcaseSpec(final InstantaneousActivityTemplate pActivity, final Case pCases) {
      return rawStreamAllValuesOfcaseSpec(new Object[]{pActivity, null, pCases}).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the set of values that occur in matches for cases.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    protected Stream<Case> rawStreamAllValuesOfcases(final Object[] parameters) {
      return rawStreamAllValues(POSITION_CASES, parameters).map(Case.class::cast);
    }
    
    /**
     * Retrieve the set of values that occur in matches for cases.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<Case> getAllValuesOfcases() {
      return rawStreamAllValuesOfcases(emptyArray()).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the set of values that occur in matches for cases.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Stream<Case> streamAllValuesOfcases() {
      return rawStreamAllValuesOfcases(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for cases.
     * @param partialMatch a partial match that optionally specifies values for some parameters
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Stream<Case> streamAllValuesOfcases(final InstantActivityInstance.Match partialMatch) {
      return rawStreamAllValuesOfcases(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for cases.
     * @param pActivity the fixed value of pattern parameter activity, or null if not bound.
     * @param pCaseSpec the fixed value of pattern parameter caseSpec, or null if not bound.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Stream<Case> streamAllValuesOfcases(final InstantaneousActivityTemplate pActivity, final CasesSpecificationConcrete pCaseSpec) {
      // cases is the unbound slot here; activity and caseSpec constrain the results.
      return rawStreamAllValuesOfcases(new Object[]{pActivity, pCaseSpec, null});
    }
    
    /**
     * Retrieve the set of values that occur in matches for cases.
     * @param partialMatch a partial match that optionally specifies values for some parameters
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<Case> getAllValuesOfcases(final InstantActivityInstance.Match partialMatch) {
      return rawStreamAllValuesOfcases(partialMatch.toArray()).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the set of values that occur in matches for cases.
     * @param pActivity the fixed value of pattern parameter activity, or null if not bound.
     * @param pCaseSpec the fixed value of pattern parameter caseSpec, or null if not bound.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<Case> getAllValuesOfcases(final InstantaneousActivityTemplate pActivity, final CasesSpecificationConcrete pCaseSpec) {
      return rawStreamAllValuesOfcases(new Object[]{pActivity, pCaseSpec, null}).collect(Collectors.toSet());
    }
    
    @Override
    protected InstantActivityInstance.Match tupleToMatch(final Tuple t) {
      try {
          // Tuple positions follow the parameter order. A mistyped element is logged and turned
          // into a null match instead of being thrown.
          return InstantActivityInstance.Match.newMatch((InstantaneousActivityTemplate) t.get(POSITION_ACTIVITY), (CasesSpecificationConcrete) t.get(POSITION_CASESPEC), (Case) t.get(POSITION_CASES));
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in tuple not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected InstantActivityInstance.Match arrayToMatch(final Object[] match) {
      try {
          // Uses the same position layout as tupleToMatch. The array needs at least three
          // elements.
          return InstantActivityInstance.Match.newMatch((InstantaneousActivityTemplate) match[POSITION_ACTIVITY], (CasesSpecificationConcrete) match[POSITION_CASESPEC], (Case) match[POSITION_CASES]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected InstantActivityInstance.Match arrayToMatchMutable(final Object[] match) {
      try {
          // Unlike arrayToMatch, this produces a match that the caller can still change.
          return InstantActivityInstance.Match.newMutableMatch((InstantaneousActivityTemplate) match[POSITION_ACTIVITY], (CasesSpecificationConcrete) match[POSITION_CASESPEC], (Case) match[POSITION_CASES]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    /**
     * @return the singleton instance of the query specification of this pattern
     * @throws ViatraQueryException if the pattern definition could not be loaded
     * 
     */
    public static IQuerySpecification<InstantActivityInstance.Matcher> querySpecification() {
      return InstantActivityInstance.instance();
    }
  }
  
  private InstantActivityInstance() {
    super(GeneratedPQuery.INSTANCE);
  }
  
  /**
   * @return the singleton instance of the query specification
   * @throws ViatraQueryException if the pattern definition could not be loaded
   * 
   */
  public static InstantActivityInstance instance() {
    // An error thrown while LazyHolder initializes reaches here as an ExceptionInInitializerError.
    // It is converted into the library's own exception instead of leaking a raw Error.
    try{
        return LazyHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
        throw processInitializerError(err);
    }
  }
  
  /**
   * Returns a new (partial) match.
   * This can be used e.g. to call the matcher with a partial match.
   * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
   * @param parameters the fixed values of the pattern parameters activity, caseSpec and cases, in this order.
   * @return the (partial) match object.
   * 
   */
  @Override
  public InstantActivityInstance.Match newMatch(final Object... parameters) {
    // Parameters are read by position 0..2 with no length check. Fewer than three elements throws
    // ArrayIndexOutOfBoundsException, and a wrongly typed element throws ClassCastException; both
    // reach the caller.
    return InstantActivityInstance.Match.newMatch((org.modelspartiti.formalisms.san.sant.InstantaneousActivityTemplate) parameters[0], (org.modelspartiti.formalisms.san.sant.CasesSpecificationConcrete) parameters[1], (org.modelspartiti.formalisms.san.san.Case) parameters[2]);
  }
  
  /**
   * Returns an empty, mutable match.
   * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
   * 
   * @return the empty match.
   * 
   */
  @Override
  public InstantActivityInstance.Match newEmptyMatch() {
    return InstantActivityInstance.Match.newEmptyMatch();
  }
  
  @Override
  protected InstantActivityInstance.Matcher instantiate(final ViatraQueryEngine engine) {
    return InstantActivityInstance.Matcher.on(engine);
  }
  
  @Override
  public InstantActivityInstance.Matcher instantiate() {
    return InstantActivityInstance.Matcher.create();
  }
  
  private static class LazyHolder {
    /**
     * The specification is built on the first access to LazyHolder, not when the outer class
     * loads. This defers loading the metamodel until a caller actually needs the query.
     */
    private final static InstantActivityInstance INSTANCE = new InstantActivityInstance();
    
    /**
     * Reading this field forces ensureInitialized to run during class initialization, so INSTANCE
     * is fully initialized before instance() can return it.
     */
    private final static Object STATIC_INITIALIZER = ensureInitialized();
    
    public static Object ensureInitialized() {
      INSTANCE.ensureInitializedInternal();
      return null;
    }
  }
  
  private static class GeneratedPQuery extends BaseGeneratedEMFPQuery {
    private static final InstantActivityInstance.GeneratedPQuery INSTANCE = new GeneratedPQuery();
    
    /**
     * getClassifierLiteralSafe is used for parameter types, so the EClass is resolved from the
     * package namespace URI when this field is initialized. The URI and class name strings must
     * match the metamodel exactly.
     */
    private final PParameter parameter_activity = new PParameter("activity", "org.modelspartiti.formalisms.san.sant.InstantaneousActivityTemplate", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.modelspartiti.org/templates/san/sant", "InstantaneousActivityTemplate")), PParameterDirection.INOUT);
    
    private final PParameter parameter_caseSpec = new PParameter("caseSpec", "org.modelspartiti.formalisms.san.sant.CasesSpecificationConcrete", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.modelspartiti.org/templates/san/sant", "CasesSpecificationConcrete")), PParameterDirection.INOUT);
    
    private final PParameter parameter_cases = new PParameter("cases", "org.modelspartiti.formalisms.san.san.Case", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.modelspartiti.org/templates/san/san", "Case")), PParameterDirection.INOUT);
    
    /**
     * The list order defines the tuple positions of matches: 0 activity, 1 caseSpec, 2 cases.
     */
    private final List<PParameter> parameters = Arrays.asList(parameter_activity, parameter_caseSpec, parameter_cases);
    
    private GeneratedPQuery() {
      super(PVisibility.PUBLIC);
    }
    
    @Override
    public String getFullyQualifiedName() {
      return "ralritec.queries.InstantActivityInstance";
    }
    
    @Override
    public List<String> getParameterNames() {
      // The names and their order must match parameterNames in Match and the parameters list, or
      // name-based and index-based access will disagree.
      return Arrays.asList("activity","caseSpec","cases");
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }
    
    @Override
    public Set<PBody> doGetContainedBodies() {
      // No backend is requested, so the engine applies its default evaluation strategy for this
      // pattern.
      setEvaluationHints(new QueryEvaluationHint(null, QueryEvaluationHint.BackendRequirement.UNSPECIFIED));
      // A LinkedHashSet keeps the bodies in the order they were added. With one body, the pattern
      // is the conjunction of all constraints in it.
      Set<PBody> bodies = new LinkedHashSet<>();
      {
        PBody body = new PBody(this);
        PVariable var_activity = body.getOrCreateVariableByName("activity");
        PVariable var_caseSpec = body.getOrCreateVariableByName("caseSpec");
        PVariable var_cases = body.getOrCreateVariableByName("cases");
        new TypeConstraint(body, Tuples.flatTupleOf(var_activity), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.modelspartiti.org/templates/san/sant", "InstantaneousActivityTemplate")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_caseSpec), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.modelspartiti.org/templates/san/sant", "CasesSpecificationConcrete")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_cases), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.modelspartiti.org/templates/san/san", "Case")));
        // The exported parameters must follow the order activity, caseSpec, cases, the same order
        // as the parameters list and the POSITION_* constants. Match.get(int), toArray and the
        // array-based lookups all rely on this order.
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_activity, parameter_activity),
           new ExportedParameter(body, var_caseSpec, parameter_caseSpec),
           new ExportedParameter(body, var_cases, parameter_cases)
        ));
        // This repeats the type constraint above for activity. It does not change the result,
        // because the same variable is constrained to the same type twice.
        new TypeConstraint(body, Tuples.flatTupleOf(var_activity), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.modelspartiti.org/templates/san/sant", "InstantaneousActivityTemplate")));
        // caseSpec.cases contains cases
        new TypeConstraint(body, Tuples.flatTupleOf(var_caseSpec), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.modelspartiti.org/templates/san/sant", "CasesSpecificationConcrete")));
        // The feature value gets its own virtual variable and is then equated to cases, rather
        // than being constrained directly, so the feature step and the binding stay separate
        // constraints.
        PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_caseSpec, var__virtual_0_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.modelspartiti.org/templates/san/sant", "CasesSpecificationConcrete", "cases")));
        new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_0_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.modelspartiti.org/templates/san/san", "Case")));
        // Ties the element reached through caseSpec.cases to the exported cases variable, so each
        // match pairs a caseSpec with one of its own cases. A caseSpec with an empty cases feature
        // gives no match at all, and so its activities give none either.
        new Equality(body, var__virtual_0_, var_cases);
        // activity.casesTemplate is caseSpec
        new TypeConstraint(body, Tuples.flatTupleOf(var_activity), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.modelspartiti.org/templates/san/sant", "InstantaneousActivityTemplate")));
        PVariable var__virtual_1_ = body.getOrCreateVariableByName(".virtual{1}");
        // The casesTemplate feature is looked up on ActivityTemplate, not on
        // InstantaneousActivityTemplate, so the feature must be declared on that class. Its value
        // is only required to be a CasesSpecification here; the equality below narrows it to the
        // CasesSpecificationConcrete type of caseSpec.
        new TypeConstraint(body, Tuples.flatTupleOf(var_activity, var__virtual_1_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.modelspartiti.org/templates/san/sant", "ActivityTemplate", "casesTemplate")));
        new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_1_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.modelspartiti.org/templates/san/sant", "CasesSpecification")));
        // Joins the two bodies of constraints: the casesTemplate value found from the activity
        // must be the very caseSpec bound in the match, so a match exists only when the activity
        // points at that caseSpec. If this equality is dropped, activity and caseSpec become
        // independent and the result grows to every pairing of them.
        new Equality(body, var__virtual_1_, var_caseSpec);
        bodies.add(body);
      }
      return bodies;
    }
  }
}
