package callbacks

/** Callbacks of an entry; [Listener] says whether they are wanted. */
interface EntryCallbacks {
    interface Listener {
        /**
         * Same shape as HostCallbacks.Listener, but a distinct type, so neither can stand in for
         * the other.
         */
        fun isEnabled(): Boolean
    }
}
