package com.torveria.duapp.libs.fenriria.adapter;

/** Remote settings fenriria reads; the app hands in its implementation at init. */
public interface ConfigCenterAdapter {
    /** The host fenriria fetches its config from. */
    String getFenririaHostConfig();

    /** Whether the remote config is fetched at all. */
    boolean getNeedFetchConfig();
}
