package app.ads.mediation;

import java.util.concurrent.atomic.AtomicBoolean;

/** Keeps a switch per identifier. */
public final class SwitchHostApiImpl implements Messages.SwitchHostApi {
  private final InstanceRegistry registry;

  public SwitchHostApiImpl(InstanceRegistry registry) {
    this.registry = registry;
  }

  public void create(Long identifier) {
    registry.add(identifier, new AtomicBoolean());
  }

  public void setFlag(Boolean value, Long identifier) {
    ((AtomicBoolean) registry.get(identifier)).set(value);
  }
}
