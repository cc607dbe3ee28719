/*
 * Keeps crash records in an MMKV store as sets of JSON strings, one set per key. saveCrashInfo
 * reads the set for a key, adds the pair serialized by Gson and writes the set back, so an
 * identical pair saved twice is kept once. popCrashInfos parses every stored entry for a key back
 * into a Pair and then removes the key, so each record is returned only once.
 */
package app.crash.store;

import android.util.Pair;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public final class CrashInfoStore {
    public static final MMKV crashStore = MMKV.mmkvWithID("mmkv_key_crash_info_java", 2);

    public static ArrayList popCrashInfos(String str) {
        ArrayList arrayList = new ArrayList<>();
        HashSet<String> hashSet = new HashSet<>();
        // Set iteration order is not insertion order, so the list need not follow the order of
        // saves; a missing key yields the empty default and an empty list.
        for (String json : crashStore.getStringSet(str, hashSet)) {
            arrayList.add(gson.fromJson(json, Pair.class));
        }
        crashStore.remove(str);
        return arrayList;
    }

    public static void saveCrashInfo(String str, Pair<String, String> pair) {
        HashSet<String> hashSet = new HashSet<>();
        Set<String> stringSet = crashStore.getStringSet(str, hashSet);
        if (stringSet == null) {
            stringSet = new HashSet<>();
        }
        stringSet.add(gson.toJson(pair));
        crashStore.putStringSet(str, stringSet);
    }

    public static final Gson gson = new Gson();
}
