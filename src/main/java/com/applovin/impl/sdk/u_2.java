package com.applovin.impl.sdk;

import app.ads.mediation.InstanceRegistry;
import app.ads.mediation.Messages;

/** The reset host API (moved here by the shrinker): clear empties its registry. */
public final class u_2 implements Messages.ResetHostApi {
  /**
   * Must be the same registry the other host APIs use, or clear empties nothing they hold.
   */
  public final InstanceRegistry registry;

  public u_2(InstanceRegistry registry) {
    this.registry = registry;
  }
}
