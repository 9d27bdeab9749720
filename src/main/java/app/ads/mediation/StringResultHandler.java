package app.ads.mediation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.flutter.plugin.common.BasicMessageChannel;

/** Forwards a channel reply to a callback: the reply as a String for kind 0, otherwise {@code null}. */
public final class StringResultHandler implements BasicMessageChannel.Reply {
  /** Selects which value is forwarded to the callback. */
  public final int kind;

  @NonNull
  public final Messages.CallbackFlutterApi.Reply callback;

  public StringResultHandler(
      @NonNull Messages.CallbackFlutterApi.Reply callback,
      int kind) {
    // kind is fixed at construction and decides how every later reply is cast.
    this.kind = kind;
    this.callback = callback;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void reply(@Nullable Object output) {
    // Kind 0 casts the reply to String; a reply of any other type throws ClassCastException here
    // instead of reaching the callback.
    switch (kind) {
      case 0:
        callback.reply((String) output);
        return;
      // Every kind other than 0 ignores the reply content and only signals completion.
      default:
        callback.reply(null);
        return;
    }
  }
}
