// Stand-in for the AppLovin SDK's internal class g_2 (an ad service; no registry serves it here).
package com.applovin.impl.adview;

public class g_2 {
}
