// Stand-in for the AppLovin MAX SDK's MaxAd (an ad service; no registry serves it here).
package com.applovin.mediation;

import com.applovin.mediation.nativeAds.MaxNativeAd;

/**
 * Unlike the SDK, where MaxAd is an interface, this stub is a class built directly.
 */
public class MaxAd {
  private final String adUnitId;
  private final String networkName;
  private final double revenue;
  private final MaxNativeAd nativeAd;

  public MaxAd(String adUnitId, String networkName, double revenue, MaxNativeAd nativeAd) {
    this.adUnitId = adUnitId;
    this.networkName = networkName;
    this.revenue = revenue;
    this.nativeAd = nativeAd;
  }

  public String getAdUnitId() {
    return adUnitId;
  }

  public String getNetworkName() {
    return networkName;
  }

  public double getRevenue() {
    return revenue;
  }

  public MaxNativeAd getNativeAd() {
    return nativeAd;
  }
}
