/*
 * Drives the native ad platform view of the AppLovinMAX Flutter plugin end to end with a messenger
 * and view registry built in the test. Each test hands ads to MaxNativeAdLoader, creates a view
 * through the registered factory, and reads the calls the view sends back on its own channel. The
 * tests check how the view lays out the medium and small templates, which events reach Dart, and
 * that dispose stops click reports.
 */
package com.applovin.applovin_max;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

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
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AppLovinMAXAdNativeViewTest {
  private final Context context = RuntimeEnvironment.getApplication();
  /**
   * Each entry is "method:adUnitId" of a call the view sent, in the order sent.
   */
  private final List<String> events = new ArrayList<>();
  private Map<?, ?> lastArgs;

  /**
   * Attaches a fresh plugin, listens on "applovin_max/adview_" plus the id, then builds the view
   * with the unit id and extras. The listener is set before create because the tests find load
   * events already recorded when create returns.
   */
  private PlatformView create(int viewId, String adUnitId, Map<String, Object> extras) {
    BinaryMessenger messenger = new BinaryMessenger();
    PlatformViewRegistry views = new PlatformViewRegistry();
    new AppLovinMAX().onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(context, messenger, views));
    messenger.setMessageHandler("applovin_max/adview_" + viewId, (message, reply) -> {
      lastArgs = (Map<?, ?>) ((MethodCall) message).arguments;
      events.add(((MethodCall) message).method + ":" + lastArgs.get("adUnitId"));
    });
    Map<String, Object> args = new HashMap<>();
    args.put("adUnitId", adUnitId);
    args.put("localExtraParameters", extras);
    return views.getFactory(AppLovinMAX.NATIVE_AD_VIEW_TYPE).create(context, viewId, args);
  }

  /**
   * The ad view is the first child of the native_ad_layout frame inside the platform view.
   */
  private MaxNativeAdView adView(PlatformView view) {
    FrameLayout frame = view.getView().findViewById(R.id.native_ad_layout);
    return (MaxNativeAdView) frame.getChildAt(0);
  }

  @Test
  public void bareAdInMediumTemplateReportsEventsUntilDisposed() {
    // The ad is handed before create so the load during create finds it; it has no advertiser,
    // icon or options view.
    MaxNativeAdLoader.handAd(new MaxAd("unit-m", "net", 0.5, new MaxNativeAd("Title", "Body", null, "Install", null, null)));
    PlatformView view = create(3, "unit-m", null);

    assertEquals(Arrays.asList("OnAdViewAdLoadedEvent:unit-m", "OnAdViewAdRevenuePaidEvent:unit-m"), events);
    MaxNativeAdView ad = adView(view);
    // Without an advertiser and an icon, the medium template sets the top line's height to 0 and
    // makes both views INVISIBLE, which keeps their space.
    assertEquals(0, ad.findViewById(R.id.top_line).getLayoutParams().height);
    assertEquals(View.INVISIBLE, ad.getAdvertiserTextView().getVisibility());
    assertEquals(View.INVISIBLE, ad.getIconImageView().getVisibility());
    float density = context.getResources().getDisplayMetrics().density;
    // 150 dp in pixels, truncated: for example, density 2.625 gives 393.
    assertEquals((int) (density * 150), ad.findViewById(R.id.media_view_container).getLayoutParams().height);

    ad.getCallToActionButton().performClick();
    assertEquals("OnAdViewAdClickedEvent:unit-m", events.get(2));
    view.dispose();
    ad.getCallToActionButton().performClick();
    assertEquals(3, events.size());
  }

  @Test
  public void fullAdInSmallTemplateKeepsTopLineAndIcon() {
    MaxNativeAd nativeAd = new MaxNativeAd("Title", "Body", "Brand", "Install",
        new MaxNativeAd.MaxNativeAdImage(Uri.parse("https://example.com/icon.png")), new View(context));
    MaxNativeAdLoader.handAd(new MaxAd("unit-s", "net", 0.1, nativeAd));
    // The "small" value of "adNativeSize" picks the small template, which has no media container.
    MaxNativeAdView ad = adView(create(4, "unit-s", Collections.singletonMap("adNativeSize", "small")));

    assertEquals("OnAdViewAdLoadedEvent:unit-s", events.get(0));
    assertNull(ad.findViewById(R.id.media_view_container));
    assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, ad.findViewById(R.id.top_line).getLayoutParams().height);
    assertEquals(View.VISIBLE, ad.getAdvertiserTextView().getVisibility());
    assertEquals(View.VISIBLE, ad.getIconImageView().getVisibility());
  }

  @Test
  public void loadWithNothingHandedReportsFailure() {
    // Nothing is handed for this unit, so the stub loader fails with NO_FILL; the stub error's
    // null waterfall reaches Dart as an empty map.
    create(5, "unit-empty", null);

    assertEquals(Collections.singletonList("OnAdViewAdLoadFailedEvent:unit-empty"), events);
    assertEquals(MaxNativeAdLoader.NO_FILL, lastArgs.get("errorCode"));
    assertEquals("No Fill", lastArgs.get("errorMessage"));
    assertEquals(Collections.emptyMap(), lastArgs.get("waterfall"));
  }
}
