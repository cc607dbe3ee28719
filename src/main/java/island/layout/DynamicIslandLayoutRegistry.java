/*
 * Holds an ordered list of LayoutRule entries, each pairing a test on two rectangles with an
 * AbsDynamicIslandTypeLayout subclass. The static initializer adds the center-hole rule first and
 * a catch-all default rule second. As a result, any pair of rectangles matches at least the last
 * entry, and the center-hole test is listed ahead of it.
 */
package island.layout;

import android.graphics.Rect;
import android.os.Build;

import app.display.ScreenUtils;

import com.torveria.duapp.modules.du_mall_common.photo.dynamicIsland.view.AbsDynamicIslandTypeLayout;
import com.torveria.duapp.modules.du_mall_common.photo.dynamicIsland.view.DynamicIslandCenterHoleTypeLayout;
import com.torveria.duapp.modules.du_mall_common.photo.dynamicIsland.view.DynamicIslandDefaultTypeLayout;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class DynamicIslandLayoutRegistry {

    @NotNull
    public static final ArrayList LAYOUT_RULES;

    static {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new LayoutRule() {
            @Override // island.layout.DynamicIslandLayoutRegistry.LayoutRule
            @NotNull
            public final Class<? extends AbsDynamicIslandTypeLayout> layoutType() {
                return DynamicIslandCenterHoleTypeLayout.class;
            }

            @Override // island.layout.DynamicIslandLayoutRegistry.LayoutRule
            public final boolean matches(@NotNull Rect rect, @NotNull Rect rect2) {
                // Rejects an empty second rectangle, SDK levels below 28, and a second rectangle
                // whose bottom lies beyond the first rectangle's height.
                if (rect2.isEmpty() || Build.VERSION.SDK_INT < 28 || rect2.bottom > rect.height()) {
                    return false;
                }
                int iDpToPx = ScreenUtils.dpToPx(5);
                // Needs the two centers within dpToPx(5) of each other horizontally and a width
                // strictly under the height. If that gives 15 px and the first center is 540, a
                // second center of 552 passes and 560 fails.
                return rect2.centerX() >= rect.centerX() - iDpToPx && rect2.centerX() <= rect.centerX() + iDpToPx && rect2.width() < rect2.height();
            }
        });
        arrayList.add(new LayoutRule() {
            @Override // island.layout.DynamicIslandLayoutRegistry.LayoutRule
            @NotNull
            public final Class<? extends AbsDynamicIslandTypeLayout> layoutType() {
                return DynamicIslandDefaultTypeLayout.class;
            }

            @Override // island.layout.DynamicIslandLayoutRegistry.LayoutRule
            public final boolean matches(@NotNull Rect rect, @NotNull Rect rect2) {
                // Matches every input, so this entry must stay last or it would shadow the rules
                // after it.
                return true;
            }
        });
        LAYOUT_RULES = arrayList;
    }

    public interface LayoutRule {
        @NotNull
        Class<? extends AbsDynamicIslandTypeLayout> layoutType();

        boolean matches(@NotNull Rect rect, @NotNull Rect rect2);
    }
}
