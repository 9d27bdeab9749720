package validation

/** Tells whether a list is acceptable. */
interface ListValidator {
    /**
     * The list itself is non-null, but its elements may be null.
     */
    fun isValid(list: List<*>): Boolean
}
