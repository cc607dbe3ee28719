/*
 * Resolves the merchant-service websocket address. getHost delegates to fetchHost, which returns
 * the cached value if set; otherwise it does a blocking KFRequests lookup and turns the result
 * into a URL with buildUrl. When that yields nothing, originHost is copied into the cache as well.
 * Once a non-empty host is cached, no further lookups happen. If originHost is empty too, the next
 * call tries the lookup again.
 */
package customerservice;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.valleto.KFRequests;
import app.log.HostFactory;
import app.log2.AppLogger;
import app.tracking.Log2;
import com.torveria.duapp.common.bean.BaseResponse;
import com.torveria.duapp.modules.servizio.model.KFImHostInfo;

import retrofit2.Response;

public final class MerchantServiceHostFactory implements HostFactory {
    public static final MerchantServiceHostFactory INSTANCE = new MerchantServiceHostFactory();
    public volatile String cachedHost;
    public volatile String originHost;

    @Nullable
    public final synchronized String buildUrl(KFImHostInfo bean) {
        if (bean == null || TextUtils.isEmpty(bean.address)) {
            return null;
        }
        if (bean.isCred) {
            return "wss://" + bean.address + "/merchant-service";
        }
        return "ws://" + bean.address + "/merchant-service";
    }

    public final synchronized String fetchHost() {
        if (!TextUtils.isEmpty(this.cachedHost)) {
            AppLogger.tag("CSHostFactory").log("getHostSyncNew:cachedHostNew=" + this.cachedHost);
            return this.cachedHost;
        }
        try {
            Response<BaseResponse<KFImHostInfo>> response_KFImHostV2Sync = KFRequests.getKFImHostSync("merchant-service");
            if (response_KFImHostV2Sync != null && response_KFImHostV2Sync.isSuccessful()) {
                BaseResponse<KFImHostInfo> baseResponseBody = response_KFImHostV2Sync.body();
                if (baseResponseBody != null) {
                    // A successful response with null data sets the cache to null here, which the
                    // fallback below then replaces.
                    this.cachedHost = buildUrl(baseResponseBody.data);
                    Log2.infoIf("CSHostFactory", "getHostSyncNew:fetch success, host=" + this.cachedHost, true);
                }
            }
        } catch (Exception e) {
            // Errors are only logged; control continues to the originHost fallback.
            Log2.warn("CSHostFactory", "getHostSyncNew:fetch err", e);
        }
        // Fall back to the configured host when nothing could be fetched
        if (TextUtils.isEmpty(this.cachedHost)) {
            // Caching originHost means later calls return it without retrying the lookup.
            String str = this.originHost;
            this.cachedHost = str;
            Log2.infoIf("CSHostFactory", "getHostSyncNew:use originHost=" + str, true);
        }
        return this.cachedHost;
    }

    /**
     * Both methods lock this instance; Java monitors are reentrant, so calling fetchHost while
     * holding the lock does not block.
     */
    @Override // app.log.HostFactory
    public final synchronized String getHost() {
        return fetchHost();
    }
}
