/*
 * Stand-in for the SAN / SAN-T / TMDL metamodel, which no registry reachable here serves: the base
 * of its packages, each built in code with only the classes and features that this project names,
 * and registered under its namespace URI when it is first used.
 */
package org.modelspartiti;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.impl.EPackageImpl;

public abstract class StandInPackage extends EPackageImpl {
	private final Map<EClass, Supplier<DynamicEObjectImpl>> implementations = new HashMap<>();

	protected StandInPackage(String name, String nsURI) {
		super(nsURI, new Factory());
		setName(name);
		setNsPrefix(name);
		setNsURI(nsURI);
	}

	/**
	 * Adds a class whose objects the implementation makes; without one, the class is abstract.
	 */
	protected EClass addClass(String name, Class<?> type, Supplier<DynamicEObjectImpl> implementation, EClass... superTypes) {
		EClass eClass = EcoreFactory.eINSTANCE.createEClass();
		eClass.setName(name);
		eClass.setInstanceClass(type);
		eClass.setAbstract(implementation == null);
		eClass.getESuperTypes().addAll(Arrays.asList(superTypes));
		getEClassifiers().add(eClass);
		implementations.put(eClass, implementation);
		return eClass;
	}

	/**
	 * Adds a containment reference; an upper bound of -1 makes it many-valued.
	 */
	protected void addContainment(EClass owner, String name, EClass type, int upperBound) {
		EReference reference = EcoreFactory.eINSTANCE.createEReference();
		reference.setName(name);
		reference.setEType(type);
		reference.setUpperBound(upperBound);
		reference.setContainment(true);
		owner.getEStructuralFeatures().add(reference);
	}

	private static final class Factory extends EFactoryImpl {
		@Override
		public EObject create(EClass eClass) {
			DynamicEObjectImpl object = ((StandInPackage) getEPackage()).implementations.get(eClass).get();
			object.eSetClass(eClass);
			return object;
		}
	}
}
