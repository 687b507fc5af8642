/*
 * Stand-in for the VIATRA Query runtime, which no registry reachable here serves: only the members
 * that this project calls, written from those calls. It evaluates the query bodies on the model.
 */
package org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred;

import org.eclipse.viatra.query.runtime.matchers.psystem.PBody;
import org.eclipse.viatra.query.runtime.matchers.psystem.PVariable;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;

/**
 * Ties a variable of a body to a parameter of its query.
 */
public class ExportedParameter {
  private final PVariable parameterVariable;

  private final PParameter parameter;

  /**
   * Ignores body, unlike VIATRA, which adds it to the body.
   */
  public ExportedParameter(final PBody body, final PVariable parameterVariable, final PParameter parameter) {
    this.parameterVariable = parameterVariable;
    this.parameter = parameter;
  }

  public PVariable getParameterVariable() {
    return parameterVariable;
  }

  public PParameter getParameter() {
    return parameter;
  }
}
