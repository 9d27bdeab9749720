package app.ads.mediation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.flutter.plugin.common.BasicMessageChannel;

/** Signals completion to a callback with {@code null}, whatever the reply holds. */
public final class NullResultHandler implements BasicMessageChannel.Reply {
  /** Selects the reply kind; every kind forwards {@code null}. */
  public final int kind;

  @NonNull
  public final Messages.CallbackFlutterApi.Reply callback;

  public NullResultHandler(
      @NonNull Messages.CallbackFlutterApi.Reply callback,
      int kind) {
    // kind is stored but does not change the outcome, because every branch forwards null.
    this.kind = kind;
    this.callback = callback;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void reply(@Nullable Object output) {
    // Kinds 0 and 1 share one branch, and the default branch does the same, so the reply content
    // is never read.
    switch (kind) {
      case 0:
      case 1:
        callback.reply(null);
        return;
      default:
        callback.reply(null);
        return;
    }
  }
}
