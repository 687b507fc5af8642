/*
 * Stand-in for the VIATRA Query runtime, which no registry reachable here serves: only the members
 * that this project calls, written from those calls. It evaluates the query bodies on the model.
 */
package org.eclipse.viatra.query.runtime.matchers.psystem.queries;

import org.eclipse.viatra.query.runtime.matchers.context.IInputKey;

/**
 * A parameter of a query; the body's constraints give its type, and its place in the query's list
 * of parameters its position.
 */
public class PParameter {
  /**
   * Ignores all arguments, unlike VIATRA, which keeps them.
   */
  public PParameter(final String name, final String typeName, final IInputKey declaredUnaryType, final PParameterDirection direction) {
  }
}
