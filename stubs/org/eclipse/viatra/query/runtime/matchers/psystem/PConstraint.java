/*
 * Stand-in for the VIATRA Query runtime, which no registry reachable here serves: only the members
 * that this project calls, written from those calls. It evaluates the query bodies on the model.
 */
package org.eclipse.viatra.query.runtime.matchers.psystem;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.eclipse.emf.ecore.EObject;

/**
 * A constraint of a body, which adds itself to the body.
 */
public abstract class PConstraint {
  protected PConstraint(final PBody body) {
    body.constraints.add(this);
  }

  /**
   * @return the variables that the constraint binds or checks.
   */
  protected abstract Collection<PVariable> getAffectedVariables();

  /**
   * @return whether the constraint only checks or copies values that other constraints bind, and
   *     so waits until one of its variables is bound.
   */
  protected boolean isDeferred() {
    return false;
  }

  /**
   * @return the bindings, each extending the given one, that satisfy the constraint in the model.
   */
  protected abstract Stream<Map<PVariable, Object>> extend(Map<PVariable, Object> binding, List<EObject> objects);
}
