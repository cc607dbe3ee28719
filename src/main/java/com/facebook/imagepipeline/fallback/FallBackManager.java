package com.facebook.imagepipeline.fallback;

/**
 * Keys of the producer-context extras that mark an image request served from its backup url: the
 * response came from the fallback, the request was a fallback request, and the url it used.
 */
public final class FallBackManager {
    public static final String SHOT_FALL_BACK_CACHE = "shot_fall_back_cache";
    public static final String IS_FALL_BACK_REQ = "is_fall_back_req";
    public static final String FALL_BACK_URL = "fall_back_url";

    private FallBackManager() {
    }
}
