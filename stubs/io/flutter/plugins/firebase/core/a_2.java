// Stand-in for the Firebase core Flutter plugin's internal class a_2 (no registry serves it here).
package io.flutter.plugins.firebase.core;

import com.google.android.gms.tasks.TaskCompletionSource;

public class a_2 {
    public Object value;

    public static void b(a_2 target, TaskCompletionSource value) {
        target.value = value;
    }
}
