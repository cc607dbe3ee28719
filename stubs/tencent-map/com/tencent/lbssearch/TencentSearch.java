// Stand-in for the Tencent map, location and search SDKs (not served by the registry): the members
// the project calls, written from its callers. The map draws no tiles; locations come from
// Android's own location service; web searches reach no map server and report a failure.
package com.tencent.lbssearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.param.SearchParam;

/**
 * The map search web service. No map server can be reached from here, so every request ends in
 * the listener's onFailure, on the main thread.
 */
public class TencentSearch {
    public static final int ERROR_NO_SERVICE = -1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String key;

    public TencentSearch(Context context) {
        this(context, null, null);
    }

    public TencentSearch(Context context, String key, String secretKey) {
        this.key = key;
    }

    private void fail(final HttpResponseListener listener) {
        if (listener != null) {
            handler.post(() -> listener.onFailure(ERROR_NO_SERVICE, "map search service unavailable", null));
        }
    }

    public void geo2address(Geo2AddressParam param, HttpResponseListener listener) {
        fail(listener);
    }

    public void search(SearchParam param, HttpResponseListener listener) {
        fail(listener);
    }
}
