/*
 * Runs one of 29 fixed static calls, chosen by an integer code given at construction, handing it
 * the two objects stored alongside the code. The constructor only records the code and the two
 * objects; the call happens when run is invoked, and can happen again on each later invocation
 * because the fields are final and never cleared. Each branch casts the stored objects to the
 * parameter types of its call, so the code and the object types must agree when the instance is
 * built.
 */
package androidx.window.embedding;

import B3.c_2;

import android.content.Context;
import android.view.MotionEvent;
import android.webkit.WebView;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.adview.g_2;
import com.applovin.impl.b5_2;
import com.applovin.impl.b8;
import com.applovin.impl.d3_2;
import com.applovin.impl.d7;
import com.applovin.impl.e8;
import com.applovin.impl.h2_2;
import com.applovin.impl.l2_2;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.p1_2;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.impl.sdk.j_2;
import com.applovin.impl.sdk.k_2;
import com.applovin.impl.sdk.m_2;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.sdk.nativeAd.b_2;
import com.applovin.impl.t1_2;
import com.applovin.impl.w7;
import com.applovin.impl.x5;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinBidTokenCollectionListener;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;
import com.monetization.ads.exo.drm.f;
import com.vungle.ads.VungleError;
import com.vungle.ads.internal.BannerAdImpl;
import com.vungle.ads.internal.BannerAdImpl$adPlayCallback$1;
import com.vungle.ads.internal.util.ImageLoader;

import io.appmetrica.analytics.impl.E0_2;
import io.appmetrica.analytics.plugins.PluginErrorDetails;

import java.lang.ref.WeakReference;
import java.util.List;

import s4.l_2;

/* Shared Runnable that picks the target call by its index and passes both stored objects to it. */
public final class e_2 implements Runnable {
    /**
     * Values 0 through 27 select a listed branch; any other value, including negative ones,
     * reaches the default branch.
     */
    public final int opcode;
    /**
     * Passed as the first parameter; usually the object the called helper acts on, but in some
     * branches a Context, WebView, listener or String.
     */
    public final Object receiver;
    /**
     * Passed as the second parameter; its required type depends on the code, for example a List
     * for 0 and 25 or a TaskCompletionSource for 21, 27 and the default.
     */
    public final Object argument;

    /**
     * No checks are made here, so a mismatch between code and object types shows up only as a
     * ClassCastException when run executes.
     */
    public e_2(int opcode, Object receiver, Object argument) {
        this.opcode = opcode;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Each branch makes exactly one call and returns; no exception is caught, so a failed cast
        // or a failure inside the target reaches whoever called run.
        switch (opcode) {
            case 0:
                // For example, new e_2(0, wrapper, list) casts the second object to List and
                // passes both objects to the wrapper's static helper.
                ExtensionEmbeddingBackend.SplitListenerWrapper.a((ExtensionEmbeddingBackend.SplitListenerWrapper) receiver, (List) argument);
                return;
            case 1:
                // The argument must be a boxed Long; an Integer holding the same number would fail
                // the cast.
                AppLovinFullscreenActivity.a((AppLovinFullscreenActivity) receiver, (Long) argument);
                return;
            case 2:
                com.applovin.impl.adview.a_2.p((com.applovin.impl.adview.a_2) receiver, (AppLovinAd) argument);
                return;
            case 3:
                com.applovin.impl.adview.a_2.e((com.applovin.impl.adview.a_2) receiver, (MotionEvent) argument);
                return;
            case 4:
                b5_2.e((b5_2) receiver, (d3_2) argument);
                return;
            case 5:
                b8.d((b8) receiver, (String) argument);
                return;
            case 6:
                // Here the first object is a plain Context, not an instance of the called class.
                d7.c((Context) receiver, (String) argument);
                return;
            case 7:
                e8.f((WebView) receiver, (String) argument);
                return;
            case 8:
                h2_2.f((h2_2) receiver, (AppLovinAd) argument);
                return;
            case 9:
                l2_2.z((AppLovinAdClickListener) receiver, (AppLovinAd) argument);
                return;
            case 10:
                l2_2.F((AppLovinAdDisplayListener) receiver, (String) argument);
                return;
            case 11:
                MaxFullscreenAdImpl.b_2.d((MaxFullscreenAdImpl.b_2) receiver, (MaxAd) argument);
                return;
            case 12:
                // The first object is cast to g_2 while the called method is declared on p1_2.
                p1_2.f((g_2) receiver, (Runnable) argument);
                return;
            case 13:
                AppLovinAdServiceImpl.d((AppLovinAdServiceImpl) receiver, (p1_2) argument);
                return;
            case 14:
                j_2.o((j_2) receiver, (AppLovinSdk.SdkInitializationListener) argument);
                return;
            case 15:
                k_2.b((k_2) receiver, (AppLovinBidTokenCollectionListener) argument);
                return;
            case 16:
                m_2.b((m_2) receiver, (Long) argument);
                return;
            case 17:
                b_2.e((b_2) receiver, (AppLovinNativeAdImpl) argument);
                return;
            case 18:
                t1_2.C((t1_2) receiver, (String) argument);
                return;
            case 19:
                w7.a((w7) receiver, (WeakReference) argument);
                return;
            case 20:
                x5.m((x5) receiver, (MaxError) argument);
                return;
            case 21:
                FirebaseMessaging.f((FirebaseMessaging) receiver, (TaskCompletionSource) argument);
                return;
            case 22:
                f.a_2.d((f.a_2) receiver, (f) argument);
                return;
            case 23:
                BannerAdImpl$adPlayCallback$1.e((BannerAdImpl) receiver, (VungleError) argument);
                return;
            case 24:
                // Here the first object is a String and the second an l_2.
                ImageLoader.a((String) receiver, (l_2) argument);
                return;
            case 25:
                c_2.a((c_2) receiver, (List) argument);
                return;
            case 26:
                E0_2.a((E0_2) receiver, (PluginErrorDetails) argument);
                return;
            case 27:
                V3.f.g((V3.f) receiver, (TaskCompletionSource) argument);
                return;
            default:
                // Reached for code 28 and for every other unlisted value, such as 29 or -1.
                io.flutter.plugins.firebase.core.a_2.b((io.flutter.plugins.firebase.core.a_2) receiver, (TaskCompletionSource) argument);
                return;
        }
    }
}
