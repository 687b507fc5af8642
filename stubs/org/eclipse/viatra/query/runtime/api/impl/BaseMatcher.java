/*
 * Stand-in for the VIATRA Query runtime, which no registry reachable here serves: only the members
 * that this project calls, written from those calls. It evaluates the query bodies on the model.
 */
package org.eclipse.viatra.query.runtime.api.impl;

import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuple;

/**
 * The base of generated matchers. Each call evaluates the query on the engine's model as it is at
 * that call. A parameter array binds the parameters whose entries are not null; an entry that is
 * null or missing leaves its parameter free.
 */
public abstract class BaseMatcher<Match extends IPatternMatch> {
  private final IQuerySpecification<? extends BaseMatcher<Match>> specification;

  private ViatraQueryEngine engine;

  protected BaseMatcher(final IQuerySpecification<? extends BaseMatcher<Match>> specification) {
    this.specification = specification;
  }

  /**
   * Joins this matcher to the engine whose model it matches; the engine does so when it makes it.
   */
  public void setEngine(final ViatraQueryEngine engine) {
    this.engine = engine;
  }

  public Collection<Match> getAllMatches() {
    return rawStreamAllMatches(emptyArray()).collect(Collectors.toSet());
  }

  protected abstract Match tupleToMatch(Tuple t);

  protected abstract Match arrayToMatch(Object[] match);

  protected abstract Match arrayToMatchMutable(Object[] match);

  protected Object[] emptyArray() {
    return new Object[0];
  }

  private Stream<Tuple> matches(final Object[] parameters) {
    // Computed afresh from the model on every call, unlike VIATRA, which by default keeps matches
    // updated incrementally.
    List<EObject> objects = engine.getScope().getObjects();
    return specification.getInternalQueryRepresentation().getBodies().stream()
        .flatMap(body -> body.evaluate(parameters, objects)).distinct();
  }

  protected Stream<Match> rawStreamAllMatches(final Object[] parameters) {
    return matches(parameters).map(this::tupleToMatch);
  }

  protected Optional<Match> rawGetOneArbitraryMatch(final Object[] parameters) {
    return rawStreamAllMatches(parameters).findAny();
  }

  protected boolean rawHasMatch(final Object[] parameters) {
    return matches(parameters).findAny().isPresent();
  }

  protected int rawCountMatches(final Object[] parameters) {
    return (int) matches(parameters).count();
  }

  protected boolean rawForOneArbitraryMatch(final Object[] parameters, final Consumer<? super Match> processor) {
    Optional<Match> match = rawGetOneArbitraryMatch(parameters);
    match.ifPresent(processor);
    return match.isPresent();
  }

  protected Stream<Object> rawStreamAllValues(final int position, final Object[] parameters) {
    return matches(parameters).map(t -> t.get(position)).distinct();
  }
}
