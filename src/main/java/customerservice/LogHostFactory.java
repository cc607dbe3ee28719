/*
 * Resolves the websocket address of the log service through a blocking KFRequests lookup. The
 * first non-empty result is cached and returned by later calls. When nothing is fetched,
 * defaultHost is returned without caching, so the next call tries the lookup again. getHost is
 * synchronized, so concurrent callers wait for one lookup instead of each starting their own.
 */
package customerservice;

import android.text.TextUtils;

import app.valleto.KFRequests;
import app.log.HostFactory;
import app.log2.AppLogger;
import com.torveria.duapp.common.bean.BaseResponse;
import com.torveria.duapp.modules.servizio.model.KFImHostInfo;

import retrofit2.Response;

public final class LogHostFactory implements HostFactory {
    public static final LogHostFactory INSTANCE = new LogHostFactory();
    public volatile String cachedHost;
    public String defaultHost;

    @Override // app.log.HostFactory
    public final synchronized String getHost() {
        // Fast path: once cached, no network call is made.
        if (!TextUtils.isEmpty(this.cachedHost)) {
            return this.cachedHost;
        }
        try {
            Response<BaseResponse<KFImHostInfo>> response_KFImHostV2Sync = KFRequests.getKFImHostSync("log");
            if (response_KFImHostV2Sync != null && response_KFImHostV2Sync.isSuccessful()) {
                BaseResponse<KFImHostInfo> baseResponseBody = response_KFImHostV2Sync.body();
                if (baseResponseBody != null) {
                    KFImHostInfo data = baseResponseBody.data;
                    if (data != null && !TextUtils.isEmpty(data.address)) {
                        if (baseResponseBody.data.isCred) {
                            this.cachedHost = "wss://" + baseResponseBody.data.address + "/log";
                        } else {
                            this.cachedHost = "ws://" + baseResponseBody.data.address + "/log";
                        }
                    }
                }
                AppLogger.tag("CSLogHostFactory").log("getHostSync:cachedHost=" + this.cachedHost);
            }
        } catch (Exception e) {
            AppLogger.tag("CSLogHostFactory").log("getHostSync:err");
        }
        if (!TextUtils.isEmpty(this.cachedHost)) {
            return this.cachedHost;
        }
        // defaultHost is returned as it is and not stored, unlike a fetched host.
        return this.defaultHost;
    }
}
