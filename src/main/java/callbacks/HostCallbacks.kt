package callbacks

/** Callbacks of the host; [Listener] says whether they are wanted. */
interface HostCallbacks {
    interface Listener {
        /**
         * Same shape as EntryCallbacks.Listener, but a distinct type, so neither can stand in for
         * the other.
         */
        fun isEnabled(): Boolean
    }
}
