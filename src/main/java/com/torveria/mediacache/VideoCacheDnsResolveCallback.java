package com.torveria.mediacache;

import java.util.HashMap;

/** Resolves a url's host for the video cache (the app's own DNS). */
public interface VideoCacheDnsResolveCallback {
    HashMap<String, String> doResolve(String url);
}
