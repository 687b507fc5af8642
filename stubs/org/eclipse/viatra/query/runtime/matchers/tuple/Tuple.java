/*
 * Stand-in for the VIATRA Query runtime, which no registry reachable here serves: only the members
 * that this project calls, written from those calls. It evaluates the query bodies on the model.
 */
package org.eclipse.viatra.query.runtime.matchers.tuple;

import java.util.Arrays;

/**
 * An ordered, unchangeable tuple of values, equal to another one with equal values.
 */
public final class Tuple {
  private final Object[] elements;

  Tuple(final Object[] elements) {
    this.elements = elements;
  }

  public int getSize() {
    return elements.length;
  }

  public Object get(final int index) {
    return elements[index];
  }

  @Override
  public boolean equals(final Object obj) {
    return obj instanceof Tuple && Arrays.equals(elements, ((Tuple) obj).elements);
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(elements);
  }
}
