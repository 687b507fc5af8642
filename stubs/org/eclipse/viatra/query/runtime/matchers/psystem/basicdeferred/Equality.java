/*
 * Stand-in for the VIATRA Query runtime, which no registry reachable here serves: only the members
 * that this project calls, written from those calls. It evaluates the query bodies on the model.
 */
package org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Stream;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.viatra.query.runtime.matchers.psystem.PBody;
import org.eclipse.viatra.query.runtime.matchers.psystem.PConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.PVariable;

/**
 * Two variables hold the same value.
 */
public class Equality extends PConstraint {
  private final PVariable who;

  private final PVariable withWhom;

  public Equality(final PBody body, final PVariable who, final PVariable withWhom) {
    super(body);
    this.who = who;
    this.withWhom = withWhom;
  }

  @Override
  protected Collection<PVariable> getAffectedVariables() {
    return List.of(who, withWhom);
  }

  @Override
  protected boolean isDeferred() {
    return true;
  }

  @Override
  protected Stream<Map<PVariable, Object>> extend(final Map<PVariable, Object> binding, final List<EObject> objects) {
    Object value = binding.getOrDefault(who, binding.get(withWhom));
    Map<PVariable, Object> extended = new HashMap<>(binding);
    extended.putIfAbsent(who, value);
    extended.putIfAbsent(withWhom, value);
    return Objects.equals(extended.get(who), extended.get(withWhom)) ? Stream.of(extended) : Stream.empty();
  }
}
