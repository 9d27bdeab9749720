package app.ads.mediation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.flutter.plugin.common.BasicMessageChannel;

/** Signals completion to a callback with {@code null}, whatever the reply holds. */
public final class DefaultNullResultHandler implements BasicMessageChannel.Reply {
  /** Selects the reply kind; every kind forwards {@code null}. */
  public final int kind;

  @NonNull
  public final Messages.CallbackFlutterApi.Reply callback;

  public DefaultNullResultHandler(
      @NonNull Messages.CallbackFlutterApi.Reply callback,
      int kind) {
    // kind is kept for symmetry with the other handlers; both branches below forward null.
    this.kind = kind;
    this.callback = callback;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void reply(@Nullable Object output) {
    // The reply content is dropped in every case, so only the timing of the callback carries
    // meaning.
    switch (kind) {
      case 0:
        callback.reply(null);
        return;
      default:
        callback.reply(null);
        return;
    }
  }
}
