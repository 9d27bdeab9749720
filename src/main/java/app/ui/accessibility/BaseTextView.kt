package app.ui.accessibility

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/** Base [TextView] that the app's text views extend. */
open class BaseTextView(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int,
) : TextView(
    context,
    attrs,
    defStyle,
)
