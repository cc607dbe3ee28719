/*
 * Produces request signatures. The timestamped calls write uuid, platform, an extra sign value,
 * loginToken and timestamp into the caller's map. They flatten every entry into one key-then-value
 * string, pass it through DuHelper.a and hex-encode a digest of the result. Afterwards only uuid
 * is removed. The FastJson, Gson and sorted-map variants differ in how that string is built. These
 * calls lock SignUtils.class, so concurrent callers cannot interleave the map edits or the cost
 * counters from startCostTracking.
 */
package com.torveria.duapp.common.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.google.gson.JsonArray;
import com.torveria.duapp.common.helper.ee.DuHelper;
import com.torveria.duapp.common.helper.json.GsonHelper;
import com.torveria.duapp.common.helper.net.ParamsBuilder;
import com.torveria.duapp.common.net.ncl.NetMonitorConfig;
import com.torveria.duapp.common.net.ncl.cst;

import config.AppConfig2;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class SignUtils {
    public static final int DEFAULT_COST = 0;

    /**
     * Same as signFastJsonWithCallback with no callback. The method lock and the block lock are
     * the same monitor, which the callee may re-enter.
     */
    public static synchronized String signFastJson(ParamsBuilder params, long timestamp, String str) {
        String signFastJsonWithCallback;
        synchronized (SignUtils.class) {
            signFastJsonWithCallback = signFastJsonWithCallback(params, timestamp, str, null);
        }
        return signFastJsonWithCallback;
    }

    public static synchronized String signFastJsonWithCallback(ParamsBuilder params, long timestamp, String str, com.torveria.duapp.common.utils.scu.SignCallback callback) {
        long j;
        long j2;
        synchronized (SignUtils.class) {
            // A null parameter map gives an empty signature before any tracking starts.
            if (params == null) {
                return "";
            }
            // Null when network monitoring is off, and then none of the timing below runs.
            cst oCost = startCostTracking();
            if (oCost != null) {
                j = oCost.oStartTime;
            } else {
                j = 0;
            }
            // These puts overwrite any values the caller set under the same keys, and a null token
            // is stored as an empty string.
            params.put("uuid", AppConfig2.ShumeiDeviceInfo.getUuid());
            params.put("platform", "android");
            params.put("", AppConfig2.ShumeiDeviceInfo.getSignExtra());
            params.put("loginToken", str != null ? str : "");
            params.put("timestamp", String.valueOf(timestamp));
            StringBuilder sb = new StringBuilder();
            // Entries are concatenated in the map's own iteration order, with no separator between
            // pairs. Strings go in as they are, and other values are converted with FastJson. A
            // JSON array is written as its elements joined by commas, with string elements
            // unquoted and others as JSON text. For example, key ids with list ["a", 1] adds
            // "idsa,1".
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                sb.append(entry.getKey());
                if (!(entry.getValue() instanceof String)) {
                    Object json = JSON.toJSON(entry.getValue());
                    if (json instanceof JSONArray) {
                        JSONArray jSONArray = (JSONArray) json;
                        for (int i = 0; i < jSONArray.size(); i++) {
                            if (jSONArray.get(i) instanceof String) {
                                sb.append(jSONArray.get(i));
                            } else {
                                sb.append(JSON.toJSONString(jSONArray.get(i)));
                            }
                            if (i != jSONArray.size() - 1) {
                                sb.append(",");
                            }
                        }
                    } else {
                        // Values that are not arrays, such as maps or numbers, are written as
                        // their JSON text, for example {"x":1}.
                        sb.append(JSON.toJSONString(json));
                    }
                } else {
                    sb.append((String) entry.getValue());
                }
            }
            String sb2 = sb.toString();
            String str2 = "";
            AppConfig2.logger.debug(str2, "StringToSign-body use FastJson " + sb2);
            // Time is read only when the cost record allows it. The time spent in DuHelper.a is
            // added separately from the whole-call time.
            if (oCost != null && oCost.canCostOpen) {
                j2 = System.nanoTime();
            } else {
                j2 = 0;
            }
            String a = DuHelper.a(sb2);
            if (oCost != null && oCost.canCostOpen) {
                oCost.o += System.nanoTime() - j2;
            }
            // Only uuid is taken back out; platform, loginToken, timestamp and the extra value
            // remain in params after the call.
            params.remove("uuid");
            String sign = digestHex(a);
            // The callback sees the exact string that went into DuHelper.a, together with the
            // final signature.
            if (callback != null) {
                callback.sDt(sb2, sign);
            }
            // Adds the time since startCostTracking recorded its start, covering the whole signing
            // call.
            if (oCost != null && oCost.canCostOpen) {
                oCost.go += System.nanoTime() - j;
            }
            return sign;
        }
    }

    /**
     * Same as signGsonWithCallback with no callback, under the same class lock.
     */
    public static synchronized String signGson(ParamsBuilder params, long timestamp, String str) {
        String signGsonWithCallback;
        synchronized (SignUtils.class) {
            signGsonWithCallback = signGsonWithCallback(params, timestamp, str, null);
        }
        return signGsonWithCallback;
    }

    /**
     * Follows the same steps as signFastJsonWithCallback, but the string comes from buildGsonBody.
     * There every value, strings included, passes through GsonHelper.toJson.
     */
    public static synchronized String signGsonWithCallback(ParamsBuilder params, long timestamp, String str, com.torveria.duapp.common.utils.scu.SignCallback callback) {
        long j;
        long j2;
        synchronized (SignUtils.class) {
            if (params == null) {
                return "";
            }
            cst oCost = startCostTracking();
            if (oCost != null) {
                j = oCost.oStartTime;
            } else {
                j = 0;
            }
            params.put("uuid", AppConfig2.ShumeiDeviceInfo.getUuid());
            params.put("platform", "android");
            params.put("", AppConfig2.ShumeiDeviceInfo.getSignExtra());
            params.put("loginToken", str != null ? str : "");
            params.put("timestamp", String.valueOf(timestamp));
            String buildGsonBody = buildGsonBody(params);
            AppConfig2.logger.debug("", "StringToSign-body use Gson " + buildGsonBody);
            if (oCost != null && oCost.canCostOpen) {
                j2 = System.nanoTime();
            } else {
                j2 = 0;
            }
            String a = DuHelper.a(buildGsonBody);
            if (oCost != null && oCost.canCostOpen) {
                oCost.o += System.nanoTime() - j2;
            }
            params.remove("uuid");
            String sign = digestHex(a);
            if (callback != null) {
                callback.sDt(buildGsonBody, sign);
            }
            if (oCost != null && oCost.canCostOpen) {
                oCost.go += System.nanoTime() - j;
            }
            return sign;
        }
    }

    /**
     * Builds a string that starts with duimei= and ends with &oaid= and the OAID, writing null or
     * empty parts as empty. Each UTF-8 byte is XORed with 8 and written as two uppercase hex
     * digits; for example, 'd' (0x64) becomes "6C". Any exception gives an empty string.
     */
    public static String encodeDeviceIds(String duImei, String deviceId, String oaid) {
        try {
            byte[] bytes = ("duimei=" + (TextUtils.isEmpty(duImei) ? "" : duImei) + "" + (TextUtils.isEmpty(deviceId) ? "" : deviceId) + "&oaid=" + (TextUtils.isEmpty(oaid) ? "" : oaid)).getBytes(StandardCharsets.UTF_8);
            byte[] bArr = new byte[bytes.length];
            for (int i = 0; i < bytes.length; i++) {
                bArr[i] = (byte) (bytes[i] ^ 8);
            }
            StringBuffer stringBuffer = new StringBuffer(bArr.length * 2);
            for (byte b : bArr) {
                // b & 255 turns the signed byte into 0 to 255, and single-digit results get a
                // leading zero, so every byte gives exactly two digits.
                String hexString = Integer.toHexString(b & 255);
                if (hexString.length() == 1) {
                    stringBuffer.append("0");
                }
                stringBuffer.append(hexString);
            }
            return stringBuffer.toString().toUpperCase();
        } catch (Exception unused) {
            return "";
        }
    }

    /**
     * The argument order differs from signMapWithCallback: timestamp and token come first here,
     * and the map comes last.
     */
    public static synchronized String signMap(long j, String str, HashMap hashMap) throws UnsupportedEncodingException {
        String signMapWithCallback;
        synchronized (SignUtils.class) {
            signMapWithCallback = signMapWithCallback(hashMap, j, str, null);
        }
        return signMapWithCallback;
    }

    /**
     * Unlike the ParamsBuilder variants, there is no null check. Every key and value must be a
     * String, because each is cast during concatenation.
     */
    public static synchronized String signMapWithCallback(HashMap hashMap, long j, String str, com.torveria.duapp.common.utils.scu.SignCallback callback) throws UnsupportedEncodingException {
        long j2;
        long j3;
        synchronized (SignUtils.class) {
            cst oCost = startCostTracking();
            if (oCost != null) {
                j2 = oCost.oStartTime;
            } else {
                j2 = 0;
            }
            hashMap.put("uuid", AppConfig2.ShumeiDeviceInfo.getUuid());
            hashMap.put("platform", "android");
            hashMap.put("", AppConfig2.ShumeiDeviceInfo.getSignExtra());
            hashMap.put("loginToken", str != null ? str : "");
            hashMap.put("timestamp", String.valueOf(j));
            // Sorting by key makes the string independent of HashMap order; for example, entries
            // b=2 and a=1 give "a1" before "b2" among the added keys.
            ArrayList arrayList = new ArrayList(hashMap.entrySet());
            Collections.sort(arrayList, new StringKeyEntryComparator());
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < arrayList.size(); i++) {
                Map.Entry entry = (Map.Entry) arrayList.get(i);
                sb.append(((String) entry.getKey()) + ((String) entry.getValue()));
            }
            String sb2 = sb.toString();
            AppConfig2.logger.debug("", "StringToSign " + sb2);
            if (oCost != null && oCost.canCostOpen) {
                j3 = System.nanoTime();
            } else {
                j3 = 0;
            }
            String a = DuHelper.a(sb2);
            if (oCost != null && oCost.canCostOpen) {
                oCost.o += System.nanoTime() - j3;
            }
            hashMap.remove("uuid");
            String sign = digestHex(a);
            if (callback != null) {
                callback.sDt(sb2, sign);
            }
            if (oCost != null && oCost.canCostOpen) {
                oCost.go += System.nanoTime() - j2;
            }
            return sign;
        }
    }

    @Deprecated
    public static String signMapLegacy(HashMap hashMap) {
        hashMap.put("uuid", AppConfig2.ShumeiDeviceInfo.getUuid());
        hashMap.put("platform", "android");
        hashMap.put("", AppConfig2.ShumeiDeviceInfo.getSignExtra());
        hashMap.put("loginToken", AppConfig2.ShumeiDeviceInfo.getLoginToken());
        ArrayList arrayList = new ArrayList(hashMap.entrySet());
        Collections.sort(arrayList, new EntryKeyComparator());
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < arrayList.size(); i++) {
            Map.Entry entry = (Map.Entry) arrayList.get(i);
            sb.append((String) entry.getKey() + ((String) entry.getValue()));
        }
        sb.append("");
        hashMap.remove("uuid");
        return digestHex(sb.toString());
    }

    /**
     * Hex-encodes the digest in lowercase and pads each byte to two digits, so byte 0x0A gives
     * "0a". The text becomes bytes in the platform default charset. If the algorithm is
     * unavailable, the result is an empty string.
     */
    public static String digestHex(String str) {
        try {
            MessageDigest instance = MessageDigest.getInstance("");
            instance.update(str.getBytes());
            byte[] digest = instance.digest();
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                String hexString = Integer.toHexString(b & 255);
                while (hexString.length() < 2) {
                    hexString = "0" + hexString;
                }
                sb.append(hexString);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Returns null unless monitoring is enabled and either full sampling is on or the sample rate
     * is positive. When the shared record allows timing, its start time is set here, and callers
     * measure whole-call time from it.
     */
    public static cst startCostTracking() {
        if (!NetMonitorConfig.enabled || (!NetMonitorConfig.fullSampling && NetMonitorConfig.sampleRate <= 0.0d)) {
            return null;
        }
        cst oCost = cst.getInstance();
        if (oCost != null && oCost.canCostOpen) {
            oCost.oStartTime = System.nanoTime();
        }
        return oCost;
    }

    /**
     * Writes each key followed by its value, in the map's iteration order. Java arrays (read by
     * reflection), Collections and Gson JsonArrays become their elements' GsonHelper JSON, joined
     * by commas. Anything else, null included, is passed whole to GsonHelper.toJson.
     */
    public static String buildGsonBody(ParamsBuilder params) {
        String encode;
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            sb.append(entry.getKey());
            Object value = entry.getValue();
            if (value instanceof org.json.JSONArray) {
                // An org.json.JSONArray is only reported with a stack trace; it is still
                // serialized by the generic branch below.
                AppConfig2.logger.error(new StringBuilder("Please Not use this params type: ").append(value).toString(), new Throwable());
            }
            if (value == null || !value.getClass().isArray()) {
                if ((value instanceof Collection) || (value instanceof JsonArray)) {
                    Iterable iterable = (Iterable) value;
                    ArrayList arrayList = new ArrayList();
                    Iterator it2 = iterable.iterator();
                    while (it2.hasNext()) {
                        arrayList.add(GsonHelper.toJson(it2.next()));
                    }
                    encode = TextUtils.join(",", arrayList);
                } else {
                    encode = GsonHelper.toJson(value);
                }
                sb.append(encode);
            } else {
                int length = Array.getLength(value);
                ArrayList arrayList2 = new ArrayList();
                for (int i = 0; i < length; i++) {
                    arrayList2.add(GsonHelper.toJson(Array.get(value, i)));
                }
                sb.append(TextUtils.join(",", arrayList2));
            }
        }
        return sb.toString();
    }
}
