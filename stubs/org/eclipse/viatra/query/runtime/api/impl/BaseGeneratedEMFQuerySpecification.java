/*
 * Stand-in for the VIATRA Query runtime, which no registry reachable here serves: only the members
 * that this project calls, written from those calls. It evaluates the query bodies on the model.
 */
package org.eclipse.viatra.query.runtime.api.impl;

import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;

/**
 * The base of generated query specifications, each holding its query.
 */
public abstract class BaseGeneratedEMFQuerySpecification<M extends BaseMatcher<?>> implements IQuerySpecification<M> {
  private final BaseGeneratedEMFPQuery query;

  protected BaseGeneratedEMFQuerySpecification(final BaseGeneratedEMFPQuery query) {
    this.query = query;
  }

  /**
   * @return the error to throw when the specification could not be initialized.
   */
  protected static RuntimeException processInitializerError(final ExceptionInInitializerError err) {
    return new IllegalStateException("The query specification could not be initialized", err.getCause());
  }

  /**
   * Builds the query's bodies, so a metamodel class that cannot be found fails here.
   */
  protected void ensureInitializedInternal() {
    query.getBodies();
  }

  protected abstract M instantiate(ViatraQueryEngine engine);

  @Override
  public BaseGeneratedEMFPQuery getInternalQueryRepresentation() {
    return query;
  }

  @Override
  public String getFullyQualifiedName() {
    return query.getFullyQualifiedName();
  }
}
