package hotfix;

import androidx.annotation.NonNull;

import com.torveria.duapp.libs.robustplus.fastfix.annotation.FixMe;

import net.landevex.NetworkInterceptor;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Passes requests and responses through unchanged. Neither method declares IOException, so only
 * unchecked exceptions can leave them.
 */
@FixMe(Desc = "修复网络请求和返回. *不支持抛IO异常*", Document = "")
public final class NetworkFixInterceptor implements NetworkInterceptor {

    @FixMe
    @Override
    public Request processRequest(@NonNull Request request) {
        return request;
    }

    @FixMe
    @Override
    public Response processResponse(@NonNull Response response) {
        return response;
    }
}
