// Stand-in for the Flutter engine's PlatformView (no registry serves the engine here).
package io.flutter.plugin.platform;

import android.view.View;

public interface PlatformView {
  View getView();

  void dispose();

  /**
   * Abstract here; Flutter gives these four default bodies.
   */
  void onInputConnectionLocked();

  void onInputConnectionUnlocked();

  void onFlutterViewAttached(View flutterView);

  void onFlutterViewDetached();
}
