package spans

/**
 * An item set as a span on the text of a view, with its bounds inside that view's padding and
 * what it exposes to accessibility services.
 */
interface SpanItem {
    /** Text of this item. */
    fun text(): CharSequence?

    /** Content description of this item, if any. */
    fun contentDescription(): CharSequence?

    /** Action run when this item is clicked, if any. */
    fun clickAction(): Any?

    /** Left bound of this item. */
    fun left(): Float

    /** Top bound of this item. */
    fun top(): Float

    /** Right bound of this item. */
    fun right(): Float

    /** Bottom bound of this item. */
    fun bottom(): Float
}
