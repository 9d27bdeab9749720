// Stand-in for the AppLovin SDK's internal class w7 (an ad service; no registry serves it here).
package com.applovin.impl;

import java.lang.ref.WeakReference;

public class w7 {
    public Object value;

    public static void a(w7 target, WeakReference value) {
        target.value = value;
    }
}
