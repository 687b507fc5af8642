/*
 * Stand-in for the VIATRA Query runtime, which no registry reachable here serves: only the members
 * that this project calls, written from those calls. It evaluates the query bodies on the model.
 */
package org.eclipse.viatra.query.runtime.matchers.backend;

import java.util.Map;

/**
 * How a query should be evaluated; the stand-in has one way only, and reads no hint.
 */
public class QueryEvaluationHint {
  public enum BackendRequirement {
    UNSPECIFIED
  }

  /**
   * Ignores both arguments, unlike VIATRA, which chooses the backend by them.
   */
  public QueryEvaluationHint(final Map<String, Object> backendHints, final BackendRequirement requirement) {
  }
}
