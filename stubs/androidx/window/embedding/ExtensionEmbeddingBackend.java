// Stand-in for androidx.window's ExtensionEmbeddingBackend (only its split listener wrapper is called).
package androidx.window.embedding;

import java.util.List;

public class ExtensionEmbeddingBackend {
    public static class SplitListenerWrapper {
        public Object value;

        public static void a(SplitListenerWrapper target, List value) {
            target.value = value;
        }
    }
}
