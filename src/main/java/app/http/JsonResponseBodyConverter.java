/*
 * Reads the whole response body as bytes and parses it with JSON.parseObject into the Type given
 * at construction.
 */
package app.http;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * JSON-ResponseBody 转换器
 */
public final class JsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    public final Type type;

    public JsonResponseBodyConverter(Type type) {
        this.type = type;
    }

    @Override
    public final T convert(ResponseBody value) throws IOException {
        try {
            return JSON.parseObject(value.bytes(), type);
        } finally {
            // The body is closed whether parsing succeeds or throws.
            value.close();
        }
    }

}
