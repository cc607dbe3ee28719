/*
 * Builds an OkHttp request body that writes either a parameter map, serialised by GsonHelper at
 * write time, or a fixed JSON string, always as UTF-8 application/json. When params is set it
 * takes priority over json in both writeTo and asMap.
 */
package api.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torveria.duapp.common.helper.json.GsonHelper;
import com.torveria.duapp.common.helper.net.ParamsBuilder;

import config.AppConfig2;

import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import okio.BufferedSink;

public final class JsonParamsBody extends RequestBody {
	public static final MediaType jsonMediaType = MediaType.parse("application/json; charset=utf-8");
	public TreeMap<String, Object> params;
	public String json;
	public static final Charset utf8 = StandardCharsets.UTF_8;

	public JsonParamsBody(@NonNull String json) {
		this.json = json;
	}

	/**
	 * Null-valued entries are removed from the passed-in map itself, so the caller's builder
	 * changes too. The body keeps that same map, so later changes to it show up in what is
	 * written.
	 */
	public static JsonParamsBody fromParams(@NonNull ParamsBuilder params) {
		JsonParamsBody body = new JsonParamsBody(0);
		body.params = params;

		java.util.Iterator<Map.Entry<String, Object>> iterator = params.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry<String, Object> entry = iterator.next();

            if (entry == null || entry.getValue() != null) {
                continue;
            }

            iterator.remove();
		}

		return body;
	}

	public static JsonParamsBody create() {
		return JsonParamsBody.fromParams(ParamsBuilder.newParams());
	}

	public static JsonParamsBody create(@NonNull ParamsBuilder params) {
		return JsonParamsBody.fromParams(params);
	}

	/**
	 * Returns the live params map when present; otherwise json is parsed again on every call.
	 */
	public final Map<String, Object> asMap() {
		if (params != null) {
			return params;
		} else {
			Type type = GsonHelper.getType(Object.class);
			return GsonHelper.fromJson(json, type, "GsonHelper_fromJson");
		}
	}

	@Override
	@Nullable
	public MediaType contentType() {
		return jsonMediaType;
	}

	@Override
	public void writeTo(@NonNull BufferedSink sink) throws IOException {
		// Serialisation happens on each write, so writing the body twice serialises params twice.
		String content = params != null ? GsonHelper.toJson(params) : json;
		byte[] bytes = content != null ? content.getBytes(utf8) : null;

		if (bytes == null) {
			throw new NullPointerException("content == null");
		}

		Util.checkOffsetAndCount(bytes.length, 0L, bytes.length);

		boolean crashOnError = AppConfig2.crashOnError;
		sink.write(bytes, 0, bytes.length);
	}

	// Always fails; instances come from the other constructors
	public JsonParamsBody() {
		throw null;
	}

	public JsonParamsBody(int ignored) {
	}
}
