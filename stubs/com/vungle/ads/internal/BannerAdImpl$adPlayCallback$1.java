// Stand-in for the Vungle SDK's BannerAdImpl$adPlayCallback$1 (an ad service; no registry serves it here).
package com.vungle.ads.internal;

import com.vungle.ads.VungleError;

public class BannerAdImpl$adPlayCallback$1 {
    public static void e(BannerAdImpl target, VungleError value) {
        target.value = value;
    }
}
