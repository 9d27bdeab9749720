/*
 * Checks sameRequest, sameHeader, sameFilter, isUnsetRequest and isUnsetFilter over the spec
 * model. Two independently built sample lists test value equality rather than identity. A third
 * list differs from the samples by one field each, so that every variant's fields are shown to
 * count. Further cases cover null arguments, mismatched subtypes, header order, a null list
 * against an empty list, and which fields make a spec count as unset.
 */
package app.diff

import model.EntrySpec
import model.EntrySpec.Blank
import model.EntrySpec.Keyed
import model.FilterSpec.Rule
import model.HeaderSpec
import model.ItemRangeSpec
import model.LimitSpec
import model.RangeSpec
import model.RangeSpec.Counted
import model.RangeSpec.Items
import model.RequestSpec
import model.RequestSpec.Address
import model.RequestSpec.Full
import model.RequestSpec.Id
import model.RequestSpec.Sized
import model.RequestSpec.Timed
import model.SizeSpec.Between
import model.SizeSpec.Exact
import model.SpanSpec.Bounded
import model.SpanSpec.Single
import optional.Absent
import optional.Present
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class StateComparisonTest {

  private fun keyed(key: String?) = Keyed(Keyed.Spec(key))

  private fun full(headers: List<EntrySpec>?) = Full(Full.Spec(headers = headers))

  /** One of each RequestSpec subtype, built fresh on each call. */
  private fun samples(): List<RequestSpec> = listOf(
    Id(Id.Spec("a")),
    Full(Full.Spec(1.0, 2, 0.5, listOf(keyed("k"), Blank), 0, 9, 3)),
    Timed(Timed.Spec(5, Present(3))),
    Sized(Sized.Spec(Single(Single.Spec(1)), Bounded(Bounded.Spec(0, 4)), Present("cover"), Between(Between.Spec(1, 2)))),
    Address(Address.Spec("u", Address.UriSpec("https", "/p", "h", "q"))))

  /** The samples, each with one field changed. */
  private val apart: List<RequestSpec> = listOf(
    Id(Id.Spec("b")),
    Full(Full.Spec(1.0, 2, 0.5, listOf(keyed("k"), Blank), 0, 9, 4)),
    Timed(Timed.Spec(5, Absent)),
    Sized(Sized.Spec(Single(Single.Spec(1)), Bounded(Bounded.Spec(0, 4)), Present("cover"), Between(Between.Spec(1, 3)))),
    Address(Address.Spec("u", Address.UriSpec("https", "/p", "h", "r"))))

  @Test
  fun sameRequestMatchesOnlyEqualSpecsOfOneSubtype() {
    val a = samples()
    val b = samples()
    for (i in a.indices) {
      assertTrue(sameRequest(a[i], b[i]))
      assertFalse(sameRequest(a[i], apart[i]))
      // Specs of different subtypes never match, even where both have default-like contents.
      for (j in a.indices) if (i != j) assertFalse(sameRequest(a[i], b[j]))
      assertFalse(sameRequest(a[i], null))
      assertFalse(sameRequest(null, a[i]))
    }
    assertTrue(sameRequest(null, null))
    // These differ only in the size variant, Between against Exact, so the subtype of a nested
    // field also decides.
    assertFalse(sameRequest(a[3], Sized(Sized.Spec(Single(Single.Spec(1)), Bounded(Bounded.Spec(0, 4)), Present("cover"), Exact(Exact.Spec(1))))))
    // Without a uriSpec on either side the uri alone decides.
    assertTrue(sameRequest(Address(Address.Spec("u")), Address(Address.Spec("u"))))
    assertFalse(sameRequest(Address(Address.Spec("u")), Address(Address.Spec("v"))))
  }

  @Test
  fun headersCompareByPositionAndNullEqualsEmpty() {
    // The same entries in reverse order do not match, so headers compare by position.
    assertFalse(sameRequest(full(listOf(keyed("a"), Blank)), full(listOf(Blank, keyed("a")))))
    assertTrue(sameRequest(full(null), full(emptyList())))
    assertFalse(sameRequest(full(null), full(listOf(Blank))))
    // Blank and a Keyed with a null key still differ, because the subtype counts even when no
    // field is set.
    assertFalse(sameRequest(full(listOf(Blank)), full(listOf(keyed(null)))))
    assertTrue(sameHeader(HeaderSpec("n", "v"), HeaderSpec("n", "v")))
    assertFalse(sameHeader(HeaderSpec("n", "v"), HeaderSpec("n", "w")))
    // A null header matches one whose fields are all null.
    assertTrue(sameHeader(null, HeaderSpec()))
  }

  @Test
  fun sameFilterComparesEachRangeCaseAndTheOuterLimit() {
    // index is fixed at 1, so each case differs only in the range and in the outer limit's max.
    fun rule(range: RangeSpec?, limit: Int) = Rule(Rule.Spec(1, range, LimitSpec(max = limit)))
    val items = Items(Items.Spec(2, LimitSpec(5), ItemRangeSpec(0, 1), null, ItemRangeSpec(8, 9)))
    val counted = Counted(Counted.Spec(3, LimitSpec(5), ItemRangeSpec(0, 1)))
    // The null range is in the loop, so two rules without a range still match when their outer
    // limits agree.
    for (range in listOf(null, items, counted)) {
      assertTrue(sameFilter(rule(range, 10), rule(range, 10)))
      assertFalse(sameFilter(rule(range, 10), rule(range, 11)))
    }
    assertFalse(sameFilter(rule(null, 10), rule(items, 10)))
    assertFalse(sameFilter(rule(items, 10), rule(counted, 10)))
    // items has middle null, so setting it to ItemRangeSpec(4, 5) is enough to break the match.
    assertFalse(sameFilter(rule(items, 10), rule(Items(items.spec.copy(middle = ItemRangeSpec(4, 5))), 10)))
    assertFalse(sameFilter(rule(items, 10), rule(Items(items.spec.copy(limit = LimitSpec(6))), 10)))
    assertFalse(sameFilter(rule(counted, 10), rule(Counted(counted.spec.copy(count = 4)), 10)))
    assertTrue(sameFilter(null, null))
    assertFalse(sameFilter(null, rule(null, 10)))
  }

  @Test
  fun isUnsetRequestChecksEverySubtypesFields() {
    assertTrue(isUnsetRequest(null))
    assertTrue(isUnsetRequest(Id(Id.Spec())))
    assertFalse(isUnsetRequest(Id(Id.Spec("a"))))
    // Blank and keyed(null) carry no values, so a Full whose headers hold only these counts as
    // unset.
    assertTrue(isUnsetRequest(full(listOf(Blank, keyed(null)))))
    assertFalse(isUnsetRequest(full(listOf(keyed("k")))))
    // Setting step alone makes a Full count as set.
    assertFalse(isUnsetRequest(Full(Full.Spec(step = 1))))
    // Timed and Sized count as unset only with retry / fit present.
    assertTrue(isUnsetRequest(Timed(Timed.Spec(retry = Present(1)))))
    assertFalse(isUnsetRequest(Timed(Timed.Spec())))
    // Single with no value, no height and an empty Between count as unset only because fit is
    // Present.
    assertTrue(isUnsetRequest(Sized(Sized.Spec(Single(Single.Spec()), null, Present("x"), Between(Between.Spec())))))
    // fit is Present here too, but Exact(3) carries a value, so the spec counts as set.
    assertFalse(isUnsetRequest(Sized(Sized.Spec(fit = Present("x"), size = Exact(Exact.Spec(3))))))
    assertFalse(isUnsetRequest(Sized(Sized.Spec())))
    // An Address whose uriSpec has no fields set counts as unset; setting host changes that, as
    // the next line shows.
    assertTrue(isUnsetRequest(Address(Address.Spec(uriSpec = Address.UriSpec()))))
    assertFalse(isUnsetRequest(Address(Address.Spec(uriSpec = Address.UriSpec(host = "h")))))
  }

  @Test
  fun isUnsetFilterChecksIndexRangeAndOuterLimit() {
    assertTrue(isUnsetFilter(null))
    // A LimitSpec with every field null leaves the rule unset.
    assertTrue(isUnsetFilter(Rule(Rule.Spec(limit = LimitSpec()))))
    assertFalse(isUnsetFilter(Rule(Rule.Spec(index = 1))))
    assertFalse(isUnsetFilter(Rule(Rule.Spec(limit = LimitSpec(max = 1)))))
    // Items and Counted count as unset only with step / count set.
    assertTrue(isUnsetFilter(Rule(Rule.Spec(range = Items(Items.Spec(step = 1, first = ItemRangeSpec()))))))
    // Without step, an Items range counts as set even though all its other fields are empty, the
    // opposite of the step = 1 case above.
    assertFalse(isUnsetFilter(Rule(Rule.Spec(range = Items(Items.Spec())))))
    assertTrue(isUnsetFilter(Rule(Rule.Spec(range = Counted(Counted.Spec(count = 1))))))
    assertFalse(isUnsetFilter(Rule(Rule.Spec(range = Counted(Counted.Spec())))))
  }
}
