/*
 * Decides, for each kind of spec in the model, whether two values match field by field and whether
 * a single value holds nothing set. Each comparer first checks nulls and then the variant: a null
 * first argument matches only a null second, and a variant on the left matches only the same
 * variant on the right. Fields are then passed to Optionals.sameValue or sameOptional, or to a
 * nested comparer such as sameEntry, sameSpan, sameRange or sameLimit. The isUnset functions have
 * the same shape and use Optionals.isUnset and isSet with nested isUnset calls. A non-null variant
 * that none of the is-checks names ends in NoWhenBranchMatchedException.
 */
package app.diff

import model.BoundsSpec
import model.EntrySpec
import model.FilterSpec
import model.HeaderSpec
import model.ItemRangeSpec
import model.LimitSpec
import model.RangeSpec
import model.RequestSpec
import model.SettingsSpec
import model.SizeSpec
import model.SpanSpec
import model.WindowSpec
import optional.Present
import util.Optionals

/**
 * The first argument's variant picks the branch, and the second is only tested for the same type.
 * An Id against a Full therefore returns false rather than throwing.
 */
fun sameRequest(a: RequestSpec?, b: RequestSpec?): Boolean {
  if (a == null) return b == null
  if (a is RequestSpec.Id) return b is RequestSpec.Id && Optionals.sameValue(a.spec.id, b.spec.id)
  if (a is RequestSpec.Full) {
    // The scalar fields are compared first, so a mismatch returns before the header lists are
    // read.
    if (b !is RequestSpec.Full || !Optionals.sameValue(a.spec.weight, b.spec.weight) || !Optionals.sameValue(a.spec.priority, b.spec.priority) || !Optionals.sameValue(a.spec.ratio, b.spec.ratio)) return false
    // A null header list is treated as empty, so null against listOf() gives sizes 0 and 0, and
    // all over no indices is true.
    val aHeaders = a.spec.headers ?: emptyList()
    val bHeaders = b.spec.headers ?: emptyList()
    // Headers are matched by position with sameEntry, so the same entries in another order do not
    // match. The size check runs first, which keeps bHeaders[it] in range.
    return aHeaders.size == bHeaders.size && aHeaders.indices.all { sameEntry(aHeaders[it], bHeaders[it]) } && Optionals.sameValue(a.spec.start, b.spec.start) && Optionals.sameValue(a.spec.end, b.spec.end) && Optionals.sameValue(a.spec.step, b.spec.step)
  }
  // startedAt goes through sameValue while retry goes through sameOptional.
  if (a is RequestSpec.Timed) return b is RequestSpec.Timed && Optionals.sameValue(a.spec.startedAt, b.spec.startedAt) && Optionals.sameOptional(a.spec.retry, b.spec.retry)
  if (a is RequestSpec.Sized) {
    // Width and height use sameSpan, so a null span matches only a null span. Any failure here
    // returns before size is compared.
    if (b !is RequestSpec.Sized || !sameSpan(a.spec.width, b.spec.width) || !sameSpan(a.spec.height, b.spec.height) || !Optionals.sameOptional(a.spec.fit, b.spec.fit)) return false
    val otherSize = b.spec.size
    // The when covers null, Exact and Between, so it needs no else. Exact never matches Between,
    // and null matches only null.
    return when (val size = a.spec.size) {
      null -> otherSize == null
      is SizeSpec.Exact -> otherSize is SizeSpec.Exact && Optionals.sameValue(size.spec.amount, otherSize.spec.amount)
      is SizeSpec.Between -> otherSize is SizeSpec.Between && Optionals.sameValue(size.spec.from, otherSize.spec.from) && Optionals.sameValue(size.spec.to, otherSize.spec.to)
    }
  }
  // The uriSpec part passes when both sides are null. Otherwise scheme, path, host and query are
  // each compared through safe calls, so a side with a null uriSpec supplies null for every part.
  if (a is RequestSpec.Address) return b is RequestSpec.Address && Optionals.sameValue(a.spec.uri, b.spec.uri) && ((a.spec.uriSpec == null && b.spec.uriSpec == null) || (Optionals.sameValue(a.spec.uriSpec?.scheme, b.spec.uriSpec?.scheme) && Optionals.sameValue(a.spec.uriSpec?.path, b.spec.uriSpec?.path) && Optionals.sameValue(a.spec.uriSpec?.host, b.spec.uriSpec?.host) && Optionals.sameValue(a.spec.uriSpec?.query, b.spec.uriSpec?.query)))
  // Reached only for a RequestSpec variant that none of the branches above names.
  throw NoWhenBranchMatchedException()
}

/**
 * Two nulls match. Otherwise name and value are read through safe calls, so a null side gives null
 * to both comparisons.
 */
fun sameHeader(a: HeaderSpec?, b: HeaderSpec?): Boolean {
  return (a == null && b == null) || (Optionals.sameValue(a?.name, b?.name) && Optionals.sameValue(a?.value, b?.value))
}

/**
 * Only the Rule variant is handled, and any other non-null first argument throws before b is
 * inspected.
 */
fun sameFilter(a: FilterSpec?, b: FilterSpec?): Boolean {
  if (a == null) return b == null
  if (a !is FilterSpec.Rule) throw NoWhenBranchMatchedException()
  if (b !is FilterSpec.Rule || !Optionals.sameValue(a.spec.index, b.spec.index)) return false
  val otherRange = b.spec.range
  // Every branch compares the top-level limit of both rules. The Items and Counted branches also
  // compare the limit nested inside the range, and a range kind matches only the same kind.
  return when (val range = a.spec.range) {
    null -> otherRange == null && sameLimit(a.spec.limit, b.spec.limit)
    is RangeSpec.Items -> otherRange is RangeSpec.Items && Optionals.sameValue(range.spec.step, otherRange.spec.step) && sameLimit(range.spec.limit, otherRange.spec.limit) && sameRange(range.spec.first, otherRange.spec.first) && sameRange(range.spec.middle, otherRange.spec.middle) && sameRange(range.spec.last, otherRange.spec.last) && sameLimit(a.spec.limit, b.spec.limit)
    is RangeSpec.Counted -> otherRange is RangeSpec.Counted && Optionals.sameValue(range.spec.count, otherRange.spec.count) && sameLimit(range.spec.limit, otherRange.spec.limit) && sameRange(range.spec.item, otherRange.spec.item) && sameLimit(a.spec.limit, b.spec.limit)
  }
}

/**
 * Two nulls match. Otherwise all six fields are compared through safe calls.
 */
fun sameSettings(a: SettingsSpec?, b: SettingsSpec?): Boolean {
  return (a == null && b == null) || (Optionals.sameValue(a?.theme, b?.theme) && Optionals.sameValue(a?.language, b?.language) && Optionals.sameValue(a?.timezone, b?.timezone) && Optionals.sameValue(a?.locale, b?.locale) && Optionals.sameValue(a?.volume, b?.volume) && Optionals.sameValue(a?.brightness, b?.brightness))
}

/**
 * Blank has no fields, so two Blanks always match, while Keyed entries match on key alone.
 */
fun sameEntry(a: EntrySpec?, b: EntrySpec?): Boolean {
  if (a == null) return b == null
  if (a is EntrySpec.Blank) return b is EntrySpec.Blank
  if (a !is EntrySpec.Keyed) throw NoWhenBranchMatchedException()
  return b is EntrySpec.Keyed && Optionals.sameValue(a.spec.key, b.spec.key)
}

/**
 * Two nulls match. Otherwise start and end are both compared.
 */
fun sameRange(a: ItemRangeSpec?, b: ItemRangeSpec?): Boolean {
  return (a == null && b == null) || (Optionals.sameValue(a?.start, b?.start) && Optionals.sameValue(a?.end, b?.end))
}

/**
 * Bounded compares start and end, and Relative compares only offset. Mixed variants never match.
 */
fun sameWindow(a: WindowSpec?, b: WindowSpec?): Boolean {
  if (a == null) return b == null
  if (a is WindowSpec.Bounded) return b is WindowSpec.Bounded && Optionals.sameValue(a.spec.start, b.spec.start) && Optionals.sameValue(a.spec.end, b.spec.end)
  if (a is WindowSpec.Relative) return b is WindowSpec.Relative && Optionals.sameValue(a.spec.offset, b.spec.offset)
  throw NoWhenBranchMatchedException()
}

/**
 * Bounded compares start and end, and Single compares only at. A Bounded never matches a Single.
 */
fun sameSpan(a: SpanSpec?, b: SpanSpec?): Boolean {
  if (a == null) return b == null
  if (a is SpanSpec.Bounded) return b is SpanSpec.Bounded && Optionals.sameValue(a.spec.start, b.spec.start) && Optionals.sameValue(a.spec.end, b.spec.end)
  if (a is SpanSpec.Single) return b is SpanSpec.Single && Optionals.sameValue(a.spec.at, b.spec.at)
  throw NoWhenBranchMatchedException()
}

/**
 * Edges compares enabled and then the min and max of lower and upper through safe calls, so a
 * missing lower or upper side yields null for its parts.
 */
fun sameBounds(a: BoundsSpec?, b: BoundsSpec?): Boolean {
  if (a == null) return b == null
  if (a is BoundsSpec.Range) return b is BoundsSpec.Range && Optionals.sameValue(a.spec.from, b.spec.from) && Optionals.sameValue(a.spec.to, b.spec.to)
  if (a is BoundsSpec.Fixed) return b is BoundsSpec.Fixed && Optionals.sameValue(a.spec.value, b.spec.value)
  if (a is BoundsSpec.Edges) return b is BoundsSpec.Edges && Optionals.sameValue(a.spec.enabled, b.spec.enabled) && Optionals.sameValue(a.spec.lower?.min, b.spec.lower?.min) && Optionals.sameValue(a.spec.lower?.max, b.spec.lower?.max) && Optionals.sameValue(a.spec.upper?.min, b.spec.upper?.min) && Optionals.sameValue(a.spec.upper?.max, b.spec.upper?.max)
  throw NoWhenBranchMatchedException()
}

/**
 * Two nulls match. Otherwise max, step and offset must all agree.
 */
fun sameLimit(a: LimitSpec?, b: LimitSpec?): Boolean {
  return (a == null && b == null) || (Optionals.sameValue(a?.max, b?.max) && Optionals.sameValue(a?.step, b?.step) && Optionals.sameValue(a?.offset, b?.offset))
}

/**
 * Returns true for null. For Id, Full and Address, each listed field must pass Optionals.isUnset,
 * and nested parts are checked with their own isUnset functions.
 */
@Suppress("CyclomaticComplexMethod")
fun isUnsetRequest(spec: RequestSpec?): Boolean {
  if (spec == null) return true
  if (spec is RequestSpec.Id) return Optionals.isUnset(spec.spec.id)
  if (spec is RequestSpec.Full) {
    // A null header list passes, and so does a list whose entries all pass isUnsetEntry. An empty
    // list passes too, because all over no elements is true.
    val headers = spec.spec.headers
    return Optionals.isUnset(spec.spec.weight) &&
      Optionals.isUnset(spec.spec.priority) &&
      Optionals.isUnset(spec.spec.ratio) &&
      (headers == null || headers.all { isUnsetEntry(it) }) &&
      Optionals.isUnset(spec.spec.start) &&
      Optionals.isUnset(spec.spec.end) &&
      Optionals.isUnset(spec.spec.step)
  }
  if (spec is RequestSpec.Timed) return Optionals.isUnset(spec.spec.startedAt) && spec.spec.retry is Present
  if (spec is RequestSpec.Sized) {
    // Width and height go through isUnsetSpan. The first failing check returns false before size
    // is examined.
    if (!isUnsetSpan(spec.spec.width) || !isUnsetSpan(spec.spec.height) || spec.spec.fit !is Present) return false
    // A null size passes. Exact checks its amount, and Between checks both from and to.
    return when (val size = spec.spec.size) {
      null -> true
      is SizeSpec.Exact -> Optionals.isUnset(size.spec.amount)
      is SizeSpec.Between -> Optionals.isUnset(size.spec.from) && Optionals.isUnset(size.spec.to)
    }
  }
  // The uri must pass Optionals.isUnset. uriSpec passes when null, and otherwise all four of its
  // parts are checked.
  if (spec is RequestSpec.Address) return Optionals.isUnset(spec.spec.uri) && (spec.spec.uriSpec == null || (Optionals.isUnset(spec.spec.uriSpec?.scheme) && Optionals.isUnset(spec.spec.uriSpec?.path) && Optionals.isUnset(spec.spec.uriSpec?.host) && Optionals.isUnset(spec.spec.uriSpec?.query)))
  throw NoWhenBranchMatchedException()
}

/**
 * Only Rule is handled, and any other non-null variant throws.
 */
fun isUnsetFilter(spec: FilterSpec?): Boolean {
  if (spec == null) return true
  if (spec !is FilterSpec.Rule) throw NoWhenBranchMatchedException()
  // The index check, the range branch and the top-level limit must all hold. The limit is checked
  // after the range, whatever kind of range it is.
  return Optionals.isUnset(spec.spec.index) && when (val range = spec.spec.range) {
    null -> true
    is RangeSpec.Items -> Optionals.isSet(range.spec.step) && isUnsetLimit(range.spec.limit) && isUnsetRange(range.spec.first) && isUnsetRange(range.spec.middle) && isUnsetRange(range.spec.last)
    is RangeSpec.Counted -> Optionals.isSet(range.spec.count) && isUnsetLimit(range.spec.limit) && isUnsetRange(range.spec.item)
  } && isUnsetLimit(spec.spec.limit)
}

/**
 * Null returns true before any field is read.
 */
fun isUnsetSettings(spec: SettingsSpec?): Boolean {
  if (spec == null) return true
  return Optionals.isUnset(spec.theme) && Optionals.isUnset(spec.language) && Optionals.isUnset(spec.timezone) && Optionals.isUnset(spec.locale) && Optionals.isSet(spec.volume) && Optionals.isSet(spec.brightness)
}

/**
 * Null and Blank both pass, and a Keyed entry is judged only by its key.
 */
fun isUnsetEntry(spec: EntrySpec?): Boolean {
  if (spec == null || spec is EntrySpec.Blank) return true
  if (spec !is EntrySpec.Keyed) throw NoWhenBranchMatchedException()
  return Optionals.isUnset(spec.spec.key)
}

/**
 * Passes for null, or when both start and end pass Optionals.isUnset.
 */
fun isUnsetRange(spec: ItemRangeSpec?): Boolean {
  return spec == null || (Optionals.isUnset(spec.start) && Optionals.isUnset(spec.end))
}

/**
 * Null passes, and a Relative window is judged by its offset alone.
 */
fun isUnsetWindow(spec: WindowSpec?): Boolean {
  if (spec == null) return true
  if (spec is WindowSpec.Bounded) return Optionals.isSet(spec.spec.start) && Optionals.isSet(spec.spec.end)
  if (spec is WindowSpec.Relative) return Optionals.isUnset(spec.spec.offset)
  throw NoWhenBranchMatchedException()
}

/**
 * Null passes. Bounded needs both start and end unset, and Single needs at unset.
 */
fun isUnsetSpan(spec: SpanSpec?): Boolean {
  if (spec == null) return true
  if (spec is SpanSpec.Bounded) return Optionals.isUnset(spec.spec.start) && Optionals.isUnset(spec.spec.end)
  if (spec is SpanSpec.Single) return Optionals.isUnset(spec.spec.at)
  throw NoWhenBranchMatchedException()
}

/**
 * Null passes, and a Range passes when both from and to pass Optionals.isUnset.
 */
fun isUnsetBounds(spec: BoundsSpec?): Boolean {
  if (spec == null) return true
  if (spec is BoundsSpec.Range) return Optionals.isUnset(spec.spec.from) && Optionals.isUnset(spec.spec.to)
  if (spec is BoundsSpec.Fixed) return Optionals.isSet(spec.spec.value)
  if (spec is BoundsSpec.Edges) return Optionals.isSet(spec.spec.enabled) && Optionals.isSet(spec.spec.lower?.min) && Optionals.isSet(spec.spec.lower?.max) && Optionals.isSet(spec.spec.upper?.min) && Optionals.isSet(spec.spec.upper?.max)
  throw NoWhenBranchMatchedException()
}

/**
 * Passes for null, or when max, step and offset all pass Optionals.isUnset.
 */
fun isUnsetLimit(spec: LimitSpec?): Boolean {
  return spec == null || (Optionals.isUnset(spec.max) && Optionals.isUnset(spec.step) && Optionals.isUnset(spec.offset))
}
