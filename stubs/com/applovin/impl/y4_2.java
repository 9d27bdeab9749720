// Stand-in for the AppLovin SDK's internal class y4_2 (an ad service; no registry serves it here).
package com.applovin.impl;

public class y4_2 {
}
