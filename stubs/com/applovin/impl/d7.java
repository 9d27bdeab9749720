// Stand-in for the AppLovin SDK's internal class d7 (an ad service; no registry serves it here).
package com.applovin.impl;

import android.content.Context;
import android.widget.Toast;

public class d7 {
    public static void c(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
