package app.ads.mediation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.ArrayList;

/** Channel dispatch helpers: decode the arguments, call the host API and wrap the result or the error. */
public final class PigeonHandlers {

  /** Invokes {@code fetch} and sends its result back in the reply envelope. */
  public static void invokeLongResult(
      @Nullable Messages.ValueHostApi api, @Nullable Object message, @NonNull BasicMessageChannel.Reply reply){
    // A failure in the call replaces this list with the error envelope, so the reply always gets
    // exactly one list.
    ArrayList<Object> wrapped = new ArrayList<>();
    ArrayList<Object> args = (ArrayList<Object>) message;
    // The codec may deliver small integers as Integer, so the argument is read as Number and
    // widened to long; a null stays null.
    Number identifier = (Number) args.get(0);
    try {
      // Any Throwable from the host call is caught, so an exception never escapes to the channel
      // and is always sent back as an error reply.
      wrapped.add(0, ((ValueHostApiImpl) api).fetch(identifier == null ? null : identifier.longValue()));
    } catch (Throwable exception) {
      wrapped = Messages.wrapError(exception);
    }
    // The reply is sent exactly once, on both the success and the failure path.
    reply.reply(wrapped);
  }

  /** Invokes {@code create} and sends an empty result back in the reply envelope. */
  public static void invokeLongVoidOnFlag(
      @Nullable Messages.FlagHostApi api, @Nullable Object message, @NonNull BasicMessageChannel.Reply reply){
    ArrayList<Object> wrapped = new ArrayList<>();
    ArrayList<Object> args = (ArrayList<Object>) message;
    // Argument position 0 holds the long; a null passes through to create as null rather than
    // being unboxed.
    Number identifier = (Number) args.get(0);
    try {
      ((FlagHostApiImpl) api).create(identifier == null ? null : identifier.longValue());
      // A void call still answers with a one-element list holding null, which marks success to the
      // caller.
      wrapped.add(0, null);
    } catch (Throwable exception) {
      wrapped = Messages.wrapError(exception);
    }
    reply.reply(wrapped);
  }

  /** Invokes {@code create} and sends an empty result back in the reply envelope. */
  public static void invokeLongVoid(
      @Nullable Messages.ValueHostApi api, @Nullable Object message, @NonNull BasicMessageChannel.Reply reply){
    ArrayList<Object> wrapped = new ArrayList<>();
    ArrayList<Object> args = (ArrayList<Object>) message;
    // Same decoding as the other void handlers: Number widened to long, with null kept.
    Number identifier = (Number) args.get(0);
    try {
      ((ValueHostApiImpl) api).create(identifier == null ? null : identifier.longValue());
      wrapped.add(0, null);
    } catch (Throwable exception) {
      wrapped = Messages.wrapError(exception);
    }
    reply.reply(wrapped);
  }

  /** Invokes {@code setFlag} and sends an empty result back in the reply envelope. */
  public static void invokeBoolLongVoid(
      @Nullable Messages.FlagHostApi api, @Nullable Object message, @NonNull BasicMessageChannel.Reply reply){
    ArrayList<Object> wrapped = new ArrayList<>();
    ArrayList<Object> args = (ArrayList<Object>) message;
    // Position 0 is the long and position 1 the Boolean, while setFlag takes them in the opposite
    // order.
    Number identifier = (Number) args.get(0);
    Boolean value = (Boolean) args.get(1);
    try {
      ((FlagHostApiImpl) api).setFlag(value, identifier == null ? null : identifier.longValue());
      wrapped.add(0, null);
    } catch (Throwable exception) {
      wrapped = Messages.wrapError(exception);
    }
    reply.reply(wrapped);
  }

  /** Invokes {@code update} and sends an empty result back in the reply envelope. */
  public static void invokeStringPairLongVoid(
      @Nullable Messages.ValueHostApi api, @Nullable Object message, @NonNull BasicMessageChannel.Reply reply){
    ArrayList<Object> wrapped = new ArrayList<>();
    ArrayList<Object> args = (ArrayList<Object>) message;
    // Three arguments in a fixed order: long, then two strings; update receives the strings first
    // and the long last.
    Number identifier = (Number) args.get(0);
    String title = (String) args.get(1);
    String viewId = (String) args.get(2);
    try {
      ((ValueHostApiImpl) api).update(title, viewId, identifier == null ? null : identifier.longValue());
      wrapped.add(0, null);
    } catch (Throwable exception) {
      wrapped = Messages.wrapError(exception);
    }
    reply.reply(wrapped);
  }
}
