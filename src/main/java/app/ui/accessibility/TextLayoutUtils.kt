package app.ui.accessibility

import android.widget.TextView

/**
 * Obtain the distance from the top of the first line to the top of [line] in this [TextView]
 * layout.
 *
 * If [line] is not positive or larger than the number of lines this [TextView] holds, the height
 * of the layout is returned. Without a layout, 0 is returned.
 */
fun TextView.getLineTopOffset(line: Int): Int {
    // Non-positive or out-of-range lines give the full layout height; a missing layout gives 0.
    return layout?.let { layout ->
        if (line <= 0) {
            // Non-positive line, so the full layout height is used.
            layout.height
        } else if (line > layout.lineCount) {
            // Given line index is out of range, so the full layout height is used.
            layout.height
        } else {
            // Measured relative to the first line, so with line tops 10 and 40 for lines 0 and 2,
            // line 2 gives 30.
            layout.getLineTop(line) - layout.getLineTop(0)
        }
    } ?: run {
        // No layout, cannot obtain a height.
        0
    }
}
