// Stand-in for the AppLovin SDK's internal class j_2 (an ad service; no registry serves it here).
package com.applovin.impl.sdk;

import com.applovin.sdk.AppLovinSdk;

public class j_2 {
    public Object value;

    public static void o(j_2 target, AppLovinSdk.SdkInitializationListener value) {
        target.value = value;
    }
}
