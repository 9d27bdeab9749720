// Stand-in for the AppLovin SDK's internal class x5 (an ad service; no registry serves it here).
package com.applovin.impl;

import com.applovin.mediation.MaxError;

public class x5 {
    public Object value;

    public static void m(x5 target, MaxError value) {
        target.value = value;
    }
}
