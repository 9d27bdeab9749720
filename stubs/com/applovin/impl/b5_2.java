// Stand-in for the AppLovin SDK's internal class b5_2 (an ad service; no registry serves it here).
package com.applovin.impl;

public class b5_2 {
    public Object value;

    public static void e(b5_2 target, d3_2 value) {
        target.value = value;
    }
}
