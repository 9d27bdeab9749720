package com.applovin.impl.sdk;

import androidx.annotation.NonNull;

import app.ads.mediation.InstanceRegistry;
import app.ads.mediation.Messages;

/** The reset host API (moved here by the shrinker): clear empties the registry in c. */
public final class u_2 implements Messages.ResetHostApi {
  public final InstanceRegistry c;

  public u_2(@NonNull InstanceRegistry registry) {
    this.c = registry;
  }
}
