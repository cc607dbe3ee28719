package com.torvivia.core;

import com.torvivia.core.model.Description;
import com.torvivia.core.model.Mergeable;

import java.util.Date;

public final class DescriptionCache<P> {
    public String name;
    public P value;
    public Date updatedAt;
    public AddressWrapper merger;
    public DescriptionCache(){

    }

    public DescriptionCache(String name) {
        this.name = name;
    }

    public DescriptionCache(int ignored) {
    }

    /**
     * Takes desc.pub only when desc.updated is newer than the cached time. Without a newer time,
     * it still fills an empty value. Returns whether value changed.
     */
    public boolean updateFrom(Description<P,?> desc) {
        boolean changed = false;
        // A null desc.updated never advances the timestamp, and an equal time counts as not newer.
        if (desc.updated != null && (this.updatedAt == null || this.updatedAt.before(desc.updated))) {
            this.updatedAt = desc.updated;
            changed = mergeValue(desc.pub);
        }else if (value == null && desc.pub != null){
            changed = true;
            value = desc.pub;
        }
        return changed;
    }

    /**
     * Null input is ignored, and a value that Torvivia.isNull accepts clears the cache. Mergeable
     * values merge in place and count as changed only when merge returns above zero. A type
     * mismatch reports no change.
     */
    public boolean mergeValue(P val){
        boolean changed = false;
        if (val != null) {
            try {
                if (Torvivia.isNull(val)) {
                    changed = true;
                    value = null;
                } else {
                    if (value != null && value instanceof Mergeable) {
                        if (((Mergeable) value).merge((Mergeable) val) > 0) {
                            changed = true;
                        }
                    } else {
                        changed = true;
                        this.value = val;
                    }
                }
            } catch (ClassCastException ignored) {
            }
        }
        return changed;
    }
}
