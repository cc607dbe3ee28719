package com.torveria.duapp.libs.okhttptag;

/**
 * A request tag naming the page that made the call; the network monitor reads it with
 * request.tag(CurPage.class) before falling back to the current activity.
 */
public final class CurPage {
    public final String page;

    public CurPage(String page) {
        this.page = page;
    }
}
