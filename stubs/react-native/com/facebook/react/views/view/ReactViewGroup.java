// Stand-in for React Native (its engine is not served by the registry in a usable version): a
// plain replacement with the members the project calls, written from its callers. No JavaScript
// engine runs behind it.
package com.facebook.react.views.view;

import android.content.Context;
import android.view.ViewGroup;

import com.facebook.react.uimanager.PointerEvents;

/** The native view of a JavaScript View; its children are placed by the React layout. */
public class ReactViewGroup extends ViewGroup {
    private PointerEvents pointerEvents = PointerEvents.AUTO;

    public ReactViewGroup(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    public PointerEvents getPointerEvents() {
        return pointerEvents;
    }

    public void setPointerEvents(PointerEvents pointerEvents) {
        this.pointerEvents = pointerEvents;
    }
}
