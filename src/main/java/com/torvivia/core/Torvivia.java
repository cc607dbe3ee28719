package com.torvivia.core;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.type.TypeFactory;

/**
 * The message client's shared JSON setup: one Jackson mapper (under both names its callers use)
 * that reads packet bodies and results, skipping fields it does not know, and its type factory
 * for the generic result types.
 */
public final class Torvivia {
    public static final ObjectMapper jsonMapper = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    public static final ObjectMapper objectMapper = jsonMapper;
    public static final TypeFactory typeFactory = jsonMapper.getTypeFactory();

    private Torvivia() {
    }
}
