/*
 * Runs e_2 calls built from a number, a receiver and an argument, and checks what each number does
 * when run. Some calls store the argument in the receiver, some pass it to a listener, one runs a
 * nested call, and some act through a Context or a WebView. Robolectric shadows record toasts and
 * loaded URLs, so no real UI or network is used. One test shows that a wrong receiver type fails
 * only when the call runs.
 */
package androidx.window.embedding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.webkit.WebView;

import com.applovin.impl.adview.g_2;
import com.applovin.impl.b8;
import com.applovin.impl.sdk.m_2;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

import io.flutter.plugins.firebase.core.a_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import s4.l_2;

@RunWith(RobolectricTestRunner.class)
public class PostedCallTest {
    @Test
    public void keepingTargetsStoreTheArgumentInTheReceiver() {
        ExtensionEmbeddingBackend.SplitListenerWrapper wrapper = new ExtensionEmbeddingBackend.SplitListenerWrapper();
        List<String> splits = Collections.singletonList("split");
        new e_2(0, wrapper, splits).run();
        // assertSame, not equals: the receiver keeps the very list instance it was given.
        assertSame(splits, wrapper.value);

        m_2 manager = new m_2();
        new e_2(16, manager, 7L).run();
        assertEquals(7L, manager.value);

        FirebaseMessaging messaging = new FirebaseMessaging();
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        new e_2(21, messaging, source).run();
        assertSame(source, messaging.value);
        // The source is only stored, and its task stays incomplete.
        assertFalse(source.getTask().isComplete());

        // Any opcode outside 0 to 27 takes the Firebase core plugin's call.
        a_2 plugin = new a_2();
        new e_2(-1, plugin, source).run();
        assertSame(source, plugin.value);
    }

    @Test
    public void listenerTargetsCallTheListenerWithTheArgument() {
        AppLovinAd ad = new AppLovinAd() {};
        List<Object> calls = new ArrayList<>();
        // The casts choose which listener interface each method reference implements. calls
        // collects arguments in run order, which the final assertion checks.
        new e_2(9, (AppLovinAdClickListener) calls::add, ad).run();
        new e_2(10, (AppLovinAdDisplayListener) calls::add, "displayed").run();
        // Here the argument comes first and the listener second, the reverse of the other two
        // calls.
        new e_2(24, "https://example.com/icon.png", (l_2) calls::add).run();
        assertEquals(Arrays.asList(ad, "displayed", "https://example.com/icon.png"), calls);
    }

    @Test
    public void opcode12RunsTheWrappedCall() {
        m_2 manager = new m_2();
        // Running the outer call runs the inner one, so the manager ends up holding 3L.
        new e_2(12, new g_2(), new e_2(16, manager, 3L)).run();
        assertEquals(3L, manager.value);
    }

    @Test
    public void contextAndWebViewTargets() {
        Context context = RuntimeEnvironment.getApplication();
        new e_2(6, context, "Saved").run();
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());

        WebView webView = new WebView(context);
        // The shadow records the URL passed to the WebView without loading it.
        new e_2(7, webView, "https://example.com/").run();
        assertEquals("https://example.com/", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void objectsThatDoNotFitTheOpcodeFailOnlyWhenRun() {
        // Building the call with a mismatched receiver does not throw; the ClassCastException
        // comes only from run.
        e_2 call = new e_2(5, new b8(), 3L);
        assertThrows(ClassCastException.class, call::run);
    }
}
