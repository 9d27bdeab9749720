/*
 * Plays the Flutter engine's part around the AppLovinMAX plugin with one shared messenger and view
 * registry, and prints every message instead of asserting. It attaches the plugin, shows one
 * filled native ad view with a click and one empty unit, then sends host calls on
 * "dev.flutter.pigeon." channels. The calls on ids 7, 8 and 9 run in sequence, and the last fetch
 * of 7 follows ResetHostApi.clear. Last, it answers a CallbackFlutterApi call as Dart would.
 */
package examples;

import android.content.Context;

import app.ads.mediation.Messages;

import com.applovin.applovin_max.AppLovinMAX;
import com.applovin.applovin_max.R;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Start of the hosted code: plays the Flutter engine's part around the AppLovinMAX plugin and prints what happens. */
@RunWith(RobolectricTestRunner.class)
public class PluginExample {
  private final Context context = RuntimeEnvironment.getApplication();
  private final BinaryMessenger messenger = new BinaryMessenger();
  private final PlatformViewRegistry views = new PlatformViewRegistry();

  /**
   * The handler for the view's own channel is set before the view is created, so events sent
   * during create are printed too.
   */
  private PlatformView createView(int viewId, String adUnitId) {
    messenger.setMessageHandler("applovin_max/adview_" + viewId, (message, reply) -> {
      MethodCall call = (MethodCall) message;
      System.out.println("dart <- applovin_max/adview_" + viewId + " " + call.method + " " + call.arguments);
    });
    Map<String, Object> args = new HashMap<>();
    args.put("adUnitId", adUnitId);
    return views.getFactory(AppLovinMAX.NATIVE_AD_VIEW_TYPE).create(context, viewId, args);
  }

  /**
   * Pigeon channels take their arguments as a list, so the varargs are wrapped in an ArrayList;
   * ResetHostApi.clear sends an empty list.
   */
  private void host(String method, Object... args) {
    messenger.send("dev.flutter.pigeon." + method, new ArrayList<>(Arrays.asList(args)),
        reply -> {
          List<?> envelope = (List<?>) reply;
          // An error envelope ends with the stack trace: print its text and class only.
          System.out.println("host " + method + Arrays.asList(args) + " -> "
              + (envelope.size() == 3 ? envelope.subList(0, 2) + " + stack trace" : envelope));
        });
  }

  @Test
  public void run() {
    // This runs first because attaching registers the view factory that createView uses.
    new AppLovinMAX().onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(context, messenger, views));

    // Only "home-native" gets an ad, so view 1 loads it, while "empty-unit" below has none and
    // reports a load failure.
    MaxNativeAdLoader.handAd(new MaxAd("home-native", "ExampleNetwork", 0.02,
        new MaxNativeAd("Weather today", "Sunny all day", "Forecasts Inc.", "Install", null, null)));
    PlatformView view = createView(1, "home-native");
    System.out.println("click on the call-to-action");
    // The click comes before dispose, since clicks after dispose send nothing.
    view.getView().findViewById(R.id.cta_button).performClick();
    view.dispose();
    createView(2, "empty-unit").dispose();

    host("ValueHostApi.create", 7L);
    host("ValueHostApi.update", 7L, "Title", "view-7");
    host("ValueHostApi.fetch", 7L);
    host("FlagHostApi.create", 8L);
    host("FlagHostApi.setFlag", 8L, true);
    host("SwitchHostApi.create", 9L);
    // Id 42 was never created, so this shows the reply for an unknown id.
    host("SwitchHostApi.setFlag", 42L, true);
    host("ResetHostApi.clear");
    host("ValueHostApi.fetch", 7L);

    // Plays Dart's side of fetchTitle: the handler replies "title of " plus the first argument,
    // which is 7 for the call below.
    messenger.setMessageHandler("dev.flutter.pigeon.CallbackFlutterApi.fetchTitle",
        (message, reply) -> reply.reply("title of " + ((List<?>) message).get(0)));
    new Messages.CallbackFlutterApi(messenger).fetchTitle(7L, title -> System.out.println("dart answered fetchTitle: " + title));
  }
}
