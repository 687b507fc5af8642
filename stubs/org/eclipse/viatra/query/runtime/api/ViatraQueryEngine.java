/*
 * Stand-in for the VIATRA Query runtime, which no registry reachable here serves: only the members
 * that this project calls, written from those calls. It evaluates the query bodies on the model.
 */
package org.eclipse.viatra.query.runtime.api;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.viatra.query.runtime.api.impl.BaseMatcher;
import org.eclipse.viatra.query.runtime.emf.EMFScope;

/**
 * Matches queries on the model of one scope, holding one matcher for each query.
 */
public class ViatraQueryEngine {
  private final EMFScope scope;

  private final Map<IQuerySpecification<?>, BaseMatcher<?>> matchers = new HashMap<>();

  private ViatraQueryEngine(final EMFScope scope) {
    this.scope = scope;
  }

  public static ViatraQueryEngine on(final EMFScope scope) {
    // A new engine each call, unlike VIATRA, which returns one managed engine per scope.
    return new ViatraQueryEngine(scope);
  }

  public EMFScope getScope() {
    return scope;
  }

  /**
   * @return the matcher of the query on this engine, or null if none has been made yet.
   */
  @SuppressWarnings("unchecked")
  public <M extends BaseMatcher<?>> M getExistingMatcher(final IQuerySpecification<M> specification) {
    return (M) matchers.get(specification);
  }

  /**
   * @return the matcher of the query on this engine, made on the first call.
   */
  public <M extends BaseMatcher<?>> M getMatcher(final IQuerySpecification<M> specification) {
    M matcher = getExistingMatcher(specification);
    if (matcher == null) {
      matcher = specification.instantiate();
      matcher.setEngine(this);
      matchers.put(specification, matcher);
    }
    return matcher;
  }
}
