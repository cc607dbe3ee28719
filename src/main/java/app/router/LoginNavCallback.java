/*
 * Resumes a route that was held back until the user logs in, acting as the account service's
 * login-state listener. The constructor stores everything the held route needs. On login success
 * it replays the route in one of two ways, depending on whether a NavRequest was supplied. On
 * logout it only reports a route failure, and only when the stored callback is a
 * FailureNavCallback.
 */
package app.router;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.torveria.duapp.modules.router.RouterManagerFailureType;
import com.torveria.duapp.modules.router.RouterNode;
import com.torveria.duapp.modules.router.service.account.IAccountService;
import com.torveria.duapp.modules.web.handlers.defaults.FinishCallback;

public final class LoginNavCallback implements IAccountService.LoginStateListener {
    public final Navigator.NavRequest request;
    public final Context context;
    public final RouterNode routerNode;
    public final String path;
    public final int requestFlags;
    /**
     * Assigned from a FinishCallback, so FinishCallback must extend NavCallback for this to
     * compile.
     */
    public final NavCallback callback;
    public final Bundle requestExtras;

    public LoginNavCallback(Navigator.NavRequest request, Context context, RouterNode routerNode, String string, int flags, FinishCallback finishCallback, Bundle bundle) {
        this.request = request;
        this.context = context;
        this.routerNode = routerNode;
        this.path = string;
        this.requestFlags = flags;
        this.callback = finishCallback;
        this.requestExtras = bundle;
    }

    @Override
    public final void onLoginSuccess() {
        // A non-null request carries its own extras and flags, so the node is replayed through it;
        // otherwise the stored Bundle is passed instead.
        Navigator.NavRequest navRequest = this.request;
        if (navRequest != null) {
            RouterHelper.navigateNode(context, routerNode, this.path, this.requestFlags, navRequest, this.callback);
        } else {
            RouterHelper.navigateNodeWithBundle(context, routerNode, this.path, this.requestExtras, this.requestFlags, this.callback);
        }
    }

    @Override
    public final void onLogout() {
        // Any other callback type, and a null callback, receives no notice on logout.
        NavCallback finishCallback = this.callback;
        if (finishCallback instanceof FailureNavCallback) {
            RouterManagerFailureType type = RouterManagerFailureType.ERROR_1;
            ((FailureNavCallback) finishCallback).onRouteFailed();
        }
    }
}
