package app.ads.mediation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.ArrayList;

/** Channel helper for a call with no arguments and no return value (encodes {@code null} on success). */
public final class PigeonVoidCall {
  public static void invokeVoidNoArgs(@Nullable Messages.ResetHostApi api, @NonNull BasicMessageChannel.Reply reply){
    ArrayList<Object> wrapped = new ArrayList<>();
    try {
      // The registry is taken from the api object and cleared; any exception from the cast or the
      // clear becomes an error reply.
      InstanceRegistry.clear(((com.applovin.impl.sdk.u_2) api).registry);
      // Success is encoded as a single null element, the same envelope the argument-taking
      // handlers use.
      wrapped.add(0, null);
    } catch (Throwable exception) {
      wrapped = Messages.wrapError(exception);
    }
    reply.reply(wrapped);
  }
}
