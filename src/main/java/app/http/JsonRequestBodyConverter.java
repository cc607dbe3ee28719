/*
 * Serializes a request value to a JSON string with JSON.toJSONString and wraps it in a RequestBody
 * whose media type is application/json with UTF-8 charset.
 */
package app.http;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

/**
 * JSON-RequestBody 转换器
 */
public final class JsonRequestBodyConverter<T> implements Converter<T, RequestBody> {

    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    static {
        Charset.forName("UTF-8");
    }

    public final Type type;

    public JsonRequestBodyConverter(Type type) {
        this.type = type;
    }

    @Override
    public final RequestBody convert(T value) throws IOException {
        try {
            String json = JSON.toJSONString(value);
            return RequestBody.create(JSON_MEDIA_TYPE, json);
        } catch (Exception e) {
            // A serialization exception surfaces as an AssertionError wrapping the cause, not as
            // an IOException.
            throw new AssertionError(e);
        }
    }

}
