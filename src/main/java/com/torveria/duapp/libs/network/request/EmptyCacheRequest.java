/*
 * BasicLoadable subclass that always passes null to its superclass constructor.
 */
package com.torveria.duapp.libs.network.request;

import ui.state.BasicLoadable;

public final class EmptyCacheRequest<T> extends BasicLoadable<T> {

    protected EmptyCacheRequest() {
        super(null);
    }
}
