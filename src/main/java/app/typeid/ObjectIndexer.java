/*
 * Creates an index map on first use and gives the key -1 a default index the first time it is
 * asked for.
 */
package app.typeid;

import java.util.HashMap;

@Deprecated
public final class ObjectIndexer {
    public HashMap<Object, Integer> indexMap;

    public final int getDefaultIndex() {
        if (this.indexMap == null) {
            this.indexMap = new HashMap();
        }
        if (!this.indexMap.containsKey(Integer.valueOf(-1))) {
            HashMap hashMap = this.indexMap;
            // The index is the map size before insertion, so an empty map yields 0; later calls
            // return the stored value.
            hashMap.put(Integer.valueOf(-1), Integer.valueOf(hashMap.size()));
        }
        return ((Integer) this.indexMap.get(Integer.valueOf(-1))).intValue();
    }
}
