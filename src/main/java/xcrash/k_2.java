package xcrash;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A tombstone helper under its short name: b(suffixes) gives xCrash's tombstone files (from
 * TombstoneManager.getAllTombstones(), in its order) whose names end with one of the suffixes,
 * e.g. ".java.xcrash", ".native.xcrash", ".anr.xcrash".
 */
public final class k_2 {
    public static File[] b(String[] suffixes) {
        List<File> found = new ArrayList<>();
        for (File file : TombstoneManager.getAllTombstones()) {
            for (String suffix : suffixes) {
                if (file.getName().endsWith(suffix)) {
                    found.add(file);
                    break;
                }
            }
        }
        return found.toArray(new File[0]);
    }
}
