package com.torveria.duapp.modules.router;

import java.util.ArrayList;
import java.util.List;

/**
 * One route of the route table that RouterHelper keeps by path: where a URL leads (an ARouter
 * path, or with degrade 1 a web page at url), the query parameters it takes and whether it needs
 * a logged-in user (requireLogin 1).
 */
public class RouterNode {
    public String path;
    public String url;
    public int degrade;
    public int requireLogin;
    public List<RouterParams> params;

    /** A copy whose fields can change without changing the shared node; params is copied too. */
    public RouterNode copy() {
        RouterNode node = new RouterNode();
        node.path = path;
        node.url = url;
        node.degrade = degrade;
        node.requireLogin = requireLogin;
        node.params = params == null ? null : new ArrayList<>(params);
        return node;
    }
}
