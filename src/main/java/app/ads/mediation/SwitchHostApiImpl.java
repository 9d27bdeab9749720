package app.ads.mediation;

import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicBoolean;

/** Keeps a switch per identifier. */
public final class SwitchHostApiImpl implements Messages.SwitchHostApi {
  private final InstanceRegistry registry;

  public SwitchHostApiImpl(@NonNull InstanceRegistry registry) {
    this.registry = registry;
  }

  public void create(Long identifier) {
    registry.add(identifier, new AtomicBoolean());
  }

  public void setFlag(Boolean value, Long identifier) {
    ((AtomicBoolean) registry.get(identifier)).set(value);
  }
}
