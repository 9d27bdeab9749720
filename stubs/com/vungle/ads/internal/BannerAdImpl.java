// Stand-in for the Vungle SDK's BannerAdImpl (an ad service; no registry serves it here).
package com.vungle.ads.internal;

public class BannerAdImpl {
    public Object value;
}
