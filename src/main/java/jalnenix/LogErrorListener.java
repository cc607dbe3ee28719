/*
 * Receives exceptions and log-info maps; the config's default ignores both.
 */
package jalnenix;

import java.util.HashMap;

public interface LogErrorListener {
    void onError(Exception e);

    void onLog(HashMap logInfo);
}
