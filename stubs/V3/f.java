// Stand-in for the shrunk library class V3.f (no registry serves it under this name).
package V3;

import com.google.android.gms.tasks.TaskCompletionSource;

public class f {
    public Object value;

    public static void g(f target, TaskCompletionSource value) {
        target.value = value;
    }
}
