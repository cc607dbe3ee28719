package com.torveria.mediacache;

import java.util.ArrayList;

/** Hears that a link answered 403, with the links to switch to after delay ms. */
public interface VideoCacheSwitchLinkCallback {
    void switchLinkCall(ArrayList<String> links, long delay);
}
