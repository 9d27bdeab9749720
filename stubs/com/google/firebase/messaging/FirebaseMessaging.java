// Stand-in for Firebase Messaging's FirebaseMessaging (a push service; no registry serves it here).
package com.google.firebase.messaging;

import com.google.android.gms.tasks.TaskCompletionSource;

public class FirebaseMessaging {
    public Object value;

    public static void f(FirebaseMessaging target, TaskCompletionSource value) {
        target.value = value;
    }
}
