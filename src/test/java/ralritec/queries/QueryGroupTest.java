/*
 * Checks the RalriTecQueries group: it holds exactly the nine query specifications, and its
 * getters that take an engine return the matcher that engine keeps for each query.
 */
package ralritec.queries;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.Set;

import org.junit.jupiter.api.Test;
import org.modelspartiti.formalisms.san.sant.InputArc;

class QueryGroupTest {
  private final SanModel model = new SanModel();

  private final RalriTecQueries queries = RalriTecQueries.instance();

  @Test
  void groupHoldsTheNineSpecificationsAndHandsOutTheirMatchers() {
    assertEquals(Set.of(queries.getSANTInstance(), queries.getPlaceInstance(), queries.getPlaceTemplateInstance(),
        queries.getInstantActivityInstance(), queries.getTimedActivityTemplateInstance(), queries.getInputArcInstance(),
        queries.getOutputArcInstance(), queries.getInputGateTemplateInstance(), queries.getOutputGateTemplateInstance()),
        queries.getSpecifications());
    assertEquals(9, queries.getSpecifications().size());
    // The engine stores one matcher per specification, so Matcher.on and the group getter give the
    // same object.
    assertSame(PlaceTemplateInstance.Matcher.on(model.engine), queries.getPlaceTemplateInstance(model.engine));
  }

  @Test
  void oneEngineSharesOneMatcherThatSeesTheModelAsItIsNow() {
    InputArcInstance.Matcher matcher = queries.getInputArcInstance(model.engine);
    assertEquals(0, matcher.countMatches(null));
    // The arc is added after the matcher was made, and the next two checks show that the same
    // matcher now finds it.
    InputArc arc = model.add(InputArc.class);
    assertSame(matcher, queries.getInputArcInstance(model.engine));
    assertEquals(Set.of(arc), matcher.getAllValuesOfarc());
    // A matcher belongs to one engine, so another model's engine gets a different one.
    assertNotSame(matcher, queries.getInputArcInstance(new SanModel().engine));
  }
}
