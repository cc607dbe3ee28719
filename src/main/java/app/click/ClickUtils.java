/*
 * Debounces clicks per view by storing the last accepted click time in a view tag.
 */
package app.click;

import android.view.View;

import androidx.annotation.NonNull;

import com.melnetec.seller.R;

public final class ClickUtils {
    /**
     * 防止快速点击
     *
     * @return 是否过快
     */
    public static boolean isFastClick(@NonNull View v) {
        long nowTime = System.currentTimeMillis();
        Object object = v.getTag(R.id.last_click_time);
        if (object == null) {
            v.setTag(R.id.last_click_time, nowTime);
            return false;
        }
        // Only accepted clicks reset the timestamp, so clicks at 0, 600 and 1100 ms give false,
        // true, false. The tag must hold a Long.
        boolean fastClick = nowTime - (long) object < 1000L;
        if (!fastClick) {
            v.setTag(R.id.last_click_time, nowTime);
            return false;
        } else {
            return true;
        }
    }
}
