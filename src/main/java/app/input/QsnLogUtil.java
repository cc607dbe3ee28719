/*
 * Writes a message under the "QsnLogger" tag at level 5.
 */
package app.input;

import app.log2.AppLogger;

public final class QsnLogUtil {

    public static void logMessage(String msg) {
        AppLogger.tag("QsnLogger").log(5, null, msg);
    }
}
