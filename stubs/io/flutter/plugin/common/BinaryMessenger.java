// Stand-in for the Flutter engine's BinaryMessenger (no registry serves the engine here): one synchronous loopback.
package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.Map;

public class BinaryMessenger {
  private final Map<String, BasicMessageChannel.MessageHandler<Object>> handlers = new HashMap<>();

  public void setMessageHandler(String channel, BasicMessageChannel.MessageHandler<Object> handler) {
    handlers.put(channel, handler);
  }

  /** Hands the message to the handler set for the channel at once; with none, the reply gets null. */
  public void send(String channel, Object message, BasicMessageChannel.Reply<Object> reply) {
    BasicMessageChannel.Reply<Object> target = reply != null ? reply : answer -> { };
    BasicMessageChannel.MessageHandler<Object> handler = handlers.get(channel);
    if (handler == null) {
      target.reply(null);
    } else {
      handler.onMessage(message, target);
    }
  }
}
