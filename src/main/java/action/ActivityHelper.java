/*
 * Declares the window-styling contract: display scale, availability and enabled checks for a
 * HawkContext, full-screen detection, and setters for status and navigation bar colour and light
 * mode.
 */
package action;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.torveria.duapp.hawk.runtime.HawkContext;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ActivityHelper {

    float getDisplayScale(@NotNull Context context);

    boolean isAvailableFor(@Nullable HawkContext context);

    boolean isEnabledFor(@Nullable HawkContext context);

    boolean isFullScreen(@Nullable Activity activity);

    void setNavigationBarColor(@Nullable AppCompatActivity activity, int color);

    /**
     * The boxed result allows three states, so null is a separate answer from true or false.
     */
    @Nullable Boolean getStatusBarMode(@Nullable Activity activity);

    void setStatusBarColor(@Nullable AppCompatActivity activity, int color);

    void setStatusBarLight(@Nullable AppCompatActivity activity, boolean z);
}
