package com.torveria.duapp.common.helper.json;

import com.google.gson.stream.JsonReader;

import java.io.Reader;
import java.lang.annotation.Annotation;

/**
 * The JsonReader that the response converter (app.gson.GsonResponseBodyConverter) parses a body
 * with; it carries the body's raw bytes and the service method's annotations along with it.
 */
public class SafeJsonReader extends JsonReader {
    public byte[] rawBytes;
    public Annotation[] annotations;

    public SafeJsonReader(Reader in) {
        super(in);
    }
}
