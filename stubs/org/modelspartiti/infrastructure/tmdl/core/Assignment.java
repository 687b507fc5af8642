/*
 * Stand-in for the TMDL core package of the SAN / SAN-T / TMDL metamodel (see CorePackage).
 */
package org.modelspartiti.infrastructure.tmdl.core;

import org.eclipse.emf.ecore.EObject;

public interface Assignment extends EObject {
}
