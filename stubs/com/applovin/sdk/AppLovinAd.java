// Stand-in for the AppLovin SDK's AppLovinAd (an ad service; no registry serves it here).
package com.applovin.sdk;

public interface AppLovinAd {
}
