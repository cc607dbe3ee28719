/*
 * Builds a text ColorStateList for one TextView from the per-state colors in a TextColorAttrs and
 * sets it on the view. attrs is public and can be replaced at any time. applyColorStateList reads
 * it through the overridable color getters on each call, so changes take effect only on the next
 * call.
 */
package app.textcolor;

import android.content.res.ColorStateList;
import android.widget.TextView;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TextViewColorHelper {
    @NotNull
    public final TextView textView;

    /**
     * Starts with default attributes, whose stateListEnabled is false, so applyColorStateList does
     * nothing until a caller enables it.
     */
    @NotNull
    public TextColorAttrs attrs = new TextColorAttrs(0);

    public TextViewColorHelper(@NotNull TextView textView) {
        this.textView = textView;
    }

    /**
     * Collects one state set and one color for each non-null color, in the fixed order pressed,
     * disabled, selected, focused, then normal. ColorStateList uses the first state set that
     * matches the view's state, so this order decides precedence. The empty set for normal matches
     * any state and acts as the fallback. Example: pressed red and normal black give state sets
     * [pressed] and [] with colors [red, black].
     */
    public final void applyColorStateList() {
        if (!this.attrs.stateListEnabled) {
            return;
        }
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        ColorStateList pressedColor = getPressedColor();
        if (pressedColor != null) {
            arrayList.add((int[]) new int[]{16842919});
            arrayList2.add(Integer.valueOf(pressedColor.getDefaultColor()));
        }
        ColorStateList disabledColor = getDisabledColor();
        if (disabledColor != null) {
            // A negative value makes ColorStateList match when that state is absent rather than
            // present.
            arrayList.add((int[]) new int[]{-16842910});
            arrayList2.add(Integer.valueOf(disabledColor.getDefaultColor()));
        }
        ColorStateList selectedColor = getSelectedColor();
        if (selectedColor != null) {
            arrayList.add((int[]) new int[]{16842913});
            arrayList2.add(Integer.valueOf(selectedColor.getDefaultColor()));
        }
        ColorStateList focusedColor = getFocusedColor();
        if (focusedColor != null) {
            arrayList.add((int[]) new int[]{16842908});
            arrayList2.add(Integer.valueOf(focusedColor.getDefaultColor()));
        }
        ColorStateList normalColor = getNormalColor();
        if (normalColor != null) {
            arrayList.add((int[]) new int[0]);
            arrayList2.add(Integer.valueOf(normalColor.getDefaultColor()));
        }
        // With no color set, both arrays are empty and the view receives a ColorStateList with no
        // entries.
        int colorIndex = 0;
        int[][] stateSets = new int[arrayList.size()][];
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            stateSets[i] = new int[1];
        }
        int stateIndex = 0;
        for (Object obj : arrayList) {
            int nextStateIndex = stateIndex + 1;
            if (stateIndex < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            stateSets[stateIndex] = (int[]) obj;
            stateIndex = nextStateIndex;
        }
        int[] colors = new int[arrayList.size()];
        for (Object obj : arrayList2) {
            int nextColorIndex = colorIndex + 1;
            if (colorIndex < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            colors[colorIndex] = ((Number) obj).intValue();
            colorIndex = nextColorIndex;
        }
        this.textView.setTextColor(new ColorStateList(stateSets, colors));
    }

    /**
     * The getters are the only path by which applyColorStateList reads the state colors. A
     * subclass that overrides one changes the color used without touching attrs.
     */
    @Nullable
    public ColorStateList getDisabledColor() {
        return this.attrs.disabledColor;
    }

    @Nullable
    public ColorStateList getFocusedColor() {
        return this.attrs.focusedColor;
    }

    @Nullable
    public ColorStateList getNormalColor() {
        return this.attrs.normalColor;
    }

    @Nullable
    public ColorStateList getPressedColor() {
        return this.attrs.pressedColor;
    }

    @Nullable
    public ColorStateList getSelectedColor() {
        return this.attrs.selectedColor;
    }

}
