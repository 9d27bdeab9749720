// Stand-in for the AppLovin SDK's MaxFullscreenAdImpl (an ad service; no registry serves it here).
package com.applovin.impl.mediation.ads;

import com.applovin.mediation.MaxAd;

public class MaxFullscreenAdImpl {
    public static class b_2 {
        public Object value;

        public static void d(b_2 target, MaxAd value) {
            target.value = value;
        }
    }
}
