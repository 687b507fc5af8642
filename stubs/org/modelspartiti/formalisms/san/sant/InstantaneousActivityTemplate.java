/*
 * Stand-in for the SAN-T package of the SAN / SAN-T / TMDL metamodel (see SantPackage).
 */
package org.modelspartiti.formalisms.san.sant;

import org.eclipse.emf.ecore.EObject;

public interface InstantaneousActivityTemplate extends EObject {
}
