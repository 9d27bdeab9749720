// Stand-in for the AppLovin SDK's AppLovinAdServiceImpl (an ad service; no registry serves it here).
package com.applovin.impl.sdk;

import com.applovin.impl.p1_2;

public class AppLovinAdServiceImpl {
    public Object value;

    public static void d(AppLovinAdServiceImpl target, p1_2 value) {
        target.value = value;
    }
}
