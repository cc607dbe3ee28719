/*
 * Component for a masked view group. Both factories, createViewGroup and createView, build a new
 * HawkMaskedView, so the masked view is used whichever one the base calls. Everything else comes
 * from ViewGroupComponent.
 */
package com.torveria.duapp.hawk.render.components;

import android.view.View;

import com.torveria.duapp.hawk.render.uimanager.view.HawkViewGroup;
import com.torveria.duapp.hawk.render.view.HawkMaskedView;
import com.torveria.duapp.hawk.runtime.HawkRuntimeContext;

import org.jetbrains.annotations.NotNull;

public final class HawkMaskedViewComponent extends ViewGroupComponent {

    @NotNull
    @Override
    public final HawkViewGroup createViewGroup(@NotNull HawkRuntimeContext context) {
        return new HawkMaskedView(context);
    }

    @Override
    public final View createView(HawkRuntimeContext context) {
        return new HawkMaskedView(context);
    }

    public HawkMaskedViewComponent(HawkRuntimeContext context) {
        super(context);
    }
}
