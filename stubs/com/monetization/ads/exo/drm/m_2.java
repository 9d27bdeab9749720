// Stand-in for the com.monetization.ads SDK's internal class m_2 (an ad service; no registry serves it here).
package com.monetization.ads.exo.drm;

import java.util.UUID;

public class m_2 {
    public UUID scheme;

    public interface c_2 {
        m_2 a(UUID uuid);
    }
}
