// Stand-in for the AppLovin MAX SDK's MaxNativeAdLoader (an ad service; no registry serves it here).
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;

/** Loads only the ads that a caller handed for its unit, in the order handed. */
public class MaxNativeAdLoader {
  public static final int NO_FILL = 204;

  private static final Map<String, Queue<MaxAd>> handedAds = new HashMap<>();

  private final String adUnitId;
  private MaxAdRevenueListener revenueListener;
  private MaxNativeAdListener nativeAdListener;
  private boolean destroyed;

  public MaxNativeAdLoader(String adUnitId, Context context) {
    this.adUnitId = adUnitId;
  }

  /** Hands an ad that the next load for its ad unit delivers. */
  public static void handAd(MaxAd ad) {
    handedAds.computeIfAbsent(ad.getAdUnitId(), unit -> new ArrayDeque<>()).add(ad);
  }

  public void setPlacement(String placement) {
  }

  public void setRevenueListener(MaxAdRevenueListener listener) {
    revenueListener = listener;
  }

  public void setNativeAdListener(MaxNativeAdListener listener) {
    nativeAdListener = listener;
  }

  /**
   * Answers at once from the handed queue, calling loaded and then revenue before it returns; the
   * SDK's loader requests the ad over the network and calls back later.
   */
  public void loadAd(MaxNativeAdView view) {
    if (destroyed) {
      return;
    }
    Queue<MaxAd> ads = handedAds.get(adUnitId);
    MaxAd ad = ads == null ? null : ads.poll();
    if (ad == null) {
      nativeAdListener.onNativeAdLoadFailed(adUnitId, new MaxError(NO_FILL, "No Fill"));
      return;
    }
    MaxNativeAd nativeAd = ad.getNativeAd();
    view.getTitleTextView().setText(nativeAd.getTitle());
    view.getBodyTextView().setText(nativeAd.getBody());
    view.getAdvertiserTextView().setText(nativeAd.getAdvertiser());
    view.getCallToActionButton().setText(nativeAd.getCallToAction());
    if (nativeAd.getOptionsView() != null) {
      view.optionsContentViewGroup.addView(nativeAd.getOptionsView());
    }
    view.getCallToActionButton().setOnClickListener(button -> {
      if (!destroyed) {
        nativeAdListener.onNativeAdClicked(ad);
      }
    });
    nativeAdListener.onNativeAdLoaded(view, ad);
    revenueListener.onAdRevenuePaid(ad);
  }

  /**
   * Empty here, while the SDK's destroy(MaxAd) frees the given ad.
   */
  public void destroy(MaxAd ad) {
  }

  public void destroy() {
    destroyed = true;
  }
}
