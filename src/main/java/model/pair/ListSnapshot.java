/*
 * Snapshot of a list taken at construction, plus an index and an enabled flag. equals and hashCode
 * use only the copied items and enabled, and enabled is always false.
 */
package model.pair;

import java.util.ArrayList;
import java.util.List;

public final class ListSnapshot {
    public final ArrayList items;
    public final int index;
    public final boolean enabled;

    public ListSnapshot(List list, int index) {
        // The copy means later changes to the source list do not reach the snapshot. A null list
        // throws.
        this.items = new ArrayList(list);
        this.index = index;
        this.enabled = false;
    }

    @Override  // java.lang.Object
    public final boolean equals(Object obj) {
        if(!(obj instanceof ListSnapshot)) {
            return false;
        }

        // The index is left out, so snapshots of the same items at different indexes are equal.
        return (this.items.equals(((ListSnapshot)obj).items)) && (this.enabled == ((ListSnapshot)obj).enabled);
    }

    @Override  // java.lang.Object
    public final int hashCode() {
        return this.items.hashCode() ^ Boolean.valueOf(this.enabled).hashCode();
    }

    @Override  // java.lang.Object
    public final String toString() {
        return "{ " + this.items + " }";
    }
}
