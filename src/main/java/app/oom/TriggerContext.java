/*
 * Pair of untyped slots. As a SyncGuard section, it queries first's store with second cast to an
 * entry.
 */
package app.oom;

import model.Entry;
import model.EntryImpl;

import store.StoreClient;

import sync.SyncGuard;

public final class TriggerContext implements SyncGuard.Section {
  public Object first;
  public Object second;
  @Override
  public Object execute() {
    return ((StoreClient) first).store.query((Entry)(EntryImpl) second);
  }
}
