/*
 * Backs an LRU map: entries are kept in access order, and the least recently used entry is dropped
 * when a put pushes the size past 128.
 */
package com.torveria.duapp.libs.duimageloaderview.util;

import java.util.LinkedHashMap;
import java.util.Map;

class ReentrantLRU$1 extends LinkedHashMap<Object, Object> {
    public final long maxSize = 128L;

    public ReentrantLRU$1() {
        // The third argument, true, selects access order, so each get moves its entry to the
        // newest end. The value 100 is only the initial capacity.
        super(100, 0.75f, true);
    }

    @Override
    public final boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
        // A put that makes 129 entries removes the eldest one, which leaves 128.
        return size() > maxSize;
    }
}
