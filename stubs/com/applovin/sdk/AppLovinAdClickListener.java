// Stand-in for the AppLovin SDK's AppLovinAdClickListener (an ad service; no registry serves it here).
package com.applovin.sdk;

public interface AppLovinAdClickListener {
    void adClicked(AppLovinAd ad);
}
