// Stand-in for the AppLovin SDK's internal class t1_2 (an ad service; no registry serves it here).
package com.applovin.impl;

public class t1_2 {
    public Object value;

    public static void C(t1_2 target, String value) {
        target.value = value;
    }
}
