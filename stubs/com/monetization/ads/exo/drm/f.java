// Stand-in for the com.monetization.ads SDK's internal class f (an ad service; no registry serves it here).
package com.monetization.ads.exo.drm;

public class f {
    public static class a_2 {
        public Object value;

        public static void d(a_2 target, f value) {
            target.value = value;
        }
    }
}
