// Stand-in for the AppLovin SDK's internal class a_2 (an ad service; no registry serves it here).
package com.applovin.impl.adview;

import android.view.MotionEvent;

import com.applovin.sdk.AppLovinAd;

public class a_2 {
    public Object value;

    public static void p(a_2 target, AppLovinAd value) {
        target.value = value;
    }

    public static void e(a_2 target, MotionEvent value) {
        target.value = value;
    }
}
