package listeners

/** Receives values one at a time. */
interface ValueListener {
    /**
     * The parameter is Any?, so null must be handled.
     */
    fun consume(o: Any?)
}
