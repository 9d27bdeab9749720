/*
 * Registers a new AtomicBoolean, false at first, under an identifier on create; setFlag sets that
 * object, and an identifier never created makes the registry throw IllegalArgumentException.
 */
package app.ads.mediation;

import java.util.concurrent.atomic.AtomicBoolean;

/** Keeps a flag per identifier. */
public class FlagHostApiImpl implements Messages.FlagHostApi {
  private final InstanceRegistry registry;

  public FlagHostApiImpl(InstanceRegistry registry) {
    this.registry = registry;
  }

  public void create(Long identifier) {
    registry.add(identifier, new AtomicBoolean());
  }

  public void setFlag(Boolean value, Long identifier) {
    ((AtomicBoolean) registry.get(identifier)).set(value);
  }
}
