/*
 * Groups nine query specifications into one VIATRA pattern group. The group is held as a lazily
 * created static singleton: instance() builds it on first call, and the private constructor
 * registers every specification. For each pattern there are two accessors. One returns the
 * specification singleton, and the other returns a matcher bound to a given engine through that
 * specification's Matcher.on, which reuses a matcher the engine already holds.
 */
package ralritec.queries;

import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedPatternGroup;

/**
 * A pattern group formed of the ralritec query specifications.
 * 
 */
@SuppressWarnings("all")
public final class RalriTecQueries extends BaseGeneratedPatternGroup {
  /**
   * Access the pattern group.
   * 
   */
  public static RalriTecQueries instance() {
    // The group is built on the first call only; every later call returns the same object.
    if (INSTANCE == null) {
    	INSTANCE = new RalriTecQueries();
    }
    return INSTANCE;
  }
  
  private static RalriTecQueries INSTANCE;
  
  /**
   * Each specification is added to the inherited querySpecifications collection, which is what the
   * base group uses as its contents.
   */
  private RalriTecQueries() {
    querySpecifications.add(SANTInstance.instance());
    querySpecifications.add(PlaceInstance.instance());
    querySpecifications.add(PlaceTemplateInstance.instance());
    querySpecifications.add(InstantActivityInstance.instance());
    querySpecifications.add(TimedActivityTemplateInstance.instance());
    querySpecifications.add(InputArcInstance.instance());
    querySpecifications.add(OutputArcInstance.instance());
    querySpecifications.add(InputGateTemplateInstance.instance());
    querySpecifications.add(OutputGateTemplateInstance.instance());
  }
  
  /**
   * Returns the specification itself, with no engine involved.
   */
  public SANTInstance getSANTInstance() {
    return SANTInstance.instance();
  }
  
  /**
   * Returns the engine's existing matcher for this pattern, or has the engine create one, so
   * repeated calls on the same engine yield the same matcher.
   */
  public SANTInstance.Matcher getSANTInstance(final ViatraQueryEngine engine) {
    return SANTInstance.Matcher.on(engine);
  }
  
  public PlaceInstance getPlaceInstance() {
    return PlaceInstance.instance();
  }
  
  public PlaceInstance.Matcher getPlaceInstance(final ViatraQueryEngine engine) {
    return PlaceInstance.Matcher.on(engine);
  }
  
  public PlaceTemplateInstance getPlaceTemplateInstance() {
    return PlaceTemplateInstance.instance();
  }
  
  public PlaceTemplateInstance.Matcher getPlaceTemplateInstance(final ViatraQueryEngine engine) {
    return PlaceTemplateInstance.Matcher.on(engine);
  }
  
  public InstantActivityInstance getInstantActivityInstance() {
    return InstantActivityInstance.instance();
  }
  
  public InstantActivityInstance.Matcher getInstantActivityInstance(final ViatraQueryEngine engine) {
    return InstantActivityInstance.Matcher.on(engine);
  }
  
  public TimedActivityTemplateInstance getTimedActivityTemplateInstance() {
    return TimedActivityTemplateInstance.instance();
  }
  
  public TimedActivityTemplateInstance.Matcher getTimedActivityTemplateInstance(final ViatraQueryEngine engine) {
    return TimedActivityTemplateInstance.Matcher.on(engine);
  }
  
  public InputArcInstance getInputArcInstance() {
    return InputArcInstance.instance();
  }
  
  public InputArcInstance.Matcher getInputArcInstance(final ViatraQueryEngine engine) {
    return InputArcInstance.Matcher.on(engine);
  }
  
  public OutputArcInstance getOutputArcInstance() {
    return OutputArcInstance.instance();
  }
  
  public OutputArcInstance.Matcher getOutputArcInstance(final ViatraQueryEngine engine) {
    return OutputArcInstance.Matcher.on(engine);
  }
  
  public InputGateTemplateInstance getInputGateTemplateInstance() {
    return InputGateTemplateInstance.instance();
  }
  
  public InputGateTemplateInstance.Matcher getInputGateTemplateInstance(final ViatraQueryEngine engine) {
    return InputGateTemplateInstance.Matcher.on(engine);
  }
  
  public OutputGateTemplateInstance getOutputGateTemplateInstance() {
    return OutputGateTemplateInstance.instance();
  }
  
  public OutputGateTemplateInstance.Matcher getOutputGateTemplateInstance(final ViatraQueryEngine engine) {
    return OutputGateTemplateInstance.Matcher.on(engine);
  }
}
