/*
 * Loads the model named by args[0] into one ResourceSet and runs every specification of the group
 * through a VIATRA engine scoped to that set. Then it adds a new ParamList resource to the same
 * set and writes it as XMI to standard output. The package and factory registrations must come
 * before the load, or the file cannot be parsed.
 */
package ralritec.example;

import java.io.IOException;
import java.util.Collection;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.emf.EMFScope;
import org.modelspartiti.formalisms.san.sant.SantPackage;
import org.modelspartiti.infrastructure.tmdl.core.Assignment;
import org.modelspartiti.infrastructure.tmdl.core.CorePackage;

import paramlist.ParamList;
import paramlist.ParamlistFactory;
import ralritec.queries.RalriTecQueries;

/**
 * Runs the queries of {@link RalriTecQueries} on the SAN-T model in the XMI file that the argument
 * names, printing each query's matches, then prints a ParamList saved as XMI.
 */
public final class Example {
  private Example() {
  }

  public static void main(final String[] args) throws IOException {
    // Outside Eclipse, the metamodel packages and the XMI format are registered by hand.
    SantPackage.eINSTANCE.eClass();
    Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put("xmi", new XMIResourceFactoryImpl());

    ResourceSet resourceSet = new ResourceSetImpl();
    // A missing argument throws ArrayIndexOutOfBoundsException. With loadOnDemand true, the file
    // is parsed at once, and a read failure surfaces as an exception.
    resourceSet.getResource(URI.createFileURI(args[0]), true);
    ViatraQueryEngine engine = ViatraQueryEngine.on(new EMFScope(resourceSet));
    for (IQuerySpecification<?> specification : RalriTecQueries.instance().getSpecifications()) {
      Collection<? extends IPatternMatch> matches = engine.getMatcher(specification).getAllMatches();
      System.out.println(specification.getFullyQualifiedName() + ": " + matches.size() + " matches");
      // Match order from the engine is not fixed, so sorting the printed strings keeps the output
      // stable between runs.
      matches.stream().map(IPatternMatch::prettyPrint).sorted().forEach(match -> System.out.println("  " + match));
    }

    ParamList paramList = ParamlistFactory.eINSTANCE.createParamList();
    for (int i = 0; i < 2; i++) {
      // EcoreUtil.create builds each Assignment from its EClass, giving two empty assignments held
      // by the containment list.
      paramList.getAssignments().add((Assignment) EcoreUtil.create(CorePackage.eINSTANCE.getAssignment()));
    }
    // The ".xmi" extension selects the registered XMI factory. Because the save goes to
    // System.out, no file of that name is written.
    Resource resource = resourceSet.createResource(URI.createURI("paramlist.xmi"));
    resource.getContents().add(paramList);
    resource.save(System.out, null);
  }
}
