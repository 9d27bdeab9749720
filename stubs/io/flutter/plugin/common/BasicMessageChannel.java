// Stand-in for the Flutter engine's BasicMessageChannel (no registry serves the engine here); no codec.
package io.flutter.plugin.common;

public class BasicMessageChannel<T> {
  public interface Reply<T> {
    void reply(T reply);
  }

  public interface MessageHandler<T> {
    void onMessage(T message, Reply<T> reply);
  }

  private final BinaryMessenger messenger;
  private final String name;

  public BasicMessageChannel(BinaryMessenger messenger, String name) {
    this.messenger = messenger;
    this.name = name;
  }

  @SuppressWarnings("unchecked")
  public void setMessageHandler(MessageHandler<T> handler) {
    messenger.setMessageHandler(name, (MessageHandler<Object>) handler);
  }

  @SuppressWarnings("unchecked")
  public void send(T message, Reply<T> reply) {
    // Reply can come before send returns; in Flutter it comes later.
    messenger.send(name, message, (Reply<Object>) reply);
  }
}
