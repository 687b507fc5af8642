/*
 * Stand-in for the SAN package of the SAN / SAN-T / TMDL metamodel, which no registry reachable
 * here serves: only the classes that this project's queries name.
 */
package org.modelspartiti.formalisms.san.san;

import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;
import org.modelspartiti.StandInPackage;

public final class SanPackage extends StandInPackage {
	public static final String eNS_URI = "http://www.modelspartiti.org/templates/san/san";

	public static final SanPackage eINSTANCE = new SanPackage();

	private SanPackage() {
		super("san", eNS_URI);
		addClass("Case", Case.class, CaseImpl::new);
		addClass("Place", Place.class, PlaceImpl::new);
	}

	private static final class CaseImpl extends DynamicEObjectImpl implements Case {
	}

	private static final class PlaceImpl extends DynamicEObjectImpl implements Place {
	}
}
