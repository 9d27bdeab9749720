// Stand-in for the AppLovin SDK's internal class h2_2 (an ad service; no registry serves it here).
package com.applovin.impl;

import com.applovin.sdk.AppLovinAd;

public class h2_2 {
    public Object value;

    public static void f(h2_2 target, AppLovinAd value) {
        target.value = value;
    }
}
