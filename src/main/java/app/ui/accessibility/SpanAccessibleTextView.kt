package app.ui.accessibility

import actions.ClickActionHandler
import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Bundle
import android.text.SpannableString
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityEventCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.customview.widget.ExploreByTouchHelper
import spans.SpanItem

/**
 * A [TextView] that supports the supplied [SpanItem]s having click actions attached.
 *
 * These click actions and their bounds are then exposed to accessibility services via an
 * [ExploreByTouchHelper] to make them discoverable via screen readers.
 */
open class SpanAccessibleTextView(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int,
) : BaseTextView(
    context,
    attrs,
    defStyle,
) {

    //*******************************************************************
    // region ------------------------ View Helpers ---------------------

    /**
     * Content description set explicitly through [setContentDescription].
     *
     * While this is null, the content description is derived from the text.
     */
    private var viewContentDescription: String? = null

    /** Touch exploration helper for servicing hover events for the provided items. */
    private val touchHelper = TouchExplorationHelper()

    /** Items that have a content description or a click action; exposed as virtual views by the
     *  touch helper.
     *  */
    private val actionableItems = mutableListOf<SpanItem>()

    /** Array containing all items added to this view. */
    private val allItems = mutableListOf<SpanItem>()

    // endregion

    init {
        // set the accessibility delegate as the touch helper.
        ViewCompat.setAccessibilityDelegate(this, touchHelper)

        // Make this view a live region.
        // This will let screen readers understand that the content of this view changes automatically.
        accessibilityLiveRegion = View.ACCESSIBILITY_LIVE_REGION_POLITE
    }

    //*******************************************************************
    // region ------------------------ Public Functions -----------------

    /** Add an item to this container to which a click action can be attached. */
    fun addItem(item: SpanItem) {
        // allItems drives the derived description, while only items with a description or click
        // action become virtual views, so the two lists can differ in length.
        allItems.add(item)
        if (item.contentDescription() != null || item.clickAction() != null) {
            actionableItems.add(item)
        }
        // Invalidates the last actionable index; when the item was not actionable this refreshes
        // an earlier node, and with no actionable items the id is -1.
        touchHelper.invalidateVirtualView(actionableItems.size - 1, AccessibilityEventCompat.CONTENT_CHANGE_TYPE_UNDEFINED)
        updateContentDescription()
    }

    /** Clear all items currently associated with this view. */
    fun clearItems() {
        // Both lists are emptied before the description is rebuilt, so the text is described again
        // without any span characters removed.
        actionableItems.clear()
        allItems.clear()
        touchHelper.invalidateVirtualView(
            ExploreByTouchHelper.HOST_ID,
            AccessibilityEventCompat.CONTENT_CHANGE_TYPE_SUBTREE,
        )
        // Without this, a description derived from the old items would stay in place after they
        // are gone.
        updateContentDescription()
    }

    // endregion

    // region ------------------------ Override Functions ---------------

    final override fun setText(content: CharSequence?, type: BufferType?) {
        // The description is derived from the text, so it must be recomputed after every text
        // change.
        super.setText(content, type)
        updateContentDescription()
    }

    final override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Propagate key events to touch helper.
        if (touchHelper.dispatchKeyEvent(event)) {
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    final override fun dispatchHoverEvent(event: MotionEvent): Boolean {
        // Propagate hover events to touch helper.
        if (touchHelper.dispatchHoverEvent(event)) {
            return true
        }
        return super.dispatchHoverEvent(event)
    }

    final override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        touchHelper.onFocusChanged(focused, direction, previouslyFocusedRect)
    }

    /**
     * Every draw invalidates each virtual view, so item bounds changed by a new layout reach
     * accessibility services.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // invalidate all nodes
        actionableItems.forEachIndexed { i: Int, _: SpanItem ->
            touchHelper.invalidateVirtualView(
                i,
                AccessibilityEventCompat.CONTENT_CHANGE_TYPE_UNDEFINED,
            )
        }
    }

    final override fun setContentDescription(contentDescription: CharSequence?) {
        // Stored so that later text changes keep this explicit description instead of overwriting
        // it with a derived one.
        viewContentDescription = contentDescription?.toString()
        super.setContentDescription(contentDescription)
    }

    // endregion

    // region ------------------------ Private Functions ----------------

    /**
     * Update content description of this text view from its text, unless one was set explicitly.
     *
     * The character at the span start of each added [SpanItem] is left out of the derived
     * description.
     */
    private fun updateContentDescription() {
        // An explicit description always wins; null here means one is derived from the text and
        // the added items.
        val description = viewContentDescription ?: run {
            // The superclass constructor calls setText before the item list is initialised.
            if (allItems != null && allItems.size != 0 && text.isNotEmpty()) {
                (text as? SpannableString)?.let { content ->
                    val sortedByPosition = allItems.map { content.getSpanStart(it) }.sorted()
                    // The fold walks positions from lowest to highest, as index only moves forward.
                    var index = 0
                    sortedByPosition.fold(StringBuilder()) { acc, position ->
                        acc.append(text.subSequence(index, position))
                        // Skips exactly one character at each span start.
                        index = position + 1
                        acc
                    }.append(text.subSequence(index, text.length)).toString()
                } ?: run {
                    // Not a spannable string, so defaulting to the plain text.
                    text.toString()
                }
            } else {
                // With no items or empty text, the view gets no content description at all.
                null
            }
        }

        super.setContentDescription(description)
    }

    // endregion

    //*******************************************************************
    // region ------------------------ Helper classes -------------------

    /**
     * Comparator that sorts integer values in a reverse order to that which is normally provided.
     *
     * That is, for given values [1, 2, 3], this Comparator will sort them into [3, 2, 1].
     */
    private class ReverseIntComparator<T> : Comparator<T> {
        override fun compare(a: T, b: T): Int {
            // Both values are narrowed to Int before comparing, so any non-Number argument fails
            // the cast.
            return (b as Number).toInt().compareTo((a as Number).toInt())
        }
    }

    /**
     * Inner class for managing the touch helpers that deal with the span items embedded in the text
     * of this text view.
     */
    private inner class TouchExplorationHelper : ExploreByTouchHelper(this@SpanAccessibleTextView) {
        /** Obtain the item representation at the given [virtualViewId]. */
        private fun getItemAt(virtualViewId: Int): SpanItem? {
            // HOST_ID and any index outside actionableItems map to no item, so stale ids from
            // accessibility services are ignored.
            if (virtualViewId == ExploreByTouchHelper.HOST_ID ||
                actionableItems.size == 0 ||
                (virtualViewId >= actionableItems.size) || virtualViewId < 0
            ) {
                return null
            }
            return actionableItems[virtualViewId]
        }

        override fun getVirtualViewAt(x: Float, y: Float): Int {
            // Bounds are inclusive on all sides, so a point on a shared edge belongs to the
            // earlier item.
            actionableItems.forEachIndexed { i: Int, item: SpanItem ->
                // Return the index of the first item whose bounds contain the point.
                if (item.top() + paddingTop <= y && item.bottom() + paddingTop >= y) {
                    if (item.left() + paddingLeft <= x && item.right() + paddingLeft >= x) {
                        return i
                    }
                }
            }
            // Points outside every item fall back to the host view itself.
            return ExploreByTouchHelper.HOST_ID
        }

        override fun getVisibleVirtualViews(virtualViewIds: MutableList<Int>) {
            // Virtual view ids are simply list indices, so adding or clearing items renumbers
            // them.
            actionableItems.forEachIndexed { i: Int, _: SpanItem ->
                virtualViewIds.add(i)
            }
        }

        override fun onPopulateNodeForVirtualView(
            virtualViewId: Int,
            node: AccessibilityNodeInfoCompat,
        ) {
            getItemAt(virtualViewId)?.let { item: SpanItem ->
                node.text = item.text()
                node.packageName = context.packageName
                // Left and right are shifted by the left padding, top and bottom by the top padding.
                val updatedBounds = Rect(item.left().toInt() + paddingLeft,
                    item.top().toInt() + paddingTop,
                    item.right().toInt() + paddingLeft,
                    item.bottom().toInt() + paddingTop)

                node.contentDescription = item.contentDescription()

                // Add actions.
                item.clickAction()?.let {
                    node.isClickable = true
                    node.addAction(AccessibilityNodeInfoCompat.ACTION_CLICK)
                } ?: kotlin.run {
                    // Without a click action, the node is explicitly marked non-clickable and gets
                    // no click action.
                    node.isClickable = false
                }
                node.setBoundsInParent(updatedBounds)
            }
        }

        override fun onPerformActionForVirtualView(
            virtualViewId: Int,
            action: Int,
            arguments: Bundle?,
        ): Boolean {

            return when (action) {
                AccessibilityNodeInfoCompat.ACTION_CLICK -> {
                    // The click action is cast to ClickActionHandler, so any other action type
                    // fails here; a missing item or action reports false.
                    getItemAt(virtualViewId)?.clickAction()?.let {
                        (it as ClickActionHandler).accept()
                        true
                    } ?: false
                }

                else -> false
            }
        }
    }

    // endregion
}
