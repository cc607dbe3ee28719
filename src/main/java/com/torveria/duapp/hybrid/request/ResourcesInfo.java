package com.torveria.duapp.hybrid.request;

import androidx.annotation.Keep;

/**
 * The latest business resource list that was fetched; lastModified tells its generation, and
 * resources of another generation may be cleaned.
 */
@Keep
public class ResourcesInfo {
    public long lastModified;
}
