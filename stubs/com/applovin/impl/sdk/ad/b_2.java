// Stand-in for the AppLovin SDK's internal class b_2 (an ad service; no registry serves it here).
package com.applovin.impl.sdk.ad;

import com.applovin.impl.y4_2;

public class b_2 {
    public y4_2 source;

    public static b_2 w(y4_2 source) {
        b_2 made = new b_2();
        made.source = source;
        return made;
    }

    public static b_2 G(y4_2 source) {
        return w(source);
    }
}
