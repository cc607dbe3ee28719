/*
 * Static settings that JalneNixClient reads. loggingEnabled defaults to false, so cached posts
 * wait for their result.
 */
package jalnenix;

import java.util.HashMap;

public final class JalneNixConfig {

    public static boolean loggingEnabled;

    public static int timeoutSeconds=10;

    public static LogErrorListener noOpErrorListener =  new LogErrorListener() {
        @Override
        public void onError(Exception e) {

        }

        @Override
        public void onLog(HashMap logInfo) {

        }
    };
}
