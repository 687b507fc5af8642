/*
 * Stand-in for the VIATRA Query runtime, which no registry reachable here serves: only the members
 * that this project calls, written from those calls. It evaluates the query bodies on the model.
 */
package org.eclipse.viatra.query.runtime.api.impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.viatra.query.runtime.api.IPatternMatch;

/**
 * The base of generated match classes.
 */
public abstract class BasePatternMatch implements IPatternMatch {
  protected static List<String> makeImmutableList(final String... names) {
    return Collections.unmodifiableList(Arrays.asList(names));
  }

  /**
   * @return a model object as its class and its place in the model, any other value as its string.
   */
  public static String prettyPrintValue(final Object value) {
    if (value instanceof EObject) {
      EObject object = (EObject) value;
      return object.eClass().getName() + "(" + EcoreUtil.getURI(object).fragment() + ")";
    }
    return String.valueOf(value);
  }
}
