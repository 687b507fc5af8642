/*
 * Stand-in for the SAN package of the SAN / SAN-T / TMDL metamodel (see SanPackage).
 */
package org.modelspartiti.formalisms.san.san;

import org.eclipse.emf.ecore.EObject;

public interface Case extends EObject {
}
