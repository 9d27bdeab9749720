// Stand-in for the AppLovin SDK's internal class l2_2 (an ad service; no registry serves it here).
package com.applovin.impl;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;

public class l2_2 {
    public static void z(AppLovinAdClickListener listener, AppLovinAd ad) {
        listener.adClicked(ad);
    }

    public static void F(AppLovinAdDisplayListener listener, String message) {
        listener.adDisplayed(message);
    }
}
