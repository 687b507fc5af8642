/*
 * Stand-in for the VIATRA Query runtime, which no registry reachable here serves: only the members
 * that this project calls, written from those calls. It evaluates the query bodies on the model.
 */
package org.eclipse.viatra.query.runtime.matchers.psystem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFPQuery;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.ExportedParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuple;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuples;

/**
 * One body of a query: variables that all of its constraints hold for at once.
 */
public class PBody {
  private final BaseGeneratedEMFPQuery query;

  private final Map<String, PVariable> variables = new HashMap<>();

  final List<PConstraint> constraints = new ArrayList<>();

  private List<ExportedParameter> symbolicParameters = new ArrayList<>();

  public PBody(final BaseGeneratedEMFPQuery query) {
    this.query = query;
  }

  public PVariable getOrCreateVariableByName(final String name) {
    return variables.computeIfAbsent(name, n -> new PVariable());
  }

  public void setSymbolicParameters(final List<ExportedParameter> symbolicParameters) {
    this.symbolicParameters = symbolicParameters;
  }

  /**
   * @param parameters the values of the query's parameters in their order; a null or missing entry
   *     leaves its parameter free.
   * @return the tuples of the parameters' values that the body matches in the given objects.
   */
  public Stream<Tuple> evaluate(final Object[] parameters, final List<EObject> objects) {
    List<PParameter> declared = query.getParameters();
    PVariable[] exported = new PVariable[declared.size()];
    Map<PVariable, Object> binding = new HashMap<>();
    for (ExportedParameter parameter : symbolicParameters) {
      int position = declared.indexOf(parameter.getParameter());
      exported[position] = parameter.getParameterVariable();
      if (position < parameters.length && parameters[position] != null) {
        binding.put(exported[position], parameters[position]);
      }
    }
    Stream<Map<PVariable, Object>> bindings = Stream.of(binding);
    // Each step takes a constraint on a variable bound already, where there is one, so that the
    // bindings are narrowed step by step and not multiplied by every instance of a class first.
    Set<PVariable> bound = new HashSet<>(binding.keySet());
    List<PConstraint> remaining = new ArrayList<>(constraints);
    while (!remaining.isEmpty()) {
      PConstraint constraint = remaining.stream().filter(c -> !Collections.disjoint(c.getAffectedVariables(), bound)).findFirst()
          .orElseGet(() -> remaining.stream().filter(c -> !c.isDeferred()).findFirst().orElse(remaining.get(0)));
      remaining.remove(constraint);
      bound.addAll(constraint.getAffectedVariables());
      bindings = bindings.flatMap(b -> constraint.extend(b, objects));
    }
    return bindings.map(b -> Tuples.flatTupleOf(Arrays.stream(exported).map(b::get).toArray()));
  }
}
