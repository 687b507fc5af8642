/*
 * Stand-in for the VIATRA Query runtime, which no registry reachable here serves: only the members
 * that this project calls, written from those calls. It evaluates the query bodies on the model.
 */
package org.eclipse.viatra.query.runtime.api.impl;

import java.util.List;
import java.util.Set;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.viatra.query.runtime.matchers.backend.QueryEvaluationHint;
import org.eclipse.viatra.query.runtime.matchers.psystem.PBody;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PVisibility;

/**
 * A query: its parameters and its bodies, whose constraints name metamodel classes and features
 * of the packages in the EMF package registry.
 */
public abstract class BaseGeneratedEMFPQuery {
  private Set<PBody> bodies;

  /**
   * The visibility is dropped in this stub; VIATRA's query keeps it.
   */
  protected BaseGeneratedEMFPQuery(final PVisibility visibility) {
  }

  public abstract String getFullyQualifiedName();

  public abstract List<String> getParameterNames();

  public abstract List<PParameter> getParameters();

  public abstract Set<PBody> doGetContainedBodies();

  /**
   * @return the bodies, built on the first call; the query matches what any one of them matches.
   */
  public synchronized Set<PBody> getBodies() {
    if (bodies == null) {
      bodies = doGetContainedBodies();
    }
    return bodies;
  }

  /**
   * The stand-in has one way of evaluating a query, so it takes no hints.
   */
  protected void setEvaluationHints(final QueryEvaluationHint hints) {
  }

  protected EClassifier getClassifierLiteral(final String packageUri, final String className) {
    EPackage ePackage = EPackage.Registry.INSTANCE.getEPackage(packageUri);
    EClassifier classifier = ePackage == null ? null : ePackage.getEClassifier(className);
    if (classifier == null) {
      throw new IllegalStateException("No class " + className + " in a registered package " + packageUri);
    }
    return classifier;
  }

  /**
   * @return the classifier, or null where getClassifierLiteral would throw.
   */
  protected EClassifier getClassifierLiteralSafe(final String packageUri, final String className) {
    try {
      return getClassifierLiteral(packageUri, className);
    } catch (IllegalStateException e) {
      return null;
    }
  }

  protected EStructuralFeature getFeatureLiteral(final String packageUri, final String className, final String featureName) {
    EStructuralFeature feature = ((EClass) getClassifierLiteral(packageUri, className)).getEStructuralFeature(featureName);
    if (feature == null) {
      throw new IllegalStateException("No feature " + featureName + " in class " + className + " of " + packageUri);
    }
    return feature;
  }
}
