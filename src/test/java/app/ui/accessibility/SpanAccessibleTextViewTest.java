/*
 * Drives SpanAccessibleTextView under Robolectric with three span items placed in one spannable
 * text. The tests check the content description built from the text, the virtual nodes that the
 * view's accessibility node provider builds for the items, clicks routed to an item's action, and
 * hover hit-testing. Each test starts from setUp, which sets padding before it adds the items and
 * text, so every node's bounds are shifted by the padding.
 */
package app.ui.accessibility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import actions.ClickActionHandler;
import android.content.Context;
import android.graphics.Rect;
import android.text.SpannableString;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;
import android.widget.FrameLayout;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import spans.SpanItem;

@RunWith(RobolectricTestRunner.class)
public class SpanAccessibleTextViewTest {
    /**
     * Fixed-size span item: each box is 20 wide and 10 tall from its left and top, so the bounds a
     * node reports follow from left and top plus the view's padding.
     */
    static class Item implements SpanItem {
        final String text, description;
        final Object action;
        final float left, top;

        Item(String text, String description, Object action, float left, float top) {
            this.text = text;
            this.description = description;
            this.action = action;
            this.left = left;
            this.top = top;
        }

        public CharSequence text() { return text; }
        public CharSequence contentDescription() { return description; }
        public Object clickAction() { return action; }
        public float left() { return left; }
        public float top() { return top; }
        public float right() { return left + 20; }
        public float bottom() { return top + 10; }
    }

    private final Context context = RuntimeEnvironment.getApplication();
    private final int[] clicks = {0};
    /**
     * Only this item has a click action, and the action adds one to clicks[0] each time it runs.
     */
    private final Item clickable = new Item("one", null, (ClickActionHandler) () -> clicks[0]++, 10, 0);
    private final Item described = new Item("two", "second", null, 10, 20);
    private final Item plain = new Item("three", null, null, 40, 0);
    private SpanAccessibleTextView view;

    @Before
    public void setUp() {
        view = new SpanAccessibleTextView(context, null, 0);
        view.setPadding(7, 3, 0, 0);
        // Each span covers one asterisk, at offsets 6, 0 and 3; the expected description "abcdef"
        // shows that the view leaves those characters out.
        SpannableString text = new SpannableString("*ab*cd*ef");
        text.setSpan(clickable, 6, 7, 0);
        text.setSpan(described, 0, 1, 0);
        text.setSpan(plain, 3, 4, 0);
        view.addItem(clickable);
        view.addItem(described);
        view.addItem(plain);
        view.setText(text, TextView.BufferType.SPANNABLE);
    }

    @Test
    public void contentDescription() {
        assertEquals("abcdef", view.getContentDescription().toString());
        // An explicit description must survive the later setText.
        view.setContentDescription("explicit");
        view.setText("other");
        assertEquals("explicit", view.getContentDescription().toString());
    }

    @Test
    public void virtualNodesAndClicks() {
        AccessibilityNodeProvider provider = view.getAccessibilityNodeProvider();
        // The root node is requested with NO_ID and has two children for three items; ids 0 and 1
        // below are the clickable and described items, in addItem order.
        assertEquals(2, provider.createAccessibilityNodeInfo(View.NO_ID).getChildCount());
        AccessibilityNodeInfo node = provider.createAccessibilityNodeInfo(0);
        Rect bounds = new Rect();
        node.getBoundsInParent(bounds);
        // Clickable box left 10, top 0, right 30, bottom 10, shifted by padding (7, 3), gives (17,
        // 3, 37, 13).
        assertEquals(new Rect(17, 3, 37, 13), bounds);
        assertEquals("one", node.getText().toString());
        assertTrue(node.isClickable());
        node = provider.createAccessibilityNodeInfo(1);
        assertEquals("second", node.getContentDescription().toString());
        assertFalse(node.isClickable());

        assertTrue(provider.performAction(0, AccessibilityNodeInfo.ACTION_CLICK, null));
        assertEquals(1, clicks[0]);
        assertFalse(provider.performAction(1, AccessibilityNodeInfo.ACTION_CLICK, null));
        assertFalse(provider.performAction(2, AccessibilityNodeInfo.ACTION_CLICK, null));

        // clearItems also drops the derived description (null, not "abcdef") and empties the
        // provider fetched before the call, so clicking node 0 then fails and the counter stays at
        // 1.
        view.clearItems();
        assertNull(view.getContentDescription());
        assertFalse(provider.performAction(0, AccessibilityNodeInfo.ACTION_CLICK, null));
        assertEquals(1, clicks[0]);
    }

    @Test
    public void hoverFindsVirtualView() {
        AccessibilityManager manager =
                (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        // Both accessibility and touch exploration are turned on in the shadow manager, the state
        // in which hover is expected to produce HOVER_ENTER events.
        shadowOf(manager).setEnabled(true);
        shadowOf(manager).setTouchExplorationEnabled(true);
        List<String> entered = new ArrayList<>();
        // The parent takes each event that the child asks to send and records the text of
        // HOVER_ENTER events.
        FrameLayout parent = new FrameLayout(context) {
            @Override
            public boolean requestSendAccessibilityEvent(View child, AccessibilityEvent event) {
                if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_HOVER_ENTER) {
                    entered.add(event.getText().toString());
                }
                return true;
            }
        };
        parent.addView(view);
        // With padding, (20, 25) lands in described's box 17..37 by 23..33, (35, 12) in
        // clickable's 17..37 by 3..13, and (50, 5) in plain's 47..67 by 3..13, which enters with
        // empty text.
        hover(20, 25);
        hover(35, 12);
        hover(50, 5);
        assertEquals(List.of("[two]", "[one]", "[]"), entered);
    }

    /**
     * Builds a hover-move at (x, y) in view coordinates, with down time and event time 0.
     */
    private void hover(float x, float y) {
        view.dispatchHoverEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_HOVER_MOVE, x, y, 0));
    }
}
