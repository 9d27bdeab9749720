// Stand-in for the AppLovin SDK's AppLovinBidTokenCollectionListener (an ad service; no registry serves it here).
package com.applovin.sdk;

public interface AppLovinBidTokenCollectionListener {
}
