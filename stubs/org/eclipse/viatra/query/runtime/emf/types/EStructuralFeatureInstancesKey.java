/*
 * Stand-in for the VIATRA Query runtime, which no registry reachable here serves: only the members
 * that this project calls, written from those calls. It evaluates the query bodies on the model.
 */
package org.eclipse.viatra.query.runtime.emf.types;

import java.util.List;
import java.util.stream.Stream;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.viatra.query.runtime.matchers.context.IInputKey;

/**
 * The (source, value) pairs of a feature; a many-valued feature gives one pair for each element.
 */
public class EStructuralFeatureInstancesKey implements IInputKey {
  private final EStructuralFeature feature;

  public EStructuralFeatureInstancesKey(final EStructuralFeature feature) {
    this.feature = feature;
  }

  @Override
  public Stream<Object[]> tuples(final List<EObject> objects) {
    return objects.stream().filter(o -> o.eClass().getEAllStructuralFeatures().contains(feature))
        .flatMap(o -> values(o).map(value -> new Object[] {o, value}));
  }

  private Stream<?> values(final EObject source) {
    Object value = source.eGet(feature);
    return feature.isMany() ? ((List<?>) value).stream() : Stream.ofNullable(value);
  }
}
