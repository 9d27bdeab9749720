/*
 * Sets up the plugin when the Flutter engine attaches. It records itself as the static instance,
 * registers a factory that builds a native ad view from the map Dart passes, and registers the
 * value, flag, switch and reset host APIs on the engine's messenger. All four APIs share one
 * registry. fireCallback sends an ad event to Dart on a given method channel.
 */
package com.applovin.applovin_max;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.applovin.impl.sdk.u_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.sdk.AppLovinSdk;

import app.ads.mediation.FlagHostApiImpl;
import app.ads.mediation.InstanceRegistry;
import app.ads.mediation.Messages;
import app.ads.mediation.SwitchHostApiImpl;
import app.ads.mediation.ValueHostApiImpl;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

/** The plugin: registers the native ad view factory and the Pigeon host APIs on the engine's messenger. */
public class AppLovinMAX implements FlutterPlugin {

  private static final String TAG = "AppLovinMAX";

  public static final String NATIVE_AD_VIEW_TYPE = "applovin_max/nativeadview";

  /**
   * Stays null until onAttachedToEngine runs; after that it holds the most recently attached
   * plugin.
   */
  private static AppLovinMAX instance;

  public static AppLovinMAX getInstance() {
    return instance;
  }

  public static void d(String message) {
    Log.d(TAG, message);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void onAttachedToEngine(@NonNull FlutterPluginBinding binding) {
    instance = this;
    final BinaryMessenger messenger = binding.getBinaryMessenger();
    final Context context = binding.getApplicationContext();

    // A key missing from args gives null. A widthPx or heightPx that is not a String throws
    // ClassCastException when the view is created, not when the factory is registered.
    binding.getPlatformViewRegistry().registerViewFactory(NATIVE_AD_VIEW_TYPE, (viewContext, viewId, args) -> {
      Map<String, Object> params = (Map<String, Object>) args;
      return new AppLovinMAXAdNativeView(viewId, (String) params.get("adUnitId"), MaxAdFormat.NATIVE,
              (String) params.get("widthPx"), (String) params.get("heightPx"), messenger,
              AppLovinSdk.getInstance(context), context, (Map<String, Object>) params.get("localExtraParameters"));
    });

    // All four host APIs share this one registry, so a reset empties the values, flags and
    // switches together. An identifier reused across APIs replaces the earlier entry.
    InstanceRegistry registry = new InstanceRegistry();
    Messages.ValueHostApi.setUp(messenger, new ValueHostApiImpl(registry));
    Messages.FlagHostApi.setUp(messenger, new FlagHostApiImpl(registry));
    Messages.SwitchHostApi.setUp(messenger, new SwitchHostApiImpl(registry));
    Messages.ResetHostApi.setUp(messenger, new u_2(registry));
  }

  /**
   * Copies three ad fields into a map and sends it under the event name; for example, the map
   * holds adUnitId, networkName and revenue.
   */
  public void fireCallback(String event, MaxAd ad, MethodChannel channel) {
    Map<String, Object> params = new HashMap<>(3);
    params.put("adUnitId", ad.getAdUnitId());
    params.put("networkName", ad.getNetworkName());
    params.put("revenue", ad.getRevenue());
    fireCallback(event, params, channel);
  }

  public void fireCallback(String event, Map<String, Object> params, MethodChannel channel) {
    channel.invokeMethod(event, params);
  }
}
