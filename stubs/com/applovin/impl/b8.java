// Stand-in for the AppLovin SDK's internal class b8 (an ad service; no registry serves it here).
package com.applovin.impl;

public class b8 {
    public Object value;

    public static void d(b8 target, String value) {
        target.value = value;
    }
}
