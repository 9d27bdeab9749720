/*
 * Checks that CountingRedrawGate redraws a view only when its holds go from none to one and from
 * one to none. It counts invalidate calls through an anonymous View that overrides invalidate.
 */
package app.ui.accessibility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CountingRedrawGateTest {
    @Test
    public void invalidatesOnFirstAcquireAndLastReleaseOnly() {
        int[] redraws = {0};
        View view = new View(RuntimeEnvironment.getApplication()) {
            @Override
            public void invalidate() {
                redraws[0]++;
            }
        };
        CountingRedrawGate gate = new CountingRedrawGate();
        gate.acquire(view);
        gate.acquire(view);
        assertEquals(1, redraws[0]);
        gate.release(view);
        assertTrue(gate.isLocked());
        assertEquals(1, redraws[0]);
        gate.release(view);
        // This release has no matching acquire, and it must change nothing, so the acquire below
        // still redraws as a first one.
        gate.release(view);
        assertFalse(gate.isLocked());
        assertEquals(2, redraws[0]);
        gate.acquire(view);
        assertEquals(3, redraws[0]);
    }
}
