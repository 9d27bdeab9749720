// Stand-in for the AppLovin SDK's AppLovinNativeAdImpl (an ad service; no registry serves it here).
package com.applovin.impl.sdk.nativeAd;

import com.applovin.impl.y4_2;

public class AppLovinNativeAdImpl {
    public y4_2 source;

    public static AppLovinNativeAdImpl u(y4_2 source) {
        AppLovinNativeAdImpl made = new AppLovinNativeAdImpl();
        made.source = source;
        return made;
    }
}
