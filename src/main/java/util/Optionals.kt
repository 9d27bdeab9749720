package util

import optional.Absent
import optional.Optional
import optional.Present

object Optionals {
  /** Equal values match; two nulls are equal. */
  fun sameValue(a: Any?, b: Any?): Boolean = a == b

  /** Both Present with equal values, or both absent. */
  fun sameOptional(a: Optional<*>, b: Optional<*>): Boolean =
    if (a is Present && b is Present) a.value == b.value else a is Absent && b is Absent

  /**
   * Only null counts as unset; empty strings and zero are set.
   */
  fun isUnset(v: Any?): Boolean = v == null

  fun isSet(v: Any?): Boolean = v != null
}
