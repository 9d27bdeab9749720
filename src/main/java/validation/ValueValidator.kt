package validation

/** Tells whether a single value is acceptable. */
interface ValueValidator {
    /**
     * null is a possible input.
     */
    fun test(obj: Any?): Boolean
}
