package app.ads.mediation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.List;

/** Forwards a channel reply to a callback: as a Boolean for kind 0, {@code null} for kind 1, otherwise as a List. */
public final class BooleanListResultHandler implements BasicMessageChannel.Reply {
  /** Selects which value is forwarded to the callback. */
  public final int kind;

  @NonNull
  public final Messages.CallbackFlutterApi.Reply callback;

  public BooleanListResultHandler(
      @NonNull Messages.CallbackFlutterApi.Reply callback,
      int kind) {
    // kind is fixed for the handler's lifetime; it selects one of three casts below.
    this.kind = kind;
    this.callback = callback;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void reply(@Nullable Object output) {
    // Kind 0 forwards a Boolean and kind 1 forwards null; a reply of the wrong type fails the cast
    // before the callback runs.
    switch (kind) {
      case 0:
        callback.reply((Boolean) output);
        return;
      case 1:
        callback.reply(null);
        return;
      // All kinds above 1, including negative values, are treated as list results.
      default:
        callback.reply((List) output);
        return;
    }
  }
}
