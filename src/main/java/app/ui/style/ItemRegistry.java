/*
 * Holds one static list of layout-params copiers, filled once when the class loads; the margin
 * copier is added ahead of the plain one, so a walk in list order meets it first.
 */
package app.ui.style;

import app.view.layout.LayoutParamsCopier;
import app.view.layout.MarginLayoutParamsCopier;

import java.util.ArrayList;

public final class ItemRegistry {
    public static final ArrayList providers = new ArrayList<>();

    static {
        providers.add(new MarginLayoutParamsCopier());
        providers.add(new LayoutParamsCopier());
    }
}
