package mapping

/** Maps values through its [Transform]. */
interface Mapper {
    interface Transform {
        /**
         * Takes and may return null.
         */
        fun apply(obj: Any?): Any?
    }
}
