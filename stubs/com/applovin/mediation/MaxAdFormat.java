// Stand-in for the AppLovin MAX SDK's MaxAdFormat (an ad service; no registry serves it here).
package com.applovin.mediation;

/**
 * Only NATIVE exists here; the SDK also defines banner, interstitial and other formats.
 */
public enum MaxAdFormat {
  NATIVE
}
