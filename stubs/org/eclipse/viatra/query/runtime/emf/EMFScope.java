/*
 * Stand-in for the VIATRA Query runtime, which no registry reachable here serves: only the members
 * that this project calls, written from those calls. It evaluates the query bodies on the model.
 */
package org.eclipse.viatra.query.runtime.emf;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * The model that an engine sees: a ResourceSet with all its resources, a Resource, or an EObject,
 * each with everything that it contains.
 */
public class EMFScope {
  private final Notifier root;

  public EMFScope(final Notifier root) {
    this.root = root;
  }

  /**
   * @return the model's objects as they are now.
   */
  public List<EObject> getObjects() {
    List<EObject> objects = new ArrayList<>();
    EcoreUtil.getAllContents(Collections.singleton(root), true).forEachRemaining(o -> {
      if (o instanceof EObject) {
        objects.add((EObject) o);
      }
    });
    return objects;
  }
}
