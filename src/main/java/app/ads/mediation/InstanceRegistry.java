package app.ads.mediation;

import java.util.HashMap;
import java.util.Map;

/** Instances created over the host APIs, by the identifier that Dart gave them. */
public final class InstanceRegistry {
  /**
   * One map for every host API, so an identifier names one instance whichever API created it.
   */
  private final Map<Long, Object> instances = new HashMap<>();

  public void add(Long identifier, Object instance) {
    // Replaces any instance already stored under the identifier.
    instances.put(identifier, instance);
  }

  /** The instance registered under the identifier; an identifier with none fails. */
  public Object get(Long identifier) {
    Object instance = instances.get(identifier);
    if (instance == null) {
      throw new IllegalArgumentException("No instance for identifier " + identifier);
    }
    return instance;
  }

  /**
   * Drops every instance, so get fails for each identifier until it is added again.
   */
  public static void clear(InstanceRegistry registry) {
    registry.instances.clear();
  }
}
