package androidx.appcompat.widget;

import android.view.View;

public final class r0_2 {
    /** Lays the child out from (left, top) to (right, y + its measured height). */
    public static void a(View child, int y, int left, int top, int right) {
        child.layout(left, top, right, y + child.getMeasuredHeight());
    }
}
