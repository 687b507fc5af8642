package ralritec.queries;

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.emf.EMFScope;
import org.modelspartiti.formalisms.san.san.Case;
import org.modelspartiti.formalisms.san.san.SanPackage;
import org.modelspartiti.formalisms.san.sant.CasesSpecificationConcrete;
import org.modelspartiti.formalisms.san.sant.SantPackage;

/**
 * A SAN-T model that a test builds, in a resource of its own, and an engine on it.
 */
final class SanModel {
  static {
    // Outside Eclipse, the metamodel packages are registered before any query is built.
    SantPackage.eINSTANCE.eClass();
  }

  /**
   * A resource with no URI and no resource set; the engine sees only its contents.
   */
  final Resource resource = new XMIResourceImpl();

  final ViatraQueryEngine engine = ViatraQueryEngine.on(new EMFScope(resource));

  static <T extends EObject> T create(final Class<T> type) {
    // Interfaces in the sant Java package come from SantPackage, all others from SanPackage; the
    // EClass must bear the interface's simple name.
    boolean sant = type.getPackageName().equals("org.modelspartiti.formalisms.san.sant");
    EClass eClass = (EClass) (sant ? SantPackage.eINSTANCE : SanPackage.eINSTANCE).getEClassifier(type.getSimpleName());
    return type.cast(EcoreUtil.create(eClass));
  }

  <T extends EObject> T add(final Class<T> type) {
    T object = create(type);
    resource.getContents().add(object);
    return object;
  }

  /**
   * @return a new CasesSpecificationConcrete holding the cases, set as the activity's casesTemplate.
   */
  @SuppressWarnings("unchecked")
  static CasesSpecificationConcrete casesTemplate(final EObject activity, final Case... cases) {
    // Features are looked up by name, so the activity's class needs a casesTemplate feature; with
    // no cases, the caseSpec stays empty.
    CasesSpecificationConcrete caseSpec = create(CasesSpecificationConcrete.class);
    ((List<Case>) caseSpec.eGet(caseSpec.eClass().getEStructuralFeature("cases"))).addAll(List.of(cases));
    activity.eSet(activity.eClass().getEStructuralFeature("casesTemplate"), caseSpec);
    return caseSpec;
  }
}
