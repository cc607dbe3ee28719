/*
 * Contract for logging warning messages and reporting throwables with extra parameters.
 */
package app.report3;

import java.util.HashMap;

public interface ErrorReporter {
    void w(String message);

    void reportException(Throwable t, HashMap params);
}
