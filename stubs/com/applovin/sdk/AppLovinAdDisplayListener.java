// Stand-in for the AppLovin SDK's AppLovinAdDisplayListener (an ad service; no registry serves it here).
package com.applovin.sdk;

public interface AppLovinAdDisplayListener {
    /**
     * The AppLovin SDK passes an AppLovinAd here, not a String.
     */
    void adDisplayed(String message);
}
