/*
 * Persists string maps as text files of key%%%value lines and encodes performance keys and number
 * pairs as '#'-joined strings. serializeKey and parseKey turn a PerfKey into a map key and back,
 * and accumulateValue adds new readings to the pair stored under a key. Errors are logged rather
 * than thrown.
 */
package app.stats;

import android.text.TextUtils;

import com.xiaomi.push.y_2;

import app.logging.LogWriter;
import app.perf.PerfKey;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.HashMap;
import java.util.Set;

public class StatFileStore {

    public static HashMap readMapFromFile(String path) {
        HashMap hashMap = new HashMap();
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            BufferedReader bufferedReader = null;
            try {
                bufferedReader = new BufferedReader(new FileReader(path));
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    String[] split = readLine.split("%%%");
                    // Lines lacking a non-empty key and value are skipped; any text after a second
                    // %%% is dropped.
                    if (split.length >= 2 && !TextUtils.isEmpty(split[0]) && !TextUtils.isEmpty(split[1])) {
                        hashMap.put(split[0], split[1]);
                    }
                }
            } catch (Exception e) {
                // On a read error the entries read so far are still returned; an empty path or a
                // missing file gives an empty map.
                LogWriter.logException(e);
            } finally {
                y_2.a(bufferedReader);
            }
        }
        return hashMap;
    }

    public static void writeMapToFile(String path, HashMap map) {
        // An empty path or an empty map leaves any existing file untouched; otherwise the file is
        // replaced wholesale.
        if (!TextUtils.isEmpty(path) && map.size() != 0) {
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
            BufferedWriter bufferedWriter = null;
            try {
                bufferedWriter = new BufferedWriter(new FileWriter(file));
                for (String str : (Set<String>) map.keySet()) {
                    bufferedWriter.write(str + "%%%" + ((String) map.get(str)));
                    bufferedWriter.newLine();
                }
            } catch (Exception e) {
                LogWriter.logException(e);
            } finally {
                y_2.a(bufferedWriter);
            }
        }
    }

    public static String serializeKey(PerfKey key) {
        // Produces type#name#code#flag, for example 1#launch#200#0, the layout parseKey expects.
        return key.type + "#" + key.name + "#" + key.code + "#" + key.flag;
    }

    public static PerfKey parseKey(String str) {
        PerfKey key = null;
        try {
            String[] split = TextUtils.isEmpty(str) ? null : str.split("#");
            // All four fields must be non-empty; a non-numeric type, code or flag throws, is
            // logged, and yields null.
            if (split != null && split.length >= 4 && !TextUtils.isEmpty(split[0]) && !TextUtils.isEmpty(split[1]) && !TextUtils.isEmpty(split[2]) && !TextUtils.isEmpty(split[3])) {
                key = new PerfKey();
                key.type = Integer.parseInt(split[0]);
                key.name = split[1];
                key.code = Integer.parseInt(split[2]);
                key.flag = Integer.parseInt(split[3]);
            }
        } catch (Exception e) {
            LogWriter.logError("parse per key error");
        }
        return key;
    }

    /**
     * Adds j and j2 to the pair stored under str, so "3#120" plus (1, 40) becomes "4#160"; a
     * missing entry starts at j#j2.
     */
    public static void accumulateValue(HashMap map, String str, long j, long j2) {
        String str2 = (String) map.get(str);
        if (TextUtils.isEmpty(str2)) {
            map.put(str, j + "#" + j2);
            return;
        }
        long[] parseLongPair = parseLongPair(str2);
        // An unparsable pair, a first number of zero or less, or a negative second number is
        // discarded and restarted at j#j2.
        map.put(str, (parseLongPair == null || parseLongPair[0] <= 0 || parseLongPair[1] < 0) ? j + "#" + j2 : (parseLongPair[0] + j) + "#" + (parseLongPair[1] + j2));
    }

    public static long[] parseLongPair(String str) {
        long[] jArr = new long[2];
        try {
            String[] split = str.split("#");
            // With fewer than two parts the pair stays {0, 0}, which accumulateValue treats as a
            // reset.
            if (split.length >= 2) {
                jArr[0] = Long.parseLong(split[0].trim());
                jArr[1] = Long.parseLong(split[1].trim());
            }
            return jArr;
        } catch (Exception e) {
            LogWriter.logException(e);
            return null;
        }
    }
}
