package app.ui.accessibility

import android.view.View

/**
 * A [ViewRedrawGate] that uses a [Int] to manage locking and unlocking.
 *
 * When a caller acquires this redraw gate, the [Int] value of this gate is incremented and only
 * unlocks when the view is released by the same number of consumers.
 *
 */
class CountingRedrawGate : ViewRedrawGate {

    /** Holds the number of locks held on this gate. */
    private var lock: Int = 0

    /**
     * Acquire a lock on this redraw gate.
     * Acquiring the first lock invalidates the provided [View].
     */
    override fun acquire(view: View) {
        // Each acquire must be paired with one release; only the first lock triggers a redraw.
        lock++
        if (lock == 1) {
            view.invalidate()
        }
    }

    /**
     * Release a lock on this redraw gate.
     * Releasing the last held lock invalidates the provided [View]; without held locks nothing
     * happens.
     */
    override fun release(view: View) {
        // Extra releases beyond the held count are ignored, so the counter never goes negative.
        if (lock > 0) {
            lock--

            // The last lock was released, so invalidate the view.
            if (lock == 0) {
                // Only the transition to zero redraws; releases that leave locks held do nothing
                // visible.
                view.invalidate()
            }
        }
    }

    /** Whether this gate is currently locked. */
    override fun isLocked(): Boolean = lock != 0
}
