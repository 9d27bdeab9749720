// Stand-in for the AppLovin SDK's internal class b_2 (an ad service; no registry serves it here).
package com.applovin.impl.sdk.nativeAd;

public class b_2 {
    public Object value;

    public static void e(b_2 target, AppLovinNativeAdImpl value) {
        target.value = value;
    }
}
