/*
 * Stand-in for the VIATRA Query runtime, which no registry reachable here serves: only the members
 * that this project calls, written from those calls. It evaluates the query bodies on the model.
 */
package org.eclipse.viatra.query.runtime.matchers.tuple;

/**
 * Makes tuples.
 */
public final class Tuples {
  private Tuples() {
  }

  public static Tuple flatTupleOf(final Object... elements) {
    return new Tuple(elements.clone());
  }
}
