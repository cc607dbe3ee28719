/*
 * Exposes a default value of 0, set in a static block that also creates a main-looper Handler, two
 * string sets and a list.
 */
package app.util2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;

public final class AppConstants {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        new Handler(Looper.getMainLooper());
        new HashSet<String>();
        new HashSet<String>();
        new ArrayList<>();
    }

}
