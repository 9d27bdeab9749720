// Stand-in for the AppLovin SDK's AppLovinFullscreenActivity (an ad service; no registry serves it here).
package com.applovin.adview;

public class AppLovinFullscreenActivity {
    public Object value;

    public static void a(AppLovinFullscreenActivity target, Long value) {
        target.value = value;
    }
}
