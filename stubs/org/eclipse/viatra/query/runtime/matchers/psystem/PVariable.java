/*
 * Stand-in for the VIATRA Query runtime, which no registry reachable here serves: only the members
 * that this project calls, written from those calls. It evaluates the query bodies on the model.
 */
package org.eclipse.viatra.query.runtime.matchers.psystem;

/**
 * A variable of a body, named in the body that holds it.
 */
public class PVariable {
  PVariable() {
  }
}
