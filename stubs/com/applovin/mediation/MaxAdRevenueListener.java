// Stand-in for the AppLovin MAX SDK's MaxAdRevenueListener (an ad service; no registry serves it here).
package com.applovin.mediation;

public interface MaxAdRevenueListener {
  void onAdRevenuePaid(MaxAd ad);
}
