package com.torveria.duapp.modules.router;

/**
 * A query parameter of a route: its key, and required "1" when the route can't open without it.
 */
public class RouterParams {
    public String key;
    public String required;
}
