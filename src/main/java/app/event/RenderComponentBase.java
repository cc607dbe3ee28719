package app.event;

import android.view.View;

import com.torveria.duapp.hawk.event.EventEmitterWrapper;
import com.torveria.duapp.hawk.event.EmitterProvider;
import com.torveria.duapp.hawk.render.components.AnimationManager;
import com.torveria.duapp.hawk.render.CanvasDrawer;
import com.torveria.duapp.hawk.render.view.HWViewBackgroundManager;
import com.torveria.duapp.hawk.runtime.HawkRuntimeContext;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import schema.Record;

/*
 * T 为组件渲染对象，一个View实例
 */
public abstract class RenderComponentBase<T extends View, E extends EventEmitterWrapper> implements CanvasDrawer, EmitterProvider {

    /**
     * Null until a view is set. The getter returns it as is.
     */
    @Nullable
    public T view;

    public boolean attached;

    @Nullable
    public Long startTime;

    @Nullable
    public E eventEmitter;
    @Nullable
    public AnimationManager<T, E> renderer;
    @Nullable
    public HWViewBackgroundManager backgroundManager;

    public int left;
    public int top;
    public int right;
    public int bottom;
    public int width;
    public int height;

    /** True for a surface's root component, which is never reset when it is deleted. */
    public boolean root;

    /**
     * Raw-typed and insertion-ordered, so properties keep the order in which they were put.
     */
    @NotNull
    public final LinkedHashMap<Integer, Object> attributes = new LinkedHashMap<>();

    /**
     * These hooks have empty bodies, so subclasses override only the ones they need.
     */
    public void onRecycle() {
    }

    @Nullable
    public T getView() {
        return view;
    }

    public void onEvent(int type, @NotNull JSONObject data) {
    }

    public void onBind(@NotNull Record record) {
    }

    public void onUnbind(@NotNull Record record) {
    }

    /** Clears the view's state for reuse from the pool; returns the view. */
    @Nullable
    public T resetView() {
        return view;
    }

    /**
     * Subclasses must supply the emitter, the view, its id, and the creation and setup steps.
     */
    @NotNull
    public abstract E createEventEmitter(long id);

    @NotNull
    public abstract T createView(@NotNull HawkRuntimeContext context);

    public abstract long getViewId();

    public abstract void onCreate();

    public abstract void setup(@NotNull T view);

}
