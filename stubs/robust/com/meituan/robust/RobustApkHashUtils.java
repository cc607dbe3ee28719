// Stand-in for Meituan's Robust hot-fix runtime (not served by the registry): the members the project calls.
package com.meituan.robust;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/** The hash of the build that patches are made for, from the asset "robust.apkhash". */
public final class RobustApkHashUtils {
    private RobustApkHashUtils() {
    }

    /** The hash, or "" when the app carries none. */
    public static String readRobustApkHash(Context context) {
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(context.getAssets().open("robust.apkhash")))) {
            String line = reader.readLine();
            return line == null ? "" : line.trim();
        } catch (Exception e) {
            return "";
        }
    }
}
