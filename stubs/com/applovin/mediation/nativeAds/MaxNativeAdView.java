// Stand-in for the AppLovin MAX SDK's MaxNativeAdView (an ad service; no registry serves it here).
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Unlike the SDK's view, this stub keeps no media content view, because its binder drops that id.
 */
public class MaxNativeAdView extends FrameLayout {
  private final TextView titleTextView;
  private final TextView bodyTextView;
  private final TextView advertiserTextView;
  private final ImageView iconImageView;
  private final Button callToActionButton;
  final ViewGroup optionsContentViewGroup;

  public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
    super(context);
    LayoutInflater.from(context).inflate(binder.layoutResourceId, this, true);
    titleTextView = findViewById(binder.titleTextViewId);
    bodyTextView = findViewById(binder.bodyTextViewId);
    advertiserTextView = findViewById(binder.advertiserTextViewId);
    iconImageView = findViewById(binder.iconImageViewId);
    callToActionButton = findViewById(binder.callToActionButtonId);
    optionsContentViewGroup = findViewById(binder.optionsContentViewGroupId);
  }

  public TextView getTitleTextView() {
    return titleTextView;
  }

  public TextView getBodyTextView() {
    return bodyTextView;
  }

  public TextView getAdvertiserTextView() {
    return advertiserTextView;
  }

  public ImageView getIconImageView() {
    return iconImageView;
  }

  public Button getCallToActionButton() {
    return callToActionButton;
  }
}
