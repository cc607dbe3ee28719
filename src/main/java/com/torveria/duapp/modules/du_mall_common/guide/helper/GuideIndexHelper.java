/*
 * Builds numbered guide steps on top of GuideViewHelper. addGuideItem inflates a step layout
 * through createGuideItem and, when that succeeds, appends the anchor view and its layer to the
 * base class's views and layout-style lists at the same position. Each built step also leaves an
 * index binder in indexBinders, in build order, which writes a number into that step's tvText.
 */
package com.torveria.duapp.modules.du_mall_common.guide.helper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.melnetec.seller.R;
import com.torveria.duapp.modules.du_mall_common.extension.ViewExtensionsKt;

import java.util.ArrayList;

import app.guide.view.GuideLayerAboveFixed;
import app.display.ScreenUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GuideIndexHelper extends GuideViewHelper {
    @NotNull
    public final ArrayList indexBinders = new ArrayList<>();

    public GuideIndexHelper(ViewGroup viewGroup, Window window, int i) {
        // The window is dropped when i has the 2 bit set: i = 2 or 3 passes null, while i = 0 or 1
        // passes the given window.
        super(viewGroup, (i & 2) != 0 ? null : window, null);
    }

    public final void addGuideItem(@NotNull View view, @NotNull String str, @NotNull String str2, int i, int i2, @Nullable String str3) {
        GuideLayerAboveFixed createGuideItem = createGuideItem(i, i2, str, str2, str3);
        if (createGuideItem != null) {
            getViews().add(view);
            getLayoutStyles().add(createGuideItem);
        }
    }

    @Nullable
    public final GuideLayerAboveFixed createGuideItem(int i, int i2, @NotNull String str, @NotNull String str2, @Nullable String str3) {
        ViewGroup viewGroup = getContainer();
        // A missing container or a null inflated view yields null, and addGuideItem then adds
        // nothing.
        if (viewGroup == null) {
            return null;
        }
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(2131493999, viewGroup, false);
        if (view == null) {
            return null;
        }
        if (str3 != null) {
            view.setTag(str3);
        }
        TextView textView = (TextView) view.findViewById(R.id.tvText);
        // One index binder per built item, in creation order, each writing an index into that
        // item's tvText.
        Function1<Integer, Unit> indexBinder = index -> {
            textView.setText(String.valueOf(index));
            return Unit.INSTANCE;
        };
        this.indexBinders.add(indexBinder);
        ((AppCompatTextView) view.findViewById(R.id.tv_deco)).setText(str);
        ((AppCompatTextView) view.findViewById(R.id.tvNext)).setText(str2);
        // Only the first margin argument is supplied (i); the others stay unset.
        ViewExtensionsKt.updateMargins(view.findViewById(R.id.guideArrow), i, null, null, null, null, null, null);
        // The layer wraps the step view together with i2 and a value of 4 dp converted to pixels.
        return new GuideLayerAboveFixed(view, i2, ScreenUtils.dpToPx(4));
    }
}
