// Stand-in for AppMetrica's PluginErrorDetails (an analytics service; no registry serves it here).
package io.appmetrica.analytics.plugins;

public class PluginErrorDetails {
}
