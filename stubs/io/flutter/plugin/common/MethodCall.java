// Stand-in for the Flutter engine's MethodCall (no registry serves the engine here).
package io.flutter.plugin.common;

public class MethodCall {
  public final String method;
  public final Object arguments;

  public MethodCall(String method, Object arguments) {
    this.method = method;
    this.arguments = arguments;
  }
}
