/*
 * Defines immutable request, filter and layout specs as sealed classes. Each variant wraps a
 * nested Spec data class, and every Spec field is nullable and defaults to null, so Id.Spec() is
 * valid and all of its fields are unset. Data class equality compares every constructor field.
 * Optional fields default to the Absent singleton rather than null, and Present(3) equals
 * Present(3). Sealed classes let a when expression over the variants be exhaustive without an else
 * branch.
 */
package model

import optional.Absent
import optional.Optional

sealed class RequestSpec {
  /**
   * Two Ids are equal only when their id strings are equal; two null ids are also equal.
   */
  data class Id(val spec: Spec) : RequestSpec() {
    data class Spec(val id: String? = null)
  }

  data class Full(val spec: Spec) : RequestSpec() {
    data class Spec(val weight: Double? = null, val priority: Int? = null, val ratio: Double? = null, val headers: List<EntrySpec>? = null, val start: Long? = null, val end: Long? = null, val step: Long? = null)
  }

  data class Timed(val spec: Spec) : RequestSpec() {
    /**
     * retry separates "no value given" (Absent) from a given value (Present), which a nullable
     * field cannot do for a nullable payload.
     */
    data class Spec(val startedAt: Long? = null, val retry: Optional<Int> = Absent)
  }

  data class Sized(val spec: Spec) : RequestSpec() {
    data class Spec(val width: SpanSpec? = null, val height: SpanSpec? = null, val fit: Optional<String> = Absent, val size: SizeSpec? = null)
  }

  /**
   * uri and uriSpec are separate fields, and either one, both or neither may be set.
   */
  data class Address(val spec: Spec) : RequestSpec() {
    data class Spec(val uri: String? = null, val uriSpec: UriSpec? = null)
    data class UriSpec(val scheme: String? = null, val path: String? = null, val host: String? = null, val query: String? = null)
  }
}

sealed class SizeSpec {
  data class Exact(val spec: Spec) : SizeSpec() {
    data class Spec(val amount: Int? = null)
  }

  data class Between(val spec: Spec) : SizeSpec() {
    data class Spec(val from: Int? = null, val to: Int? = null)
  }
}

sealed class FilterSpec {
  data class Rule(val spec: Spec) : FilterSpec() {
    data class Spec(val index: Int? = null, val range: RangeSpec? = null, val limit: LimitSpec? = null)
  }
}

sealed class RangeSpec {
  data class Items(val spec: Spec) : RangeSpec() {
    /**
     * first, middle and last are three separate item ranges, and any of them may be null on its
     * own.
     */
    data class Spec(val step: Int? = null, val limit: LimitSpec? = null, val first: ItemRangeSpec? = null, val middle: ItemRangeSpec? = null, val last: ItemRangeSpec? = null)
  }

  data class Counted(val spec: Spec) : RangeSpec() {
    data class Spec(val count: Int? = null, val limit: LimitSpec? = null, val item: ItemRangeSpec? = null)
  }
}

sealed class EntrySpec {
  /**
   * An object, so every Blank is the same instance. It is equal only to itself, never to a Keyed,
   * even one whose key is null.
   */
  object Blank : EntrySpec()

  data class Keyed(val spec: Spec) : EntrySpec() {
    data class Spec(val key: String? = null)
  }
}

data class HeaderSpec(val name: String? = null, val value: String? = null)

data class SettingsSpec(val theme: String? = null, val language: String? = null, val timezone: String? = null, val locale: String? = null, val volume: Int? = null, val brightness: Int? = null)

data class ItemRangeSpec(val start: Int? = null, val end: Int? = null)

sealed class WindowSpec {
  data class Bounded(val spec: Spec) : WindowSpec() {
    data class Spec(val start: Long? = null, val end: Long? = null)
  }

  data class Relative(val spec: Spec) : WindowSpec() {
    data class Spec(val offset: Long? = null)
  }
}

sealed class SpanSpec {
  data class Bounded(val spec: Spec) : SpanSpec() {
    data class Spec(val start: Int? = null, val end: Int? = null)
  }

  data class Single(val spec: Spec) : SpanSpec() {
    data class Spec(val at: Int? = null)
  }
}

sealed class BoundsSpec {
  data class Range(val spec: Spec) : BoundsSpec() {
    data class Spec(val from: Int? = null, val to: Int? = null)
  }

  data class Fixed(val spec: Spec) : BoundsSpec() {
    data class Spec(val value: Int? = null)
  }

  /**
   * lower and upper are each an optional min and max pair, separate from the enabled flag.
   */
  data class Edges(val spec: Spec) : BoundsSpec() {
    data class Spec(val enabled: Boolean? = null, val lower: Edge? = null, val upper: Edge? = null)
    data class Edge(val min: Int? = null, val max: Int? = null)
  }
}

data class LimitSpec(val max: Int? = null, val step: Int? = null, val offset: Int? = null)
