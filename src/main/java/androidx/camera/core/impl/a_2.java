package androidx.camera.core.impl;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class a_2 {
    /** The current time in the given format. */
    public static String b(SimpleDateFormat format) {
        return format.format(new Date());
    }
}
