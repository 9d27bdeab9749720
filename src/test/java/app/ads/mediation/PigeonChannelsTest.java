/*
 * Exercises the Pigeon channels end to end through an in-memory messenger. The first test attaches
 * the plugin and checks that each host API answers on its channel and that all of them share one
 * registry. It also checks that an unknown identifier comes back as an error list, and that after
 * a reset every earlier identifier fails. The second test installs Dart-side handlers and checks
 * that each CallbackFlutterApi method sends its arguments and delivers a typed answer, or null, to
 * its Reply.
 */
package app.ads.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.applovin.applovin_max.AppLovinMAX;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.platform.PlatformViewRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PigeonChannelsTest {
  private final BinaryMessenger messenger = new BinaryMessenger();

  /**
   * This relies on the messenger answering synchronously. If no reply arrives before send returns,
   * the result is null.
   */
  private List<?> send(String channel, Object... args) {
    Object[] answer = new Object[1];
    messenger.send("dev.flutter.pigeon." + channel, new ArrayList<>(Arrays.asList(args)), reply -> answer[0] = reply);
    return (List<?>) answer[0];
  }

  /**
   * Index 1 is the simple class name. Index 0 is the exception's toString, which contains the
   * message.
   */
  private static void assertError(List<?> envelope, String message) {
    assertEquals("IllegalArgumentException", envelope.get(1));
    assertTrue(((String) envelope.get(0)).contains(message));
  }

  @Test
  public void hostApisActOnSharedRegistryAndWrapErrors() {
    new AppLovinMAX().onAttachedToEngine(
        new FlutterPlugin.FlutterPluginBinding(RuntimeEnvironment.getApplication(), messenger, new PlatformViewRegistry()));
    // A void method that succeeds answers with a one-item list holding null.
    List<Object> ok = Collections.singletonList(null);

    assertEquals(ok, send("ValueHostApi.create", 1));
    assertEquals(ok, send("ValueHostApi.update", 1L, "Title", "view-1"));
    // A returned value is also wrapped in a one-item list, so fetch's two-item list sits inside an
    // outer list.
    assertEquals(Collections.singletonList(Arrays.asList("Title", "view-1")), send("ValueHostApi.fetch", 1L));
    assertEquals(ok, send("FlagHostApi.create", 2L));
    assertEquals(ok, send("FlagHostApi.setFlag", 2L, true));
    assertEquals(ok, send("SwitchHostApi.create", 3L));
    assertEquals(ok, send("SwitchHostApi.setFlag", 3L, false));
    // Identifier 9 was never created, so the registry throws and the handler sends back the error
    // list instead of ok.
    assertError(send("SwitchHostApi.setFlag", 9L, true), "identifier 9");

    assertEquals(ok, send("ResetHostApi.clear"));
    // Both identifiers came from different APIs, yet the one reset cleared them both, because the
    // registry is shared.
    assertError(send("ValueHostApi.fetch", 1L), "identifier 1");
    assertError(send("FlagHostApi.setFlag", 2L, true), "identifier 2");
  }

  @Test
  public void flutterApiAnswersReachTypedReplies() {
    List<Object> received = new ArrayList<>();
    String[] methods = {"isFlagSet", "onCreated", "listValues", "fetchTitle", "onUpdated", "onDisposed"};
    // The void methods get a non-null answer ("unread"), so the test checks that their Reply still
    // receives null.
    Object[] answers = {true, "unread", Arrays.asList("a", "b"), "Title", "unread", "unread"};
    for (int i = 0; i < methods.length; i++) {
      Object answer = answers[i];
      messenger.setMessageHandler("dev.flutter.pigeon.CallbackFlutterApi." + methods[i], (message, reply) -> {
        received.add(message);
        reply.reply(answer);
      });
    }
    Messages.CallbackFlutterApi api = new Messages.CallbackFlutterApi(messenger);
    List<Object> replies = new ArrayList<>();

    api.isFlagSet(7L, replies::add);
    api.onCreated(7L, replies::add);
    api.listValues(7L, replies::add);
    api.fetchTitle(7L, replies::add);
    api.onUpdated(7L, "New", replies::add);
    api.onDisposed(7L, replies::add);
    // No handler is set for onCleared, and its Reply still receives null, the last item expected
    // below.
    api.onCleared(replies::add);

    assertEquals(Arrays.asList(true, null, Arrays.asList("a", "b"), "Title", null, null, null), replies);
    // Index 4 is onUpdated's message, which carries both the identifier and the title in order.
    assertEquals(Arrays.asList(7L, "New"), received.get(4));
  }
}
