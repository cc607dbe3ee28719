package log.callback;

import java.util.HashMap;

/**
 * Where the mobile auth logs go: structured logs by id, errors and plain info lines.
 */
public interface LogCallback {
    void onLog(String logId, HashMap extraData);

    void onError(Exception e);

    void onInfo(String text);
}
