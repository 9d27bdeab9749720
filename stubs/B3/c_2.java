// Stand-in for the shrunk library class B3.c_2 (no registry serves it under this name).
package B3;

import java.util.List;

public class c_2 {
    public Object value;

    public static void a(c_2 target, List value) {
        target.value = value;
    }
}
