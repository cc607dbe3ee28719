package maps;

import java.util.HashMap;

/**
 * Builds a HashMap from key/value pairs given in order: of("k1", v1, "k2", v2). The other names
 * below are ones that callers use for the same thing.
 */
public class MapBuilder2 {
    public static <K, V> HashMap<K, V> of(K k1, V v1) {
        HashMap<K, V> map = new HashMap<>();
        map.put(k1, v1);
        return map;
    }

    public static <K, V> HashMap<K, V> of(K k1, V v1, K k2, V v2) {
        HashMap<K, V> map = new HashMap<>();
        map.put(k1, v1);
        map.put(k2, v2);
        return map;
    }

    public static <K, V> HashMap<K, V> of(K k1, V v1, K k2, V v2, K k3, V v3) {
        HashMap<K, V> map = new HashMap<>();
        map.put(k1, v1);
        map.put(k2, v2);
        map.put(k3, v3);
        return map;
    }

    public static <K, V> HashMap<K, V> of(K k1, V v1, K k2, V v2, K k3, V v3, K k4, V v4) {
        HashMap<K, V> map = new HashMap<>();
        map.put(k1, v1);
        map.put(k2, v2);
        map.put(k3, v3);
        map.put(k4, v4);
        return map;
    }

    public static <K, V> HashMap<K, V> create(K k1, V v1) { return of(k1, v1); }
    public static <K, V> HashMap<K, V> create(K k1, V v1, K k2, V v2) { return of(k1, v1, k2, v2); }
    public static <K, V> HashMap<K, V> create(K k1, V v1, K k2, V v2, K k3, V v3) { return of(k1, v1, k2, v2, k3, v3); }
    public static <K, V> HashMap<K, V> create(K k1, V v1, K k2, V v2, K k3, V v3, K k4, V v4) { return of(k1, v1, k2, v2, k3, v3, k4, v4); }

    public static <K, V> HashMap<K, V> createMap(K k1, V v1) { return of(k1, v1); }
    public static <K, V> HashMap<K, V> createMap(K k1, V v1, K k2, V v2) { return of(k1, v1, k2, v2); }
    public static <K, V> HashMap<K, V> createMap(K k1, V v1, K k2, V v2, K k3, V v3) { return of(k1, v1, k2, v2, k3, v3); }
    public static <K, V> HashMap<K, V> createMap(K k1, V v1, K k2, V v2, K k3, V v3, K k4, V v4) { return of(k1, v1, k2, v2, k3, v3, k4, v4); }

    public static <K, V> HashMap<K, V> hashMapOf(K k1, V v1) { return of(k1, v1); }
    public static <K, V> HashMap<K, V> hashMapOf(K k1, V v1, K k2, V v2) { return of(k1, v1, k2, v2); }
    public static <K, V> HashMap<K, V> hashMapOf(K k1, V v1, K k2, V v2, K k3, V v3) { return of(k1, v1, k2, v2, k3, v3); }
    public static <K, V> HashMap<K, V> hashMapOf(K k1, V v1, K k2, V v2, K k3, V v3, K k4, V v4) { return of(k1, v1, k2, v2, k3, v3, k4, v4); }

    public static <K, V> HashMap<K, V> mapOf(K k1, V v1) { return of(k1, v1); }
    public static <K, V> HashMap<K, V> mapOf(K k1, V v1, K k2, V v2) { return of(k1, v1, k2, v2); }
    public static <K, V> HashMap<K, V> mapOf(K k1, V v1, K k2, V v2, K k3, V v3) { return of(k1, v1, k2, v2, k3, v3); }
    public static <K, V> HashMap<K, V> mapOf(K k1, V v1, K k2, V v2, K k3, V v3, K k4, V v4) { return of(k1, v1, k2, v2, k3, v3, k4, v4); }

    public static <K, V> HashMap<K, V> newHashMap(K k1, V v1) { return of(k1, v1); }
    public static <K, V> HashMap<K, V> newHashMap(K k1, V v1, K k2, V v2) { return of(k1, v1, k2, v2); }
    public static <K, V> HashMap<K, V> newHashMap(K k1, V v1, K k2, V v2, K k3, V v3) { return of(k1, v1, k2, v2, k3, v3); }
    public static <K, V> HashMap<K, V> newHashMap(K k1, V v1, K k2, V v2, K k3, V v3, K k4, V v4) { return of(k1, v1, k2, v2, k3, v3, k4, v4); }
}
