/*
 * Connects a router interceptor to a login-state change. It holds the pending route and the
 * interceptor's callback, and resumes or aborts that route when the account service reports the
 * result.
 */
package app.vallalio;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.torveria.duapp.common.helper.net.interceptor.RequireLoginException;
import com.torveria.duapp.modules.router.service.account.IAccountService;

public final class LoginRequiredCallback implements IAccountService.LoginStateListener {
    public final InterceptorCallback callback;
    public final Postcard postcard;

    public LoginRequiredCallback(Postcard postcard, InterceptorCallback interceptorCallback) {
        this.callback = interceptorCallback;
        this.postcard = postcard;
    }

    /**
     * A logout while waiting aborts the navigation. The interrupt carries a RequireLoginException
     * so the router side can tell this case apart from other errors.
     */
    @Override
    public final void onLogout() {
        RequireLoginException exception = new RequireLoginException("Need user login to intent");
        this.callback.onInterrupt(exception);
    }

    /**
     * On success the same postcard that was held is resumed, so the original target and its extras
     * continue unchanged.
     */
    @Override
    public final void onLoginSuccess() {
        this.callback.onContinue(this.postcard);
    }
}
