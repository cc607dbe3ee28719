/*
 * Turns a view class or a layout id into a string cache key.
 */
package com.torveria.duapp.modules.du_mall_common.viewcache;

public final class ViewCacheKeys {
    /**
     * Bit 1 of i nulls layoutId and bit 2 nulls cls. A class wins over a layout id: (7,
     * FooView.class, 0) gives FooView's name, (7, null, 0) gives "7", and two nulls throw.
     */
    public static String cacheKey$default(Integer layoutId, Class cls, int i) {
        if ((i & 1) != 0) {
            layoutId = null;
        }
        if ((i & 2) != 0) {
            cls = null;
        }
        if (cls != null) {
            return cls.getName();
        }
        if (layoutId != null) {
            return layoutId.toString();
        }
        throw new IllegalArgumentException("one of layoutId or cls must not be null");
    }
}
