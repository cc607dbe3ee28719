package com.danikula.videocache;

/**
 * Rewrites playback URLs for a PCDN (peer CDN) source. UrlResourceManager hands each URL to the
 * listener set on it, and plays the URL unchanged while none is set.
 */
public interface VideoPCDNOperationListener {

    /** The URL to play instead of url, for a source of the given type. */
    String changeUrl(String url, int type);

    /** As changeUrl, for the video at videoIndex of a videoType list. */
    String changeUrlWithInfo(String url, int videoType, int videoIndex);

    /** The original URL of a rewritten one. */
    String changeUrlBack(String url);

    boolean isEnablePCDN();

    /** A description of how url is served, for logs. */
    String getInfo(String url);
}
