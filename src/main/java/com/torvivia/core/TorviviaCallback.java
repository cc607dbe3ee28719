package com.torvivia.core;

/** What the app hands the IM client at init (InitOption.urlFactory) for its uploads. */
public interface TorviviaCallback {
}
