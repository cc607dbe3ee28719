/*
 * Defines an embeddable component page built around a ViewGroup. Callers feed it page data and
 * extra data as strings and drive it through start, resume, pause, exposure and reuse events. They
 * also register Kotlin function callbacks for clicks, JS events and size changes, plus a supplier
 * of the current Activity.
 */
package app.view;

import android.app.Activity;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

/**
 * 抽象一个基本的组件view
 */
public interface EmbeddedPage {

    void setPageData(@NotNull String pageData);

    void updateExtraData(@NotNull String extraData);

    void start();

    void onResume();

    void onPause();

    void onExposure();

    void onReused();

    /**
     * May return null, so callers must check before attaching it.
     */
    @Nullable
    ViewGroup getView();

    void setClickCallback(@NotNull Function1<? super JSONObject, Unit> callback);

    void setJSEventCallback(@NotNull Function1<? super JSONObject, Unit> callback);

    void setViewSizeCallback(@NotNull Function2<? super Float, ? super Float, Unit> callback);

    void setRootSizeChanged(@NotNull Function2<? super Integer, ? super Integer, Unit> callback);

    void setCurrentPageGetter(@NotNull Function0<? extends Activity> callback);
}
