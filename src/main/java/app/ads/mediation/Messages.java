/*
 * Wires named Flutter message channels to the host APIs and sends calls from native code back to
 * Dart. Each host API's static setUp registers one handler per method on the messenger, and each
 * channel name is the shared prefix plus the API and method name. Errors go back to the caller as
 * the three-item list that wrapError builds. CallbackFlutterApi goes the other way: it wraps its
 * arguments in a list, sends them on the matching channel, and hands the answer to a result
 * handler that calls the caller's Reply.
 */
package app.ads.mediation;

import android.util.Log;

import androidx.annotation.NonNull;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Pigeon channel glue: the error envelope, the host APIs' set-up and the Flutter API. */
public final class Messages {

  private static final String PREFIX = "dev.flutter.pigeon.";

  /** Pigeon's error envelope: the error's text, its class name and its stack trace. */
  @NonNull
  static ArrayList<Object> wrapError(@NonNull Throwable exception) {
    // The order is fixed and readers index into it. For new IllegalArgumentException("No instance
    // for identifier 9") the list is ["java.lang.IllegalArgumentException: No instance for
    // identifier 9", "IllegalArgumentException", the stack trace text].
    ArrayList<Object> errorList = new ArrayList<>(3);
    errorList.add(exception.toString());
    errorList.add(exception.getClass().getSimpleName());
    errorList.add(Log.getStackTraceString(exception));
    return errorList;
  }

  @SuppressWarnings("unchecked")
  private static void setHandler(BinaryMessenger messenger, String name, BasicMessageChannel.MessageHandler handler) {
    // The full name, such as "dev.flutter.pigeon.ValueHostApi.fetch", must match the sender's name
    // exactly, or the message never reaches this handler.
    new BasicMessageChannel<Object>(messenger, PREFIX + name).setMessageHandler(handler);
  }

  public interface ValueHostApi {
    static void setUp(@NonNull BinaryMessenger messenger, @NonNull ValueHostApi api) {
      setHandler(messenger, "ValueHostApi.fetch", (message, reply) -> PigeonHandlers.invokeLongResult(api, message, reply));
      setHandler(messenger, "ValueHostApi.create", (message, reply) -> PigeonHandlers.invokeLongVoid(api, message, reply));
      setHandler(messenger, "ValueHostApi.update", (message, reply) -> PigeonHandlers.invokeStringPairLongVoid(api, message, reply));
    }
  }

  public interface FlagHostApi {
    static void setUp(@NonNull BinaryMessenger messenger, @NonNull FlagHostApi api) {
      setHandler(messenger, "FlagHostApi.create", (message, reply) -> PigeonHandlers.invokeLongVoidOnFlag(api, message, reply));
      setHandler(messenger, "FlagHostApi.setFlag", (message, reply) -> PigeonHandlers.invokeBoolLongVoid(api, message, reply));
    }
  }

  public interface SwitchHostApi {
    static void setUp(@NonNull BinaryMessenger messenger, @NonNull SwitchHostApi api) {
      // api must be a SwitchHostApiImpl. Any other implementation throws ClassCastException here,
      // while the handler is being built and before either channel is registered.
      setHandler(messenger, "SwitchHostApi.create", new PigeonMessageDispatcher((SwitchHostApiImpl) api, 0));
      setHandler(messenger, "SwitchHostApi.setFlag", new PigeonMessageDispatcher((SwitchHostApiImpl) api, 1));
    }
  }

  public interface ResetHostApi {
    static void setUp(@NonNull BinaryMessenger messenger, @NonNull ResetHostApi api) {
      // The lambda passes only api and reply, so anything in the incoming message is ignored.
      setHandler(messenger, "ResetHostApi.clear", (message, reply) -> PigeonVoidCall.invokeVoidNoArgs(api, reply));
    }
  }

  /** Native-to-Dart calls; each answer reaches its callback through one of the result handlers. */
  public static class CallbackFlutterApi {
    private final BinaryMessenger messenger;

    public CallbackFlutterApi(@NonNull BinaryMessenger messenger) {
      this.messenger = messenger;
    }

    public interface Reply<T> {
      void reply(T reply);
    }

    @SuppressWarnings("unchecked")
    private void send(String method, BasicMessageChannel.Reply handler, Object... args) {
      // Each call sends a new list of the arguments in order: onUpdated(7L, "New") sends [7,
      // "New"], and onCleared sends an empty list.
      new BasicMessageChannel<Object>(messenger, PREFIX + "CallbackFlutterApi." + method)
          .send(new ArrayList<>(Arrays.asList(args)), handler);
    }

    public void isFlagSet(Long identifier, Reply<Boolean> callback) {
      send("isFlagSet", new BooleanListResultHandler(callback, 0), identifier);
    }

    public void onCreated(Long identifier, Reply<Void> callback) {
      send("onCreated", new BooleanListResultHandler(callback, 1), identifier);
    }

    public void listValues(Long identifier, Reply<List<Object>> callback) {
      send("listValues", new BooleanListResultHandler(callback, 2), identifier);
    }

    public void fetchTitle(Long identifier, Reply<String> callback) {
      send("fetchTitle", new StringResultHandler(callback, 0), identifier);
    }

    public void onUpdated(Long identifier, String title, Reply<Void> callback) {
      send("onUpdated", new StringResultHandler(callback, 1), identifier, title);
    }

    public void onDisposed(Long identifier, Reply<Void> callback) {
      send("onDisposed", new NullResultHandler(callback, 0), identifier);
    }

    public void onCleared(Reply<Void> callback) {
      send("onCleared", new DefaultNullResultHandler(callback, 0));
    }
  }
}
