package app.ads.mediation;

/** Keeps a switch per identifier, as FlagHostApiImpl keeps a flag. */
public final class SwitchHostApiImpl extends FlagHostApiImpl implements Messages.SwitchHostApi {
  /**
   * Shares the registry, so creating a switch replaces any instance under that identifier.
   */
  public SwitchHostApiImpl(InstanceRegistry registry) {
    super(registry);
  }
}
