/*
 * Checks the generated ParamList model code from outside: the assignments reference holds core
 * Assignment objects as their container, can be read, replaced and unset reflectively, and
 * survives an XMI save and load. The generated switch and adapter factory are then tried on a
 * ParamList and on a foreign Assignment. JUnit makes a new test instance per method, so each test
 * starts from a fresh paramList and an uncontained assignment.
 */
package paramlist;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.jupiter.api.Test;
import org.modelspartiti.infrastructure.tmdl.core.Assignment;
import org.modelspartiti.infrastructure.tmdl.core.CorePackage;

import paramlist.util.ParamlistAdapterFactory;
import paramlist.util.ParamlistSwitch;

class ParamlistTest {
  private final ParamList paramList = ParamlistFactory.eINSTANCE.createParamList();

  private final Assignment assignment = (Assignment) EcoreUtil.create(CorePackage.eINSTANCE.getAssignment());

  @Test
  void paramListHoldsAssignmentsAndSavesAndLoadsAsXmi() throws IOException {
    paramList.getAssignments().add(assignment);
    // Adding to the containment list sets the container, which the unset at the end of the test
    // relies on to detach objects.
    assertSame(paramList, assignment.eContainer());
    Assignment other = (Assignment) EcoreUtil.create(CorePackage.eINSTANCE.getAssignment());
    // The reflective set replaces the whole list with these two elements in this order, keeping
    // assignment first.
    paramList.eSet(ParamlistPackage.eINSTANCE.getParamList_Assignments(), List.of(assignment, other));
    assertEquals(List.of(assignment, other), paramList.eGet(ParamlistPackage.Literals.PARAM_LIST__ASSIGNMENTS));
    assertTrue(paramList.eIsSet(ParamlistPackage.Literals.PARAM_LIST__ASSIGNMENTS));

    ResourceSetImpl resourceSet = new ResourceSetImpl();
    // Maps the "xmi" extension to the XMI factory so that createResource can make resources for
    // the saved.xmi and loaded.xmi URIs below.
    resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("xmi", new XMIResourceFactoryImpl());
    Resource saved = resourceSet.createResource(URI.createURI("saved.xmi"));
    saved.getContents().add(paramList);
    ByteArrayOutputStream xmi = new ByteArrayOutputStream();
    // Saving writes paramList and its contained assignments into the byte stream, which the second
    // resource then reads back.
    saved.save(xmi, null);
    Resource loaded = resourceSet.createResource(URI.createURI("loaded.xmi"));
    loaded.load(new ByteArrayInputStream(xmi.toByteArray()), null);
    ParamList copy = (ParamList) loaded.getContents().get(0);
    assertEquals(2, copy.getAssignments().size());
    // The loaded element's class is the very Assignment EClass of the core package.
    assertSame(CorePackage.eINSTANCE.getAssignment(), copy.getAssignments().get(0).eClass());

    // Unsetting empties the containment list, so other loses its container.
    paramList.eUnset(ParamlistPackage.Literals.PARAM_LIST__ASSIGNMENTS);
    assertFalse(paramList.eIsSet(ParamlistPackage.Literals.PARAM_LIST__ASSIGNMENTS));
    assertNull(other.eContainer());
  }

  @Test
  void switchReachesTheParamListCaseAndOtherwiseTheDefault() {
    ParamlistSwitch<String> modelSwitch = new ParamlistSwitch<String>() {
      @Override
      public String caseParamList(final ParamList object) {
        return "param list";
      }

      @Override
      public String defaultCase(final EObject object) {
        return "default";
      }
    };
    assertEquals("param list", modelSwitch.doSwitch(paramList));
    // An Assignment lies outside the ParamList package, so no case method applies and the switch
    // answers with defaultCase.
    assertEquals("default", modelSwitch.doSwitch(assignment));
  }

  @Test
  void adapterFactoryAdaptsTheModelsObjectsOnly() {
    Adapter adapter = new AdapterImpl();
    ParamlistAdapterFactory factory = new ParamlistAdapterFactory() {
      @Override
      public Adapter createParamListAdapter() {
        return adapter;
      }
    };
    assertTrue(factory.isFactoryForType(ParamlistPackage.eINSTANCE));
    assertTrue(factory.isFactoryForType(paramList));
    // The factory takes this model's package and its objects, but not the Assignment of the core
    // package.
    assertFalse(factory.isFactoryForType(assignment));
    // Adapting with the package as type creates the overridden adapter and attaches it to the
    // object, as the next line checks.
    assertSame(adapter, factory.adapt(paramList, ParamlistPackage.eINSTANCE));
    assertTrue(paramList.eAdapters().contains(adapter));
  }
}
