/*
 * Stand-in for the VIATRA Query runtime, which no registry reachable here serves: only the members
 * that this project calls, written from those calls. It evaluates the query bodies on the model.
 */
package org.eclipse.viatra.query.runtime.api;

import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFPQuery;
import org.eclipse.viatra.query.runtime.api.impl.BaseMatcher;

/**
 * A query of the model, and the factory of its matchers and matches.
 */
public interface IQuerySpecification<M extends BaseMatcher<?>> {
  String getFullyQualifiedName();

  BaseGeneratedEMFPQuery getInternalQueryRepresentation();

  /**
   * A new matcher, not yet joined to an engine.
   */
  M instantiate();

  IPatternMatch newEmptyMatch();

  IPatternMatch newMatch(Object... parameters);
}
