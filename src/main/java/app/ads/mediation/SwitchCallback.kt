/*
 * Picks its behaviour from the mode fixed at construction and serves as a validator, converter,
 * provider and listener at once. Validation and conversion depend on mode, while the remaining
 * callbacks behave the same for every mode.
 */
package app.ads.mediation

import android.content.Context

import callbacks.EntryCallbacks
import callbacks.HostCallbacks
import com.applovin.impl.sdk.ad.b_2
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.u2_2
import com.applovin.impl.y4_2
import com.monetization.ads.exo.drm.m_2
import com.monetization.ads.exo.drm.n_2
import listeners.ValueListener
import mapping.Mapper
import providers.ValueProvider
import validation.ListValidator
import validation.ValueValidator

import java.util.UUID

class SwitchCallback(@JvmField val mode: Int): ValueProvider, ListValidator, ValueValidator, m_2.c_2, HostCallbacks.Listener, EntryCallbacks.Listener, ValueListener, Mapper.Transform {
    /**
     * Mode 8 requires a non-empty String; every other mode requires a non-negative Long, so an
     * argument of the wrong type throws ClassCastException.
     */
    override fun test(obj: Any?): Boolean = when (mode){
        8 -> !(obj as String).isEmpty()
        9 -> (obj as Long) >= 0L
        10 -> (obj as Long) >= 0L
        11 -> (obj as Long) >= 0L
        12 -> (obj as Long) >= 0L
        13 -> (obj as Long) >= 0L
        15 -> (obj as Long) >= 0L
        16 -> (obj as Long) >= 0L
        17 -> (obj as Long) >= 0L
        20 -> (obj as Long) >= 0L
        21 -> (obj as Long) >= 0L
        23 -> (obj as Long) >= 0L
        24 -> (obj as Long) >= 0L
        25 -> (obj as Long) >= 0L
        26 -> (obj as Long) >= 0L
        27 -> (obj as Long) >= 0L
        else -> (obj as Long) >= 0L
    }

    /**
     * Only an empty list fails.
     */
    override fun isValid(list: List<*>): Boolean = list.size >= 1

    /**
     * Modes 0 to 3 each select a converter; any other mode, negative included, takes the last
     * branch, and a non-y4_2 argument throws.
     */
    override fun apply(obj: Any?): Any? = when (mode){
        0 -> b_2.w(obj as y4_2)
        1 -> b_2.G(obj as y4_2)
        2 -> AppLovinNativeAdImpl.u(obj as y4_2)
        3 -> u2_2.t(obj as y4_2)
        else -> u2_2.z(obj as y4_2)
    }

    override fun a(uuid: UUID): m_2 {
        return n_2.d(uuid)
    }

    override fun consume(o: Any?) {
        // No mode does any work here.
    }

    /**
     * Returns the target SDK level as text, for example 33 becomes "33", or an empty string when
     * applicationInfo is null.
     */
    override fun getValue(context: Context): String {
        val applicationInfo = context.applicationInfo

        return if (applicationInfo != null) applicationInfo.targetSdkVersion.toString() else ""
    }

    override fun isEnabled(): Boolean {
        return true
    }
}
