/*
 * Stand-in for the VIATRA Query runtime, which no registry reachable here serves: only the members
 * that this project calls, written from those calls. It evaluates the query bodies on the model.
 */
package org.eclipse.viatra.query.runtime.api.impl;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import org.eclipse.viatra.query.runtime.api.IQuerySpecification;

/**
 * A group of query specifications.
 */
public abstract class BaseGeneratedPatternGroup {
  protected final Set<IQuerySpecification<?>> querySpecifications = new LinkedHashSet<>();

  public Set<IQuerySpecification<?>> getSpecifications() {
    return Collections.unmodifiableSet(querySpecifications);
  }
}
