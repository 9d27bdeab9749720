// Stand-in for the AppLovin SDK's internal class m_2 (an ad service; no registry serves it here).
package com.applovin.impl.sdk;

public class m_2 {
    public Object value;

    public static void b(m_2 target, Long value) {
        target.value = value;
    }
}
