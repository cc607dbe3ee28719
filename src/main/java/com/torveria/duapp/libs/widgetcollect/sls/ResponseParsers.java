package com.torveria.duapp.libs.widgetcollect.sls;

import com.torveria.duapp.libs.widgetcollect.sls.core.parser.ResponseParser;

import okhttp3.Response;

import player.bridge.DefaultEmitterA;
import player.bridge.DefaultEmitterB;

/**
 * The results of the log service's two posts. The service answers with its status alone, which
 * the sender stores in the result after parsing.
 */
public final class ResponseParsers {

    private ResponseParsers() {
    }

    /** A post of logs sent at once. */
    public static final class PostLogResponseParser implements ResponseParser<DefaultEmitterB> {
        @Override
        public DefaultEmitterB parse(Response response) {
            return new DefaultEmitterB();
        }
    }

    /** A post of logs read back from the cache table. */
    public static final class PostCachedLogResponseParser implements ResponseParser<DefaultEmitterA> {
        @Override
        public DefaultEmitterA parse(Response response) {
            return new DefaultEmitterA();
        }
    }
}
