// Stand-in for the AppLovin SDK's internal class u2_2 (an ad service; no registry serves it here).
package com.applovin.impl;

public class u2_2 {
    public y4_2 source;

    public static u2_2 t(y4_2 source) {
        u2_2 made = new u2_2();
        made.source = source;
        return made;
    }

    public static u2_2 z(y4_2 source) {
        return t(source);
    }
}
