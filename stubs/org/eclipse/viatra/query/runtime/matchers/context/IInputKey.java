/*
 * Stand-in for the VIATRA Query runtime, which no registry reachable here serves: only the members
 * that this project calls, written from those calls. It evaluates the query bodies on the model.
 */
package org.eclipse.viatra.query.runtime.matchers.context;

import java.util.List;
import java.util.stream.Stream;

import org.eclipse.emf.ecore.EObject;

/**
 * A relation of the model, such as the instances of a class or the values of a feature.
 */
public interface IInputKey {
  /**
   * @return the tuples of the relation among the given objects.
   */
  Stream<Object[]> tuples(List<EObject> objects);
}
