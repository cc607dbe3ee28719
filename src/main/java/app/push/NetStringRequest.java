/*
 * Binds the toast error callback to String responses, handing the given context straight to its
 * parent.
 */
package app.push;

import android.content.Context;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;

public final class NetStringRequest extends ToastErrorCallback<String> {
    public NetStringRequest(Context context) {
        super(context);
    }
}
