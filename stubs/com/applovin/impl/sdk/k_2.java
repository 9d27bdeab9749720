// Stand-in for the AppLovin SDK's internal class k_2 (an ad service; no registry serves it here).
package com.applovin.impl.sdk;

import com.applovin.sdk.AppLovinBidTokenCollectionListener;

public class k_2 {
    public Object value;

    public static void b(k_2 target, AppLovinBidTokenCollectionListener value) {
        target.value = value;
    }
}
