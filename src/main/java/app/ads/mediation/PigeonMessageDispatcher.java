/*
 * Routes a channel message to the switch handler, with the mode fixed at construction choosing the
 * call: 0 calls create with the identifier in argument 0, and any other mode calls setFlag with
 * the Boolean in argument 1 and that identifier. Each path replies with a one-element list holding
 * null, or with the list from Messages.wrapError when the call throws.
 */
package app.ads.mediation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.ArrayList;

/** Dispatches channel messages to a {@link Messages.SwitchHostApi} handler. */
public final class PigeonMessageDispatcher implements BasicMessageChannel.MessageHandler {
  /**
   * 0 selects create; every other value selects setFlag.
   */
  public final int mode;

  @NonNull public final Messages.SwitchHostApi handler;

  public PigeonMessageDispatcher(@NonNull SwitchHostApiImpl handler, int mode) {
    this.mode = mode;
    this.handler = handler;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void onMessage(@Nullable Object message, @NonNull BasicMessageChannel.Reply reply) {
    switch (this.mode) {
      case 0:
      {
        ArrayList<Object> wrapped = new ArrayList<>();
        // The message must be a list holding the arguments; it is decoded before the try, so a
        // decoding failure is not turned into an error reply.
        ArrayList<Object> args = (ArrayList<Object>) message;
        Number identifier = (Number) args.get(0);
        try {
          ((SwitchHostApiImpl) handler).create(identifier == null ? null : identifier.longValue());
          wrapped.add(0, null);
        } catch (Throwable exception) {
          wrapped = Messages.wrapError(exception);
        }
        reply.reply(wrapped);
        return;
      }
      default:
      {
        ArrayList<Object> wrapped = new ArrayList<>();
        ArrayList<Object> args = (ArrayList<Object>) message;
        Number identifier = (Number) args.get(0);
        Boolean value = (Boolean) args.get(1);
        try {
          Long id = identifier == null ? null : Long.valueOf(identifier.longValue());
          ((SwitchHostApiImpl) handler).setFlag(value, id);
          wrapped.add(0, null);
        } catch (Throwable exception) {
          wrapped = Messages.wrapError(exception);
        }
        reply.reply(wrapped);
        return;
      }
    }
  }
}
