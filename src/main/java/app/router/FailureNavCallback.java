/*
 * Adapts ARouter's NavCallback so subclasses handle only failure: onArrival is sealed as a no-op,
 * and onLost runs the superclass hook before calling the abstract onRouteFailed.
 */
package app.router;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.torveria.duapp.modules.router.RouterManagerFailureType;

import org.jetbrains.annotations.Nullable;

public abstract class FailureNavCallback extends NavCallback {

    @Override
    public final void onArrival(@Nullable Postcard postcard) {
    }

    @Override
    public final void onLost(@Nullable Postcard postcard) {
        super.onLost(postcard);
        RouterManagerFailureType type = RouterManagerFailureType.ERROR_1;
        onRouteFailed();
    }

    public abstract void onRouteFailed();
}
