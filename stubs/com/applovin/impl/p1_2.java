// Stand-in for the AppLovin SDK's internal class p1_2 (an ad service; no registry serves it here).
package com.applovin.impl;

import com.applovin.impl.adview.g_2;

public class p1_2 {
    public static void f(g_2 target, Runnable runnable) {
        runnable.run();
    }
}
