/*
 * Orders PreLoadEntry items for the preload queue, whose poll() returns the lowest-ranked entry
 * first.
 */
package com.torveria.duapp.libs.duimageloaderview.loader.factrory;

import com.torveria.duapp.libs.duimageloaderview.options.DuRequestOptions;

import java.util.Comparator;

/**
 * Entries of different types are ordered by their type, so the ordering stays consistent in the queue.
 */
public final class PreLoadComparator implements Comparator {

    @Override
    public final int compare(final Object o, final Object o2) {
        final PreLoadEntry preLoadEntry = (PreLoadEntry) o;
        final DuRequestOptions.PriorityType type = preLoadEntry.priority.type;
        final PreLoadEntry preLoadEntry2 = (PreLoadEntry) o2;
        if (type != preLoadEntry2.priority.type) {
            // An enum's compareTo follows the declaration order of PriorityType.
            return type.compareTo(preLoadEntry2.priority.type);
        }
        final DuRequestOptions.PriorityType lifo = DuRequestOptions.PriorityType.LIFO;
        // LIFO puts larger orders first; the other types put smaller orders first. For LIFO orders
        // 100 and 200 the result is 200 - 100 = 100, so 200 is polled first.
        return type == lifo ? (preLoadEntry2.priority.order - preLoadEntry.priority.order) : (preLoadEntry.priority.order - preLoadEntry2.priority.order);
    }
}
