/*
 * Stand-in for the VIATRA Query runtime, which no registry reachable here serves: only the members
 * that this project calls, written from those calls. It evaluates the query bodies on the model.
 */
package org.eclipse.viatra.query.runtime.api;

import java.util.List;

/**
 * A (possibly partial) substitution of a pattern's parameters.
 */
public interface IPatternMatch {
  IQuerySpecification<?> specification();

  String patternName();

  List<String> parameterNames();

  Object get(String parameterName);

  Object get(int index);

  boolean set(String parameterName, Object newValue);

  boolean isMutable();

  Object[] toArray();

  IPatternMatch toImmutable();

  String prettyPrint();
}
