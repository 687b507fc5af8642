/*
 * Stand-in for the SAN-T package of the SAN / SAN-T / TMDL metamodel, which no registry reachable
 * here serves: only the classes and features that this project's queries name. An activity holds
 * its casesTemplate, and a CasesSpecificationConcrete its cases, by containment.
 */
package org.modelspartiti.formalisms.san.sant;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;
import org.modelspartiti.StandInPackage;
import org.modelspartiti.formalisms.san.san.SanPackage;

public final class SantPackage extends StandInPackage {
	public static final String eNS_URI = "http://www.modelspartiti.org/templates/san/sant";

	public static final SantPackage eINSTANCE = new SantPackage();

	private SantPackage() {
		super("sant", eNS_URI);
		addClass("SANT", SANT.class, SANTImpl::new);
		addClass("PlaceTemplate", PlaceTemplate.class, PlaceTemplateImpl::new);
		EClass activityTemplate = addClass("ActivityTemplate", null, null);
		addClass("InstantaneousActivityTemplate", InstantaneousActivityTemplate.class, InstantaneousActivityTemplateImpl::new, activityTemplate);
		addClass("TimedActivityTemplate", TimedActivityTemplate.class, TimedActivityTemplateImpl::new, activityTemplate);
		EClass casesSpecification = addClass("CasesSpecification", null, null);
		EClass casesSpecificationConcrete = addClass("CasesSpecificationConcrete", CasesSpecificationConcrete.class, CasesSpecificationConcreteImpl::new, casesSpecification);
		addClass("InputArc", InputArc.class, InputArcImpl::new);
		addClass("OutputArc", OutputArc.class, OutputArcImpl::new);
		addClass("InputGateTemplate", InputGateTemplate.class, InputGateTemplateImpl::new);
		addClass("OutputGateTemplate", OutputGateTemplate.class, OutputGateTemplateImpl::new);
		addContainment(activityTemplate, "casesTemplate", casesSpecification, 1);
		addContainment(casesSpecificationConcrete, "cases", (EClass) SanPackage.eINSTANCE.getEClassifier("Case"), -1);
	}

	private static final class SANTImpl extends DynamicEObjectImpl implements SANT {
	}

	private static final class PlaceTemplateImpl extends DynamicEObjectImpl implements PlaceTemplate {
	}

	private static final class InstantaneousActivityTemplateImpl extends DynamicEObjectImpl implements InstantaneousActivityTemplate {
	}

	private static final class TimedActivityTemplateImpl extends DynamicEObjectImpl implements TimedActivityTemplate {
	}

	private static final class CasesSpecificationConcreteImpl extends DynamicEObjectImpl implements CasesSpecificationConcrete {
	}

	private static final class InputArcImpl extends DynamicEObjectImpl implements InputArc {
	}

	private static final class OutputArcImpl extends DynamicEObjectImpl implements OutputArc {
	}

	private static final class InputGateTemplateImpl extends DynamicEObjectImpl implements InputGateTemplate {
	}

	private static final class OutputGateTemplateImpl extends DynamicEObjectImpl implements OutputGateTemplate {
	}
}
