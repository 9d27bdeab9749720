/*
 * Each identifier maps to a list in the shared registry. create stores an empty list, and update
 * replaces its contents with title and then viewId. fetch returns a copy, so a fetch before any
 * update gives an empty list, and changes to the returned list never reach the registry.
 */
package app.ads.mediation;

import java.util.ArrayList;
import java.util.List;

/** Keeps a title and a view id per identifier; fetch returns what update last stored. */
public final class ValueHostApiImpl implements Messages.ValueHostApi {
  private final InstanceRegistry registry;

  public ValueHostApiImpl(InstanceRegistry registry) {
    this.registry = registry;
  }

  public void create(Long identifier) {
    registry.add(identifier, new ArrayList<String>());
  }

  @SuppressWarnings("unchecked")
  public void update(String title, String viewId, Long identifier) {
    List<String> values = (List<String>) registry.get(identifier);
    values.clear();
    values.add(title);
    values.add(viewId);
  }

  @SuppressWarnings("unchecked")
  public List<String> fetch(Long identifier) {
    return new ArrayList<>((List<String>) registry.get(identifier));
  }
}
