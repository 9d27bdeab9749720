// Stand-in for the AppLovin SDK's internal class d3_2 (an ad service; no registry serves it here).
package com.applovin.impl;

public class d3_2 {
}
