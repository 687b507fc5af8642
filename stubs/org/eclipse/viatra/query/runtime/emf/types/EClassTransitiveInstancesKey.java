/*
 * Stand-in for the VIATRA Query runtime, which no registry reachable here serves: only the members
 * that this project calls, written from those calls. It evaluates the query bodies on the model.
 */
package org.eclipse.viatra.query.runtime.emf.types;

import java.util.List;
import java.util.stream.Stream;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.viatra.query.runtime.matchers.context.IInputKey;

/**
 * The instances of a class, those of its subclasses included.
 */
public class EClassTransitiveInstancesKey implements IInputKey {
  private final EClass eClass;

  public EClassTransitiveInstancesKey(final EClass eClass) {
    this.eClass = eClass;
  }

  @Override
  public Stream<Object[]> tuples(final List<EObject> objects) {
    return objects.stream().filter(o -> eClass.isSuperTypeOf(o.eClass())).map(o -> new Object[] {o});
  }
}
