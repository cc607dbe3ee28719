/*
 * Fetches A/B experiment settings from a server and stores them in MMKV. call() first waits up to
 * two seconds for volatileUserId when it is empty. It then posts that id as JSON to a URL built
 * from the config's deviceId plus a fixed path, using an OkHttpClient kept on AbTestConfig. When
 * both the HTTP status and the body's "code" are 200, it writes each entry of "data" into two MMKV
 * stores and returns true. Otherwise it throws, so the Callable fails.
 */
package app.abtest2;

import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import java.util.Iterator;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import app.abtest.AbTestConfig;
import app.log2.AppLogger;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public final class AbTestFetchTask implements Callable {

    /**
     * Tasks that went into the wait for a user id, so other code can find them and notify them.
     */
    public static final CopyOnWriteArrayList<AbTestFetchTask> INSTANCES = new CopyOnWriteArrayList<>();
    public static volatile String volatileUserId;
    public static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");

    @Override
    public Object call() throws Exception {
        AppLogger.tag("d").i("start call key=%s,user=%s", null, volatileUserId);
        long tt;
        AbTestConfig sInstance = AbTestConfig.getInstance();
        String result = "";
        String err = "";
        if (TextUtils.isEmpty(volatileUserId)) {
            AppLogger.tag("d").i("start wait user id");
            // wait() must hold this object's monitor. The wait ends after 2000 ms or on notify,
            // and the request is sent even if the id is still empty.
            synchronized (this) {
                INSTANCES.add(this);
                this.wait(2000L);
            }
            AppLogger.tag("d").i("start call key=%s,user=%s", null, volatileUserId);
        }
        tt = System.currentTimeMillis();
        Request.Builder builder = new Request.Builder();
        JSONObject requestObj = new JSONObject();
        requestObj.put("userId", volatileUserId);
        // org.json treats put with a null value as removing the key, so "currentGroupParm" is left
        // out of the body.
        requestObj.put("currentGroupParm", null);

        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON,
                requestObj.toString());
        Request request = builder.url(
                sInstance.deviceId+"api/v1/app/abtestsdk/upgrade/newVersion/client/oneKey")
                .post(body).build();

        OkHttpClient client = sInstance.httpClient;
        // The client is created on first use and stored on the shared config, so later calls reuse
        // it.
        if (client == null) {
            client = sInstance.httpClient = new OkHttpClient();
        }
        Response execute = client.newCall(request).execute();
        // Only a 200 response fills result. A non-200 body goes to err, is only logged, and then
        // leads to the empty-result exception.
        if (execute.code() == 200) {
            result = execute.body().string();
        } else {
            if (execute.body() != null) {
                err = execute.body().string();
            }
        }

        long cost = System.currentTimeMillis() - tt;
        AppLogger.tag("d").i("url %s,code %s,result %s ,error %s,cost %s", request.url().toString(),
                execute.code(), result,
                err, cost);
        if (TextUtils.isEmpty(result)) {
            throw new RuntimeException("result is empty");
        } else {
            JSONObject obj = new JSONObject(result);
            int code = obj.optInt("code");
            if (code == 200) {
                JSONObject data = obj.optJSONObject("data");
                if (data != null) {
                    Iterator<String> keys = data.keys();
                    String key;
                    MMKV mmkv = MMKV.mmkvWithID(sInstance.getStoreId(), 2);
                    MMKV mmkvV2=MMKV.mmkvWithID("duapp-abtest-android-v2-detail", 2);
                    while (keys.hasNext()) {
                        key = keys.next();
                        JSONObject itemValue = data.optJSONObject(key);
                        // Entries whose value is not a JSON object are skipped.
                        if (itemValue == null) {
                            continue;
                        }
                        String value = itemValue.optString("value");
                        int startType = itemValue.optInt("startType");
                        // When the fields are missing, expVersion defaults to "-1" and groupId to
                        // "".
                        String expVersion=itemValue.optString("expVersion","-1");
                        String groupId=itemValue.optString("groupId","");
                        // Metadata keys are prefixed per experiment. For example, key "home" gives
                        // "expVersion#mmkv#home" and "groupId#mmkv#home", plus a fetch timestamp.
                        mmkvV2.putString("expVersion#mmkv#"+key,expVersion);
                        mmkvV2.putString("groupId#mmkv#"+key,groupId);
                        mmkvV2.putLong("fetchWithKey#mmkv#"+key,System.currentTimeMillis());
                        // The raw value goes under the bare key in the store named by
                        // getStoreId(). optString gives "" when "value" is absent.
                        mmkv.putString(key, value);
                    }
                }
            } else {
                throw new RuntimeException("code ! = 200");
            }
        }

        return true;
    }
}
