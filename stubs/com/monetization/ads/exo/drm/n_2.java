// Stand-in for the com.monetization.ads SDK's internal class n_2 (an ad service; no registry serves it here).
package com.monetization.ads.exo.drm;

import java.util.UUID;

public class n_2 {
    public static m_2 d(UUID scheme) {
        m_2 made = new m_2();
        made.scheme = scheme;
        return made;
    }
}
