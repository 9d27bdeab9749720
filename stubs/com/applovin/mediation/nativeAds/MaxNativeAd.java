// Stand-in for the AppLovin MAX SDK's MaxNativeAd (an ad service; no registry serves it here).
package com.applovin.mediation.nativeAds;

import android.net.Uri;
import android.view.View;

/**
 * Its fields come straight through a public constructor, while the SDK's MaxNativeAd is built with
 * MaxNativeAd.Builder.
 */
public class MaxNativeAd {
  public static class MaxNativeAdImage {
    private final Uri uri;

    public MaxNativeAdImage(Uri uri) {
      this.uri = uri;
    }

    public Uri getUri() {
      return uri;
    }
  }

  private final String title;
  private final String body;
  private final String advertiser;
  private final String callToAction;
  private final MaxNativeAdImage icon;
  private final View optionsView;

  public MaxNativeAd(String title, String body, String advertiser, String callToAction,
      MaxNativeAdImage icon, View optionsView) {
    this.title = title;
    this.body = body;
    this.advertiser = advertiser;
    this.callToAction = callToAction;
    this.icon = icon;
    this.optionsView = optionsView;
  }

  public String getTitle() {
    return title;
  }

  public String getBody() {
    return body;
  }

  public String getAdvertiser() {
    return advertiser;
  }

  public String getCallToAction() {
    return callToAction;
  }

  public MaxNativeAdImage getIcon() {
    return icon;
  }

  public View getOptionsView() {
    return optionsView;
  }
}
