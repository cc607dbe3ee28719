// Stand-in for the native memory-hook library's callback (libs.memoryhook): how the library hands
// its reports and log lines back to the app.
package com.torveria.duapp.libs.memoryhook;

import java.util.HashMap;

public interface FreeWebViewReservationCallback {
    void reportData(HashMap<String, String> map);

    void logMessage(String message);
}
