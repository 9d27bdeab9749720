package com.applovin.impl.sdk;

import app.ads.mediation.InstanceRegistry;
import app.ads.mediation.Messages;

/** The reset host API (moved here by the shrinker): clear empties the registry in c. */
public final class u_2 implements Messages.ResetHostApi {
  public final InstanceRegistry c;

  public u_2(InstanceRegistry registry) {
    this.c = registry;
  }
}
