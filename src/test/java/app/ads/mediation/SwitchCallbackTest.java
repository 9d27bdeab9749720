/*
 * Checks SwitchCallback through each of its methods. test is checked in mode 8 on strings, where
 * an empty string fails, and in mode 9 on longs, where 0 passes and -1 fails. isValid is checked
 * to reject an empty list. apply is checked to build a different wrapper type for modes 0 and 4. a
 * is checked to keep the scheme UUID it is given. getValue is checked against the test
 * application's Context.
 */
package app.ads.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.applovin.impl.sdk.ad.b_2;
import com.applovin.impl.u2_2;
import com.applovin.impl.y4_2;

import java.util.Collections;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SwitchCallbackTest {
    @Test
    public void testNeedsANonEmptyStringInMode8AndANonNegativeLongElsewhere() {
        assertTrue(new SwitchCallback(8).test("x"));
        assertFalse(new SwitchCallback(8).test(""));
        // 0 and -1 mark the boundary: zero is accepted and the first negative value is not.
        assertTrue(new SwitchCallback(9).test(0L));
        assertFalse(new SwitchCallback(9).test(-1L));
    }

    @Test
    public void isValidNeedsAtLeastOneElement() {
        assertFalse(new SwitchCallback(0).isValid(Collections.emptyList()));
        assertTrue(new SwitchCallback(0).isValid(Collections.singletonList("a")));
    }

    @Test
    public void applyPicksTheFactoryByMode() {
        y4_2 source = new y4_2();
        // assertSame shows that the wrapper holds the same source object rather than a copy.
        assertSame(source, ((b_2) new SwitchCallback(0).apply(source)).source);
        assertSame(source, ((u2_2) new SwitchCallback(4).apply(source)).source);
    }

    @Test
    public void aReturnsTheDrmObjectForTheScheme() {
        UUID scheme = new UUID(1L, 2L);
        assertEquals(scheme, new SwitchCallback(0).a(scheme).scheme);
    }

    @Test
    public void getValueIsTheManifestsTargetSdk() {
        assertEquals("34", new SwitchCallback(0).getValue(RuntimeEnvironment.getApplication()));
    }
}
