/*
 * Runs each of the nine queries of the RalriTecQueries group on one SAN-T model and compares the
 * result with the objects put in it. Before each test, buildModel adds two roots of each of eight
 * classes to the model's resource and records them by class in objects. It then gives two instant
 * activities case specifications, one holding cases 0 and 1 and one holding case 2, and adds two
 * more that must not match. The helpers all and first read that map, so a test can state the
 * expected match set or bind a parameter to a known object.
 */
package ralritec.queries;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.emf.EMFScope;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.modelspartiti.formalisms.san.san.Case;
import org.modelspartiti.formalisms.san.san.Place;
import org.modelspartiti.formalisms.san.sant.CasesSpecificationConcrete;
import org.modelspartiti.formalisms.san.sant.InputArc;
import org.modelspartiti.formalisms.san.sant.InputGateTemplate;
import org.modelspartiti.formalisms.san.sant.InstantaneousActivityTemplate;
import org.modelspartiti.formalisms.san.sant.OutputArc;
import org.modelspartiti.formalisms.san.sant.OutputGateTemplate;
import org.modelspartiti.formalisms.san.sant.PlaceTemplate;
import org.modelspartiti.formalisms.san.sant.SANT;
import org.modelspartiti.formalisms.san.sant.TimedActivityTemplate;

/**
 * Each query on a model that holds two objects of every class, and activities with their cases.
 */
class QueriesTest {
  private final SanModel model = new SanModel();

  private final RalriTecQueries queries = RalriTecQueries.instance();

  /**
   * Maps each class to the two objects added for it, in the order added.
   */
  private final Map<Class<?>, List<EObject>> objects = new HashMap<>();

  private InstantaneousActivityTemplate activity1;

  private InstantaneousActivityTemplate activity2;

  private CasesSpecificationConcrete caseSpec1;

  private CasesSpecificationConcrete caseSpec2;

  /**
   * Four cases: 0 and 1 go to activity1, 2 to activity2 and 3 to the first timed activity.
   */
  private final List<Case> cases = new ArrayList<>();

  @BeforeEach
  void buildModel() {
    for (Class<? extends EObject> type : List.of(SANT.class, Place.class, PlaceTemplate.class, TimedActivityTemplate.class,
        InputArc.class, OutputArc.class, InputGateTemplate.class, OutputGateTemplate.class)) {
      // The two add calls make two distinct root objects of the class in the resource.
      objects.put(type, List.of(model.add(type), model.add(type)));
    }
    for (int i = 0; i < 4; i++) {
      cases.add(SanModel.create(Case.class));
    }
    activity1 = model.add(InstantaneousActivityTemplate.class);
    caseSpec1 = SanModel.casesTemplate(activity1, cases.get(0), cases.get(1));
    activity2 = model.add(InstantaneousActivityTemplate.class);
    caseSpec2 = SanModel.casesTemplate(activity2, cases.get(2));
    // Neither an activity whose caseSpec has no cases, nor a timed activity with cases, matches.
    SanModel.casesTemplate(model.add(InstantaneousActivityTemplate.class));
    // That timed activity still counts as a plain match of the timed activity query.
    SanModel.casesTemplate(first(TimedActivityTemplate.class), cases.get(3));
  }

  @SuppressWarnings("unchecked")
  private <T> Set<T> all(final Class<T> type) {
    // A set copy makes comparisons ignore order; the cast is unchecked because the map stores
    // EObject lists.
    return Set.copyOf((List<T>) objects.get(type));
  }

  private <T> T first(final Class<T> type) {
    return type.cast(objects.get(type).get(0));
  }

  @Test
  void findsEverySANTOrChecksAGivenOne() throws IOException {
    SANTInstance.Matcher matcher = queries.getSANTInstance(model.engine);
    assertEquals(all(SANT.class), matcher.getAllValuesOfsant());
    assertTrue(matcher.hasMatch(first(SANT.class)));
    // An SANT that is created but never added to the resource lies outside the engine's scope, so
    // it has no match.
    assertFalse(matcher.hasMatch(SanModel.create(SANT.class)));
    // The model saved as XMI and loaded again.
    ByteArrayOutputStream xmi = new ByteArrayOutputStream();
    model.resource.save(xmi, null);
    Resource loaded = new XMIResourceImpl();
    loaded.load(new ByteArrayInputStream(xmi.toByteArray()), null);
    // The loaded resource gets an engine of its own; with the parameter left unbound, both saved
    // SANT roots are counted.
    assertEquals(2, queries.getSANTInstance(ViatraQueryEngine.on(new EMFScope(loaded))).countMatches(null));
  }

  @Test
  void findsEveryPlace() {
    PlaceInstance.Matcher matcher = queries.getPlaceInstance(model.engine);
    assertEquals(all(Place.class), matcher.getAllMatches(null).stream().map(PlaceInstance.Match::getPlace).collect(Collectors.toSet()));
    // Binding one place yields exactly its one match.
    assertEquals(1, matcher.countMatches(first(Place.class)));
  }

  @Test
  void findsEveryPlaceTemplate() {
    PlaceTemplateInstance.Matcher matcher = queries.getPlaceTemplateInstance(model.engine);
    assertEquals(all(PlaceTemplate.class), matcher.streamAllValuesOfplace().collect(Collectors.toSet()));
    assertEquals(first(PlaceTemplate.class), matcher.getOneArbitraryMatch(first(PlaceTemplate.class)).get().getPlace());
  }

  @Test
  void findsEachActivityWithItsCaseSpecAndEachOfItsCases() {
    // Three matches are expected: activity1 with each of cases 0 and 1, and activity2 with case 2.
    // The activity with an empty case specification and the timed activity add none.
    assertEquals(Set.of(InstantActivityInstance.Match.newMatch(activity1, caseSpec1, cases.get(0)),
        InstantActivityInstance.Match.newMatch(activity1, caseSpec1, cases.get(1)),
        InstantActivityInstance.Match.newMatch(activity2, caseSpec2, cases.get(2))),
        queries.getInstantActivityInstance(model.engine).getAllMatches(null, null, null));
  }

  @Test
  void findsTheActivityMatchesOfAModelOfManyActivitiesInTime() {
    SanModel large = new SanModel();
    for (int i = 0; i < 60; i++) {
      SanModel.casesTemplate(large.add(InstantaneousActivityTemplate.class), SanModel.create(Case.class), SanModel.create(Case.class));
    }
    // Sixty activities with two cases each give 60 × 2 = 120 matches; the count runs in another
    // thread and fails if it takes longer than ten seconds.
    assertTimeoutPreemptively(Duration.ofSeconds(10), () -> assertEquals(120, queries.getInstantActivityInstance(large.engine).countMatches(null, null, null)));
  }

  @Test
  void boundActivityCaseSpecOrCasesNarrowTheActivityMatches() {
    InstantActivityInstance.Matcher matcher = queries.getInstantActivityInstance(model.engine);
    // Binding activity1 leaves its two cases, so two matches.
    assertEquals(2, matcher.countMatches(activity1, null, null));
    assertEquals(Set.of(activity2), matcher.getAllValuesOfactivity(caseSpec2, null));
    // Case 1 belongs only to caseSpec1.
    assertEquals(Set.of(caseSpec1), matcher.getAllValuesOfcaseSpec(null, cases.get(1)));
    assertEquals(Set.of(cases.get(0), cases.get(1)), matcher.getAllValuesOfcases(activity1, caseSpec1));
    // caseSpec1 belongs to activity1 and case 2 belongs to caseSpec2, so neither this mixed
    // binding nor the next one matches.
    assertFalse(matcher.hasMatch(activity2, caseSpec1, null));
    assertFalse(matcher.hasMatch(activity1, caseSpec1, cases.get(2)));
  }

  @Test
  void findsEveryTimedActivityTemplate() {
    TimedActivityTemplateInstance.Matcher matcher = queries.getTimedActivityTemplateInstance(model.engine);
    assertEquals(all(TimedActivityTemplate.class), matcher.getAllValuesOfactivity());
    // Binding the first timed activity gives one match, equal to the one newMatch builds from it.
    assertEquals(Set.of(TimedActivityTemplateInstance.Match.newMatch(first(TimedActivityTemplate.class))),
        matcher.getAllMatches(first(TimedActivityTemplate.class)));
  }

  @Test
  void findsEveryInputArc() {
    InputArcInstance.Matcher matcher = queries.getInputArcInstance(model.engine);
    assertEquals(all(InputArc.class), matcher.getAllValuesOfarc());
    assertEquals(List.of(first(InputArc.class)), matcher.streamAllMatches(first(InputArc.class)).map(InputArcInstance.Match::getArc).collect(Collectors.toList()));
  }

  @Test
  void findsEveryOutputArc() {
    OutputArcInstance.Matcher matcher = queries.getOutputArcInstance(model.engine);
    assertEquals(all(OutputArc.class), matcher.getAllValuesOfarc());
    List<OutputArc> processed = new ArrayList<>();
    // With the arc bound there is one match; the consumer runs once and the call returns true
    // because a match was found.
    assertTrue(matcher.forOneArbitraryMatch(first(OutputArc.class), match -> processed.add(match.getArc())));
    assertEquals(List.of(first(OutputArc.class)), processed);
  }

  @Test
  void findsEveryInputGateTemplate() {
    InputGateTemplateInstance.Matcher matcher = queries.getInputGateTemplateInstance(model.engine);
    assertEquals(all(InputGateTemplate.class), matcher.getAllValuesOfinput());
    assertEquals(1, matcher.countMatches(first(InputGateTemplate.class)));
  }

  @Test
  void findsEveryOutputGateTemplate() {
    OutputGateTemplateInstance.Matcher matcher = queries.getOutputGateTemplateInstance(model.engine);
    assertEquals(all(OutputGateTemplate.class), matcher.getAllValuesOfoutput());
    assertSame(first(OutputGateTemplate.class), matcher.getAllMatches(first(OutputGateTemplate.class)).iterator().next().getOutput());
  }
}
