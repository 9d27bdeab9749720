package app.ui.accessibility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextLayoutUtilsTest {
    @Test
    public void lineTopOffset() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        view.setText("a\nb\nc");
        view.setIncludeFontPadding(false);
        // No measure pass yet means no layout, and the offset comes back as 0.
        assertEquals(0, TextLayoutUtilsKt.getLineTopOffset(view, 1));
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int height = view.getLayout().getHeight();
        int lineHeight = TextLayoutUtilsKt.getLineTopOffset(view, 1);
        assertTrue(lineHeight > 0);
        assertEquals(2 * lineHeight, TextLayoutUtilsKt.getLineTopOffset(view, 2));
        assertEquals(height, TextLayoutUtilsKt.getLineTopOffset(view, 0));
        assertEquals(height, TextLayoutUtilsKt.getLineTopOffset(view, 4));
    }
}
