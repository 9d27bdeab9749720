// Stand-in for AppMetrica's internal class E0_2 (an analytics service; no registry serves it here).
package io.appmetrica.analytics.impl;

import io.appmetrica.analytics.plugins.PluginErrorDetails;

public class E0_2 {
    public Object value;

    public static void a(E0_2 target, PluginErrorDetails value) {
        target.value = value;
    }
}
