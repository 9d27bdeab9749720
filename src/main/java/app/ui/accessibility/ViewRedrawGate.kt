package app.ui.accessibility

import android.view.View

/**
 * Interface for providing a locking and unlocking mechanism between sections of code that need to
 * coordinate a view redraw resource between them.
 */
interface ViewRedrawGate {
    /** Acquire a lock on this redraw gate */
    fun acquire(view: View)

    /** Release a lock on this redraw gate. */
    fun release(view: View)

    /**
     * @return True if this redraw gate is currently locked by one or more consumers, false
     * otherwise.
     * */
    fun isLocked(): Boolean
}
