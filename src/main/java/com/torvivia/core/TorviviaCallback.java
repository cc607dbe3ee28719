package com.torvivia.core;

/** What the app hands the IM client at init (InitOption.urlFactory) for its uploads. */
public interface TorviviaCallback {
    /** The url for the next upload, or null/empty when there is none. */
    String a();
}
