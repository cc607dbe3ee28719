/*
 * Base for guide overlays that place a view relative to a target described by ViewLayerInfo.
 * Subclasses read the two margins when computing layout offsets, and may inflate view lazily and
 * assign it inside show.
 */
package app.guide.view;

import android.view.View;
import android.view.ViewGroup;

import com.torveria.duapp.modules.du_mall_common.guide.model.ViewLayerInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class GuideLayer {
    public final int horizontalMargin;
    public final int verticalMargin;
    @Nullable
    public View view;

    public GuideLayer(@Nullable View view, int horizontalMargin, int verticalMargin) {
        this.horizontalMargin = horizontalMargin;
        this.verticalMargin = verticalMargin;
        this.view = view;
    }

    public abstract void show(@NotNull ViewLayerInfo layerInfo, @Nullable ViewGroup viewGroup);
}
