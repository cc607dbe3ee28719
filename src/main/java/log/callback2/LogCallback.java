package log.callback2;

import com.torveria.duapp.libs.widgetcollect.sls.LogException;

import sls.AddressWrapper;
import sls.ExposureStates;

/**
 * The same T reaches both methods, and E is supplied only on success.
 */
public interface LogCallback<T extends AddressWrapper, E extends ExposureStates> {
    void onFailure(T t, LogException logException);

    void onSuccess(T t, E e);
}
