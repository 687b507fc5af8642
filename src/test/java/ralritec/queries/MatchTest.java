/*
 * Checks the matches of the instant activity query. A mutable match bound in part filters a
 * matcher, and matches are read by parameter name or by position in the order activity, caseSpec,
 * cases. Only mutable matches accept values, and equality depends on the values and the query, not
 * on mutability. The fields give a model with one instant activity whose case specification holds
 * case1 and case2.
 */
package ralritec.queries;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Set;

import org.junit.jupiter.api.Test;
import org.modelspartiti.formalisms.san.san.Case;
import org.modelspartiti.formalisms.san.sant.CasesSpecificationConcrete;
import org.modelspartiti.formalisms.san.sant.InstantaneousActivityTemplate;

class MatchTest {
  private final SanModel model = new SanModel();

  private final InstantaneousActivityTemplate activity = model.add(InstantaneousActivityTemplate.class);

  private final Case case1 = SanModel.create(Case.class);

  private final Case case2 = SanModel.create(Case.class);

  private final CasesSpecificationConcrete caseSpec = SanModel.casesTemplate(activity, case1, case2);

  @Test
  void partialMatchesFilterAndMatchesGiveTheirValues() {
    InstantActivityInstance.Matcher matcher = RalriTecQueries.instance().getInstantActivityInstance(model.engine);
    InstantActivityInstance.Match filter = InstantActivityInstance.instance().newEmptyMatch();
    assertTrue(filter.set("activity", activity));
    // With only activity bound, the cases parameter takes each of both cases.
    assertEquals(Set.of(case1, case2), matcher.getAllValuesOfcases(filter));
    filter.setCaseSpec(caseSpec);
    filter.setCases(case2);
    // A null argument leaves caseSpec unbound, and binding case2 leaves the single match activity,
    // caseSpec, case2.
    InstantActivityInstance.Match found = matcher.getOneArbitraryMatch(activity, null, case2).get();
    // The filter, now fully bound, equals the found match once made immutable.
    assertEquals(filter.toImmutable(), found);
    assertSame(activity, found.get("activity"));
    assertSame(caseSpec, found.get(1));
    assertEquals(found, InstantActivityInstance.instance().newMatch(activity, caseSpec, case2));
    assertTrue(found.prettyPrint().matches("\"activity\"=InstantaneousActivityTemplate.+, \"caseSpec\"=.+, \"cases\"=Case.+"));
  }

  @Test
  void onlyAMutableMatchTakesValues() {
    InstantActivityInstance.Match immutable = InstantActivityInstance.Match.newMatch(null, null, null);
    assertThrows(UnsupportedOperationException.class, () -> immutable.set("activity", activity));
    assertThrows(UnsupportedOperationException.class, () -> immutable.setCases(case1));
    InstantActivityInstance.Match mutable = InstantActivityInstance.Match.newMutableMatch(null, null, null);
    assertTrue(mutable.set("cases", case1));
    assertSame(case1, mutable.getCases());
    // An unknown name sets nothing and returns false; reading it, or index 3 past the three
    // parameters, gives null.
    assertFalse(mutable.set("unknown", case1));
    assertNull(mutable.get("unknown"));
    assertNull(mutable.get(3));
  }

  @Test
  void matchesWithEqualValuesAreEqualWhetherMutableOrNot() {
    InstantActivityInstance.Match immutable = InstantActivityInstance.Match.newMatch(activity, caseSpec, case1);
    InstantActivityInstance.Match mutable = InstantActivityInstance.Match.newMutableMatch(activity, caseSpec, case1);
    assertEquals(immutable, mutable);
    assertEquals(immutable.hashCode(), mutable.hashCode());
    // Converting an already immutable match returns the same object.
    assertSame(immutable, immutable.toImmutable());
    mutable.setCases(case2);
    assertNotEquals(immutable, mutable);
    // Two empty matches with no values still differ because they belong to different queries.
    assertNotEquals(InputArcInstance.Match.newEmptyMatch(), OutputArcInstance.Match.newEmptyMatch());
  }
}
