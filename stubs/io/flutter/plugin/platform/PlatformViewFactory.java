// Stand-in for the Flutter engine's PlatformViewFactory (no registry serves the engine here).
package io.flutter.plugin.platform;

import android.content.Context;

/**
 * Flutter makes this an abstract class built with a MessageCodec.
 */
public interface PlatformViewFactory {
  PlatformView create(Context context, int viewId, Object args);
}
