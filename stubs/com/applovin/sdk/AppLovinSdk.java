// Stand-in for the AppLovin MAX SDK's AppLovinSdk (an ad service; no registry serves it here).
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
  public interface SdkInitializationListener {
  }

  private static AppLovinSdk instance;

  public static synchronized AppLovinSdk getInstance(Context context) {
    if (instance == null) {
      instance = new AppLovinSdk();
    }
    return instance;
  }
}
