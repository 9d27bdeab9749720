/*
 * Hosts a native ad inside a Flutter platform view and reports its lifecycle over a method channel
 * owned by this view. The constructor inflates the container layout, picks a medium or small ad
 * template from the adNativeSize extra parameter, wires revenue and native-ad listeners onto a
 * loader and starts one load. When an ad loads, the listener hides or collapses template parts the
 * ad cannot fill, swaps the rendered view into the frame and fires a loaded event. Failures,
 * clicks and revenue are sent through fireCallback on the same channel, and dispose releases the
 * loader and detaches its listeners.
 */
package com.applovin.applovin_max;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.applovin.sdk.AppLovinSdk;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformView;

import java.util.HashMap;
import java.util.Map;

public class AppLovinMAXAdNativeView implements PlatformView {

  /**
   * Named applovin_max/adview_ plus the view id, so each platform view gets its own channel; every
   * event this class fires goes over it.
   */
  private final MethodChannel channel;

  private final View view;

  /**
   * Holds the rendered ad; it is cleared and refilled on each successful load.
   */
  private FrameLayout frameLayout;

  /**
   * The ad currently shown; when a new one arrives, the old one is destroyed through the loader
   * before this field is overwritten.
   */
  private MaxAd nativeAd;

  private MaxNativeAdLoader nativeAdLoader;

  /**
   * Built once in the constructor and handed to loadAd.
   */
  private MaxNativeAdView nativeAdViewTemplate;

  /**
   * The adNativeSize entry as a string, or medium when the map or the entry is absent; any value
   * other than medium selects the small template.
   */
  private final String size;

  public AppLovinMAXAdNativeView(
          int viewId,
          String adUnitId,
          MaxAdFormat adFormat,
          @Nullable String widthPx,
          @Nullable String heightPx,
          BinaryMessenger pm,
          AppLovinSdk sdk,
          Context context,
          @Nullable Map<String, Object> localExtraParameters
  ) {

    // Create channel
    final String channelName = "applovin_max/adview_" + viewId;
    channel = new MethodChannel(pm, channelName);

    // Inflated with a null parent, so the returned root is the view this platform view exposes.
    view = LayoutInflater.from(context).inflate(R.layout.native_ad_layout_applovin, null);
    frameLayout = view.findViewById(R.id.native_ad_layout);

    size = localExtraParameters != null && localExtraParameters.get("adNativeSize") != null?
            localExtraParameters.get("adNativeSize").toString() : "medium";

    AppLovinMAX.d("localExtraParameters Native size " + size);

    // Any throwable from creating the loader or template or starting the load is reported as a
    // load-failed event with error code -1 and an empty waterfall map, instead of escaping the
    // constructor.
    try
    {
      nativeAdLoader = new MaxNativeAdLoader(adUnitId, context);

      if( size.equals("medium")){
        nativeAdViewTemplate = createNativeAdView(context);
      }
      else{
        // The small template binds no media content container, so the media resizing below is
        // limited to the medium size.
        nativeAdViewTemplate = createNativeAdViewSmall(context);
      }

      nativeAdLoader.setPlacement(widthPx);
      nativeAdLoader.setRevenueListener(new MaxAdRevenueListener()
      {
        @Override
        public void onAdRevenuePaid(final MaxAd ad)
        {
          sendEvent("OnAdViewAdRevenuePaidEvent", ad);
        }
      });
      nativeAdLoader.setNativeAdListener(new MaxNativeAdListener()
      {
        @Override
        public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad)
        {
          if (nativeAd != null)
          {
            nativeAdLoader.destroy(nativeAd);
          }

          AppLovinMAX.d("APPLOVIN SUCCESS LOAD NATIVE AD " + size + " " + adUnitId);

          if (ad == null) {
            AppLovinMAX.d("APPLOVIN SUCCESS but ad is NULL LOAD NATIVE AD " + size + " " + adUnitId);
          }

          nativeAd = ad;

           // True only for a non-null, non-empty call-to-action; for example an empty string gives
           // false and hides the button. INVISIBLE keeps the button's space in the layout.
           boolean hasCallToAction = nativeAd.getNativeAd().getCallToAction() != null &&
            (nativeAd.getNativeAd().getCallToAction() == null || nativeAd.getNativeAd().getCallToAction().length() > 0);

           if (!hasCallToAction) {
             nativeAdView.getCallToActionButton().setVisibility(View.INVISIBLE);
           }


          // hasTitle and hasBody are computed the same way as the others but change no view.
          boolean hasTitle = nativeAd.getNativeAd().getTitle() != null &&
                  (nativeAd.getNativeAd().getTitle() == null || nativeAd.getNativeAd().getTitle().length() > 0);

          boolean hasBody = nativeAd.getNativeAd().getBody() != null &&
                  (nativeAd.getNativeAd().getBody() == null || nativeAd.getNativeAd().getBody().length() > 0);

          boolean hasAdvertisingText = nativeAd.getNativeAd().getAdvertiser() != null &&
                  (nativeAd.getNativeAd().getAdvertiser() == null || nativeAd.getNativeAd().getAdvertiser().length() > 0);

          if (!hasAdvertisingText) {
            nativeAdView.getAdvertiserTextView().setVisibility(View.INVISIBLE);
          }

          boolean hasOptionsView = nativeAd.getNativeAd().getOptionsView() != null;

          // With neither advertiser text nor an options view, the top line is collapsed to zero
          // height when its params are LinearLayout params. In the medium template the media
          // container is then given a fixed height of 150 density-independent pixels; on a display
          // density of 2.0 that is 300 px.
          if (!hasAdvertisingText && !hasOptionsView) {
            ViewGroup.LayoutParams params = nativeAdView.findViewById(R.id.top_line).getLayoutParams();
            if (params instanceof LinearLayout.LayoutParams) {
              params.height = 0;
              nativeAdView.findViewById(R.id.top_line).setLayoutParams(params);
            }

            if (size.equals("medium") && nativeAdView.findViewById(R.id.media_view_container) != null) {
              params = nativeAdView.findViewById(R.id.media_view_container).getLayoutParams();
              if (params instanceof LinearLayout.LayoutParams) {
                // Fixed media height of 150dp.
                float scale = context.getResources().getDisplayMetrics().density;
                params.height = (int) (scale * 150.0f);
                nativeAdView.findViewById(R.id.media_view_container).setLayoutParams(params);
              }
            }
          }

          // An icon counts only when the ad has an icon with a non-null URI. Without one, the icon
          // is hidden and the left margin of linear_info is set to zero, keeping its other
          // margins, when it sits in a RelativeLayout.
          boolean hasIcon = true;

          if (nativeAd.getNativeAd().getIcon() != null) {
            boolean iconUri = nativeAd.getNativeAd().getIcon().getUri() != null;
            if(!iconUri){
              hasIcon = false;
            }
          } else {
            hasIcon = false;
          }

          if (!hasIcon){
            nativeAdView.getIconImageView().setVisibility(View.INVISIBLE);
            ViewGroup.LayoutParams params = nativeAdView.findViewById(R.id.linear_info).getLayoutParams();
            if (params instanceof RelativeLayout.LayoutParams) {
              RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) params;
              relativeParams.setMargins(0, relativeParams.topMargin, relativeParams.rightMargin, relativeParams.bottomMargin);
            }
          }



          // Only the night bits of uiMode select the branch below. The text colours are set to
          // black before the switch, so the undefined case also leaves them black.
          int currentNightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;

          nativeAdView.getAdvertiserTextView().setTextColor(Color.parseColor("#000000"));

          nativeAdView.getTitleTextView().setTextColor(Color.parseColor("#000000"));

          nativeAdView.getBodyTextView().setTextColor(Color.parseColor("#000000"));

          switch (currentNightMode) {
            case Configuration.UI_MODE_NIGHT_NO:
              nativeAdView.getAdvertiserTextView().setTextColor(Color.parseColor("#000000"));

              nativeAdView.getTitleTextView().setTextColor(Color.parseColor("#000000"));

              nativeAdView.getBodyTextView().setTextColor(Color.parseColor("#000000"));

              break;
            case Configuration.UI_MODE_NIGHT_YES:
              nativeAdView.getAdvertiserTextView().setTextColor(Color.parseColor("#000000"));

              nativeAdView.getTitleTextView().setTextColor(Color.parseColor("#000000"));

              nativeAdView.getBodyTextView().setTextColor(Color.parseColor("#000000"));

              break;
            case Configuration.UI_MODE_NIGHT_UNDEFINED:
              break;
          }


          // Clearing first keeps exactly one ad view in the frame across repeated loads.
          frameLayout.removeAllViews();
          frameLayout.addView(nativeAdView);

          AppLovinMAX.d("APPLOVIN native hasAdvertisingText " + size + " " + hasAdvertisingText);
          AppLovinMAX.d("APPLOVIN native hasOptionsView " + size +" "  + hasOptionsView );
          AppLovinMAX.d("APPLOVIN native hasIcon " + size  +" "  + hasIcon );
          AppLovinMAX.d("APPLOVIN native hasCallToAction "+ size +" "  + hasCallToAction );
          AppLovinMAX.d("APPLOVIN native hasTitleText "  + size +" " + hasTitle );
          AppLovinMAX.d("APPLOVIN native hasBodyText "  + size +" " + hasBody );


          // Fired only after the ad view has been placed in the frame.
          sendEvent("OnAdViewAdLoadedEvent", ad);
        }

        @Override
        public void onNativeAdLoadFailed(String adUnitId_, MaxError error)
        {
          AppLovinMAX.d("APPLOVIN NATIVE LOAD FAILED " + size+" " + adUnitId_);

          // Name and test name are filled in only when the error carries a waterfall; otherwise an
          // empty map is sent under the waterfall key.
          Map<String, Object> waterfallInfo = new HashMap<>();
          if (error.getWaterfall() != null) {
            waterfallInfo.put("name", error.getWaterfall().getName());
            waterfallInfo.put("testName", error.getWaterfall().getTestName());
          }

          final Map<String, Object> errorInfo = new HashMap<>( 5 );
          errorInfo.put( "adUnitId", adUnitId_ );
          errorInfo.put( "errorCode", error.getCode() );
          errorInfo.put( "errorMessage", error.getMessage() );
          errorInfo.put( "waterfall", waterfallInfo );
          // Failures send a map with the ad unit id, code, message and waterfall instead of an ad,
          // on the same channel as the other events.
          AppLovinMAX.getInstance().fireCallback( "OnAdViewAdLoadFailedEvent", errorInfo, channel );
        }

        @Override
        public void onNativeAdClicked(final MaxAd ad)
        {
          sendEvent("OnAdViewAdClickedEvent", ad);
        }


        @Override
        public void onNativeAdExpired(final MaxAd ad)
        {
          // An expired ad fires no channel event.
          AppLovinMAX.d("APPLOVIN NATIVE AD EXPIRED " + ad.toString());
        }
      });

      // Starts the single load made by this view; results arrive through the listeners set above.
      nativeAdLoader.loadAd(nativeAdViewTemplate);

    } catch (Throwable th) {

      final Map<String, Object> errorInfo = new HashMap<>( 5 );
      errorInfo.put( "adUnitId", adUnitId );
      errorInfo.put( "errorCode", -1 );
      errorInfo.put( "errorMessage", "Template error " + th.toString() + " " + th.getMessage() + " " + th.getStackTrace().toString());
      errorInfo.put( "waterfall", new HashMap<String, Object>() );

      AppLovinMAX.getInstance().fireCallback( "OnAdViewAdLoadFailedEvent", errorInfo, channel );
    }
  }



  /**
   * Medium template; unlike the small one it binds the media content container, which the load
   * listener may resize.
   */
  private MaxNativeAdView createNativeAdView(Context context)
  {
    final MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder( R.layout.native_ad_layout_custom )
            .setTitleTextViewId(R.id.title_text_view)
            .setBodyTextViewId(R.id.body_text_view)
            .setAdvertiserTextViewId(R.id.advertiser_textView)
            .setIconImageViewId(R.id.icon_image_view)
            .setMediaContentViewGroupId(R.id.media_view_container)
            .setOptionsContentViewGroupId(R.id.ad_options_view)
            .setCallToActionButtonId(R.id.cta_button)
            .build();

    return new MaxNativeAdView(binder, context);
  }

  private MaxNativeAdView createNativeAdViewSmall(Context context)
  {
    final MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder( R.layout.native_ad_layout_small_custom )
            .setTitleTextViewId(R.id.title_text_view)
            .setBodyTextViewId(R.id.body_text_view)
            .setAdvertiserTextViewId(R.id.advertiser_textView)
            .setIconImageViewId(R.id.icon_image_view)
            .setOptionsContentViewGroupId(R.id.ad_options_view)
            .setCallToActionButtonId(R.id.cta_button)
            .build();

    return new MaxNativeAdView(binder, context);
  }



  /**
   * Sends the event name and the ad over this view's channel; the payload is built by
   * fireCallback.
   */
  private void sendEvent(String event, MaxAd ad)
  {
    AppLovinMAX.getInstance().fireCallback( event, ad, channel );
  }

  // PlatformView

  @Nullable
  @Override
  public View getView()
  {
    return view;
  }

  @Override
  public void dispose()
  {
    // The loader stays null when its constructor threw, and then nothing is released.
    if ( nativeAdLoader != null )
    {
      nativeAdLoader.destroy();
      // Clearing the listeners means the loader no longer holds this view's callbacks after
      // dispose.
      nativeAdLoader.setNativeAdListener( null );
      nativeAdLoader.setRevenueListener( null );
    }
  }

  @Override
  @SuppressLint("NewApi")
  public void onInputConnectionLocked()
  {
  }

  @Override
  @SuppressLint("NewApi")
  public void onInputConnectionUnlocked()
  {
  }


  /**
   * Attaching and detaching change nothing here; the loaded ad stays in the frame until dispose
   * releases the loader.
   */
  @Override
  public void onFlutterViewAttached(@NonNull View flutterView) {

  }

  @Override
  public void onFlutterViewDetached() {

  }
}
