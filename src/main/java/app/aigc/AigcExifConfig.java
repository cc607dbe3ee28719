/*
 * Reads one feature flag, whether extended PNG chunk parsing is on, from the community_publish
 * module config. It also acts as a TypeEvaluator that interpolates linearly between two Integer
 * values.
 */
package app.aigc;

import android.text.TextUtils;

import android.animation.TypeEvaluator;
import app.config2.ConfigCenter;
import app.log2.AppLogger;

import org.json.JSONException;
import org.json.JSONObject;

public final class AigcExifConfig implements ValueEvaluator, TypeEvaluator {
    /** The customer-service client's evaluator (CSKfDelegate sets it when it starts). */
    public static ValueEvaluator evaluator;

    public static boolean isPngChunkParseEnabled() {
        // Starts as true, so an empty config, a JSON parse error, a failing fetch or a missing key
        // all leave the flag enabled.
        boolean z = true;
        try {
            String moduleConfig = ConfigCenter.getModuleConfig("community_publish");
            if (!TextUtils.isEmpty(moduleConfig)) {
                try {
                    z = new JSONObject(moduleConfig).optBoolean("594_aigc_extended_png_chunk_parse", true);
                } catch (JSONException e) {
                    AppLogger.warn("AigcExifConfigUtils getBoolean error:" + e.getMessage());
                }
            }
        } catch (Exception e2) {
            AppLogger.warn("AigcExifConfigUtils getBoolean fetchConfig error:" + e2.getMessage());
        }
        return z;
    }

    @Override
    public Object evaluate(float f, Object f2, Object f3) {
        // An int evaluator: the values are Integers.
        int intValue = ((Integer) f2).intValue();
        // Computes start + (end - start) * fraction and truncates toward zero; start 10, end 20
        // and fraction 0.25 give (int) 12.5 = 12.
        return Integer.valueOf((int) (((((Integer) f3).intValue() - intValue) * f) + intValue));
    }
}
