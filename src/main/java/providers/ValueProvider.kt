package providers

import android.content.Context

/** Supplies a String value read from a [Context]. */
interface ValueProvider {
    /**
     * The return type is non-null String, so implementations may not return null.
     */
    fun getValue(context: Context): String
}
