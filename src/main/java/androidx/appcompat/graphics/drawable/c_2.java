package androidx.appcompat.graphics.drawable;

import android.text.StaticLayout;
import android.text.TextUtils;

public final class c_2 {
    public static StaticLayout.Builder b(StaticLayout.Builder builder, TextUtils.TruncateAt ellipsize) {
        return builder.setEllipsize(ellipsize);
    }
}
