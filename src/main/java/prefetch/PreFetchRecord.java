/*
 * Mutable holder for a prefetch status, URL and JSON parameters.
 */
package prefetch;

import com.alibaba.fastjson.JSONObject;

public final class PreFetchRecord {
    public int status;
    public String url;
    public JSONObject params;
}
