/*
 * Stand-in for the TMDL core package of the SAN / SAN-T / TMDL metamodel, which no registry
 * reachable here serves: only the class Assignment, which paramlist's ParamList holds.
 */
package org.modelspartiti.infrastructure.tmdl.core;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;
import org.modelspartiti.StandInPackage;

public final class CorePackage extends StandInPackage {
	public static final String eNS_URI = "http://www.modelspartiti.org/infrastructure/tmdl/core";

	public static final CorePackage eINSTANCE = new CorePackage();

	private final EClass assignment;

	private CorePackage() {
		super("core", eNS_URI);
		assignment = addClass("Assignment", Assignment.class, AssignmentImpl::new);
	}

	public EClass getAssignment() {
		return assignment;
	}

	private static final class AssignmentImpl extends DynamicEObjectImpl implements Assignment {
	}
}
