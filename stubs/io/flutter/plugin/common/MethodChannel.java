// Stand-in for the Flutter engine's MethodChannel (no registry serves the engine here); no codec.
package io.flutter.plugin.common;

public class MethodChannel {
  private final BinaryMessenger messenger;
  private final String name;

  public MethodChannel(BinaryMessenger messenger, String name) {
    this.messenger = messenger;
    this.name = name;
  }

  public void invokeMethod(String method, Object arguments) {
    // The call reaches a handler on this messenger, not the Dart side as in Flutter.
    messenger.send(name, new MethodCall(method, arguments), null);
  }
}
