// Stand-in for the AppLovin MAX SDK's MaxAdWaterfallInfo (an ad service; no registry serves it here).
package com.applovin.mediation;

public interface MaxAdWaterfallInfo {
  String getName();

  String getTestName();
}
