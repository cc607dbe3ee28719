/*
 * Two-outcome callback for a LogItem request: failure with a LogException, or success with a
 * LogResult.
 */
package log.callback2;

import com.torveria.duapp.libs.widgetcollect.sls.LogException;

import sls.LogItem;
import sls.LogResult;

public interface LogCallback<T extends LogItem, E extends LogResult> {
    void onFailure(T t, LogException logException);

    void onSuccess(T t, E e);
}
