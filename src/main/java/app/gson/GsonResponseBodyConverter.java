package app.gson;

import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;
import com.torveria.duapp.common.helper.json.SafeJsonReader;
import com.torveria.duapp.common.helper.net.converter.DataConvertThrowable;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.annotation.Annotation;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeoutException;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.HttpException;

public final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    public final TypeAdapter<T> adapter;
    public final Annotation[] annotations;

    public GsonResponseBodyConverter(TypeAdapter<T> adapter, Annotation[] annotations) {
        this.adapter = adapter;
        this.annotations = annotations;
    }

    @Override
    public final T convert(ResponseBody value) throws IOException {
        T t = null;
        if (value != null) {
            SafeJsonReader jsonReader = null;
            byte[] bytes = null;
            try {
                bytes = value.bytes();
                Reader reader = new InputStreamReader(new ByteArrayInputStream(bytes), StandardCharsets.UTF_8);
                jsonReader = new SafeJsonReader(reader);
                jsonReader.rawBytes = bytes;
                jsonReader.annotations = this.annotations;
                t = (T) this.adapter.read(jsonReader);
                // Trailing content after the first value is an error, not silently dropped.
                if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                    throw new JsonIOException("JSON document was not fully consumed.");
                }
            } catch (Throwable th) {
                // Transport errors are passed on; malformed data is wrapped together with the raw body.
                boolean rethrow;
                // These are IOExceptions too, so they are excluded first and treated as bad data.
                if (th instanceof MalformedJsonException || th instanceof EOFException) {
                    rethrow = false;
                } else {
                    rethrow = th instanceof HttpException || th instanceof TimeoutException || th instanceof IOException;
                }
                if (rethrow) {
                    throw th;
                }
                // sneakyThrow never returns; the throw is only there for the compiler.
                throw sneakyThrow(new DataConvertThrowable(new String(bytes, StandardCharsets.UTF_8), th));
            } finally {
                // The body is closed on every path, failures included.
                value.close();
                if (jsonReader != null) {
                    jsonReader.close();
                }
            }
        }
        return t;
    }

    // Throws the given throwable without it being declared.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // E is erased, so the cast never fails and the checked-exception rules are bypassed.
        throw (E) thrown;
    }
}
