package app.ads.mediation;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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
    ArrayList<Object> errorList = new ArrayList<>(3);
    errorList.add(exception.toString());
    errorList.add(exception.getClass().getSimpleName());
    errorList.add(Log.getStackTraceString(exception));
    return errorList;
  }

  private static void setHandler(
      @NonNull BinaryMessenger binaryMessenger, @NonNull String name, @NonNull BasicMessageChannel.MessageHandler<Object> handler) {
    new BasicMessageChannel<Object>(binaryMessenger, PREFIX + name).setMessageHandler(handler);
  }

  public interface ValueHostApi {
    static void setUp(@NonNull BinaryMessenger binaryMessenger, @Nullable ValueHostApi api) {
      setHandler(binaryMessenger, "ValueHostApi.fetch", (message, reply) -> PigeonHandlers.invokeLongResult(api, message, reply));
      setHandler(binaryMessenger, "ValueHostApi.create", (message, reply) -> PigeonHandlers.invokeLongVoid(api, message, reply));
      setHandler(binaryMessenger, "ValueHostApi.update", (message, reply) -> PigeonHandlers.invokeStringPairLongVoid(api, message, reply));
    }
  }

  public interface FlagHostApi {
    static void setUp(@NonNull BinaryMessenger binaryMessenger, @Nullable FlagHostApi api) {
      setHandler(binaryMessenger, "FlagHostApi.create", (message, reply) -> PigeonHandlers.invokeLongVoidOnG(api, message, reply));
      setHandler(binaryMessenger, "FlagHostApi.setFlag", (message, reply) -> PigeonHandlers.invokeBoolLongVoid(api, message, reply));
    }
  }

  public interface SwitchHostApi {
    @SuppressWarnings("unchecked")
    static void setUp(@NonNull BinaryMessenger binaryMessenger, @NonNull SwitchHostApi api) {
      setHandler(binaryMessenger, "SwitchHostApi.create", new PigeonMessageDispatcher((SwitchHostApiImpl) api, 0));
      setHandler(binaryMessenger, "SwitchHostApi.setFlag", new PigeonMessageDispatcher((SwitchHostApiImpl) api, 1));
    }
  }

  public interface ResetHostApi {
    static void setUp(@NonNull BinaryMessenger binaryMessenger, @Nullable ResetHostApi api) {
      setHandler(binaryMessenger, "ResetHostApi.clear", (message, reply) -> PigeonVoidCall.invokeVoidNoArgs(api, reply));
    }
  }

  /** Native-to-Dart calls; each answer reaches its callback through one of the result handlers. */
  public static class CallbackFlutterApi {
    private final BinaryMessenger binaryMessenger;

    public CallbackFlutterApi(@NonNull BinaryMessenger argBinaryMessenger) {
      this.binaryMessenger = argBinaryMessenger;
    }

    public interface Reply<T> {
      void reply(T reply);
    }

    @SuppressWarnings("unchecked")
    private void send(@NonNull String method, @NonNull BasicMessageChannel.Reply handler, Object... args) {
      new BasicMessageChannel<Object>(binaryMessenger, PREFIX + "CallbackFlutterApi." + method)
          .send(new ArrayList<>(Arrays.asList(args)), handler);
    }

    public void isFlagSet(@NonNull Long identifierArg, @NonNull Reply<Boolean> callback) {
      send("isFlagSet", new BooleanListResultHandler(callback, 0), identifierArg);
    }

    public void onCreated(@NonNull Long identifierArg, @NonNull Reply<Void> callback) {
      send("onCreated", new BooleanListResultHandler(callback, 1), identifierArg);
    }

    public void listValues(@NonNull Long identifierArg, @NonNull Reply<List<Object>> callback) {
      send("listValues", new BooleanListResultHandler(callback, 2), identifierArg);
    }

    public void fetchTitle(@NonNull Long identifierArg, @NonNull Reply<String> callback) {
      send("fetchTitle", new StringResultHandler(callback, 0), identifierArg);
    }

    public void onUpdated(@NonNull Long identifierArg, @NonNull String titleArg, @NonNull Reply<Void> callback) {
      send("onUpdated", new StringResultHandler(callback, 1), identifierArg, titleArg);
    }

    public void onDisposed(@NonNull Long identifierArg, @NonNull Reply<Void> callback) {
      send("onDisposed", new NullResultHandler(callback, 0), identifierArg);
    }

    public void onCleared(@NonNull Reply<Void> callback) {
      send("onCleared", new DefaultNullResultHandler(callback, 0));
    }
  }
}
