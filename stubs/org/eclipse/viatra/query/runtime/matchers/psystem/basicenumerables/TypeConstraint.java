/*
 * Stand-in for the VIATRA Query runtime, which no registry reachable here serves: only the members
 * that this project calls, written from those calls. It evaluates the query bodies on the model.
 */
package org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Stream;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.viatra.query.runtime.matchers.context.IInputKey;
import org.eclipse.viatra.query.runtime.matchers.psystem.PBody;
import org.eclipse.viatra.query.runtime.matchers.psystem.PConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.PVariable;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuple;

/**
 * A tuple of variables is a tuple of a relation of the model.
 */
public class TypeConstraint extends PConstraint {
  private final Tuple variables;

  private final IInputKey key;

  public TypeConstraint(final PBody body, final Tuple variables, final IInputKey key) {
    super(body);
    this.variables = variables;
    this.key = key;
  }

  @Override
  protected Collection<PVariable> getAffectedVariables() {
    List<PVariable> affected = new ArrayList<>();
    for (int i = 0; i < variables.getSize(); i++) {
      affected.add((PVariable) variables.get(i));
    }
    return affected;
  }

  @Override
  protected Stream<Map<PVariable, Object>> extend(final Map<PVariable, Object> binding, final List<EObject> objects) {
    return key.tuples(objects).map(values -> bind(binding, values)).filter(Objects::nonNull);
  }

  /**
   * @return the binding extended by the values, or null where it holds other values already.
   */
  private Map<PVariable, Object> bind(final Map<PVariable, Object> binding, final Object[] values) {
    Map<PVariable, Object> extended = new HashMap<>(binding);
    for (int i = 0; i < values.length; i++) {
      Object bound = extended.putIfAbsent((PVariable) variables.get(i), values[i]);
      if (bound != null && !bound.equals(values[i])) {
        return null;
      }
    }
    return extended;
  }
}
