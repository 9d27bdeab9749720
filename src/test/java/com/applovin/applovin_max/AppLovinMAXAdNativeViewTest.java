package com.applovin.applovin_max;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AppLovinMAXAdNativeViewTest {
  private final Context context = RuntimeEnvironment.getApplication();
  private final BinaryMessenger messenger = new BinaryMessenger();
  private final PlatformViewRegistry views = new PlatformViewRegistry();
  private final List<MethodCall> events = new ArrayList<>();

  @Before
  public void attach() {
    new AppLovinMAX().onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(context, messenger, views));
  }

  private PlatformView create(int viewId, String adUnitId, Map<String, Object> extras) {
    messenger.setMessageHandler("applovin_max/adview_" + viewId, (message, reply) -> events.add((MethodCall) message));
    Map<String, Object> args = new HashMap<>();
    args.put("adUnitId", adUnitId);
    args.put("localExtraParameters", extras);
    return views.getFactory(AppLovinMAX.NATIVE_AD_VIEW_TYPE).create(context, viewId, args);
  }

  private MaxNativeAdView adView(PlatformView view) {
    FrameLayout frame = view.getView().findViewById(R.id.native_ad_layout);
    assertEquals(1, frame.getChildCount());
    return (MaxNativeAdView) frame.getChildAt(0);
  }

  private Map<?, ?> args(int index) {
    return (Map<?, ?>) events.get(index).arguments;
  }

  @Test
  public void loadsBareAdIntoMediumTemplateAndReportsEventsUntilDisposed() {
    MaxNativeAdLoader.handAd(new MaxAd("unit-m", "net", 0.5, new MaxNativeAd("Title", "Body", null, "Install", null, null)));
    PlatformView view = create(3, "unit-m", null);

    assertEquals("OnAdViewAdLoadedEvent", events.get(0).method);
    assertEquals("OnAdViewAdRevenuePaidEvent", events.get(1).method);
    assertEquals("unit-m", args(0).get("adUnitId"));
    assertEquals("unit-m", args(1).get("adUnitId"));
    assertEquals(0.5, args(1).get("revenue"));

    MaxNativeAdView ad = adView(view);
    assertEquals("Title", ad.getTitleTextView().getText().toString());
    assertEquals(0, ad.findViewById(R.id.top_line).getLayoutParams().height);
    assertEquals(View.INVISIBLE, ad.getAdvertiserTextView().getVisibility());
    assertEquals(View.INVISIBLE, ad.getIconImageView().getVisibility());
    assertEquals(0, ((RelativeLayout.LayoutParams) ad.findViewById(R.id.linear_info).getLayoutParams()).leftMargin);
    float density = context.getResources().getDisplayMetrics().density;
    assertEquals((int) (density * 150), ad.findViewById(R.id.media_view_container).getLayoutParams().height);

    ad.getCallToActionButton().performClick();
    assertEquals(3, events.size());
    assertEquals("OnAdViewAdClickedEvent", events.get(2).method);

    view.dispose();
    ad.getCallToActionButton().performClick();
    assertEquals(3, events.size());
  }

  @Test
  public void smallTemplateKeepsTopLineAndIconOfFullAd() {
    View options = new View(context);
    MaxNativeAd nativeAd = new MaxNativeAd("Title", "Body", "Brand", "Install",
        new MaxNativeAd.MaxNativeAdImage(Uri.parse("https://example.com/icon.png")), options);
    MaxNativeAdLoader.handAd(new MaxAd("unit-s", "net", 0.1, nativeAd));
    PlatformView view = create(4, "unit-s", Collections.singletonMap("adNativeSize", "small"));

    assertEquals("OnAdViewAdLoadedEvent", events.get(0).method);
    MaxNativeAdView ad = adView(view);
    assertNull(ad.findViewById(R.id.media_view_container));
    assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, ad.findViewById(R.id.top_line).getLayoutParams().height);
    assertEquals(View.VISIBLE, ad.getAdvertiserTextView().getVisibility());
    assertEquals(View.VISIBLE, ad.getIconImageView().getVisibility());
    assertSame(ad.findViewById(R.id.ad_options_view), options.getParent());
  }

  @Test
  public void loadWithNothingHandedReportsFailure() {
    create(5, "unit-empty", null);

    assertEquals(1, events.size());
    assertEquals("OnAdViewAdLoadFailedEvent", events.get(0).method);
    assertEquals("unit-empty", args(0).get("adUnitId"));
    assertEquals(MaxNativeAdLoader.NO_FILL, args(0).get("errorCode"));
    assertEquals("No Fill", args(0).get("errorMessage"));
    assertEquals(Collections.emptyMap(), args(0).get("waterfall"));
  }
}
