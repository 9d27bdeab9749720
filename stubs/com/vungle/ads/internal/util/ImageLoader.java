// Stand-in for the Vungle SDK's ImageLoader (an ad service; no registry serves it here).
package com.vungle.ads.internal.util;

import s4.l_2;

public class ImageLoader {
    public static void a(String value, l_2 callback) {
        callback.invoke(value);
    }
}
