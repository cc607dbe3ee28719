/*
 * Writes a message through AppLogger under the QsnLogger tag at level 5.
 */
package app.utils;

import app.log2.AppLogger;

public final class QsnLogUtil {
    public static void log(String str) {
        AppLogger.tag("QsnLogger").log(5, null, str);
    }
}
