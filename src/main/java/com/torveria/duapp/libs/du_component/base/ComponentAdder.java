/*
 * Adds a component class to a screen tied to one LifecycleOwner. addComponent first checks a
 * debug-only developer switch. It then fetches a ComponentSplitFrameViewModel from the owner's
 * ViewModelStore when the owner is alive, and finally runs a ComponentRunnable with the class, its
 * names and the arguments. Failures are caught and become a Result.Failure. When EnvFlags.enabled
 * is true they are rethrown unchanged; otherwise they are printed and reported through
 * BM.community() under a fixed key.
 */
package com.torveria.duapp.libs.du_component.base;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import com.torveria.duapp.common.extension.ViewModelUtilKt;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.libs.bpm.BM;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import app.debug.EnvFlags;
import app.router.ServiceLocator;

public final class ComponentAdder {

    @NotNull
    public static final ConcurrentHashMap<String, Boolean> componentEnabledMap = new ConcurrentHashMap<>();

    @NotNull
    public final LifecycleOwner owner;

    public ComponentAdder(@NotNull LifecycleOwner owner) {
        this.owner = owner;
    }

    /**
     * 添加组件
     * @param componentClass 组件类
     * @param args 组件数据
     */
    public final void addComponent(@NotNull final Class componentClass, final Object... args) {

        // Holds Unit.INSTANCE on success or a Result.Failure wrapping what the try block threw.
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            final String simpleName = componentClass.getSimpleName();
            final String name = componentClass.getName();
            // Only when EnvFlags.enabled: if the developer service marks components disabled, a
            // toast names the class and the method returns before anything is created.
            if (EnvFlags.enabled) {
                ServiceLocator.getDeveloperService().prepare();
                if (ServiceLocator.getDeveloperService().isComponentDisabled()) {
                    ToastUtils.showToast("组件已禁用: " + simpleName);
                    return;
                }
            }
            LifecycleOwner owner = this.owner;
            ViewModel model;
            // A dead owner skips the ViewModel lookup, and the model stays null.
            if (LifecycleOwnerKt2.isOwnerAlive(owner)) {
                if (owner instanceof ViewModelStoreOwner) {
                    Object created;
                    try {
                        created = ViewModelUtilKt.getViewModel(
                                ((ViewModelStoreOwner) owner).getViewModelStore(),
                                ComponentSplitFrameViewModel.class, null, null);
                    } catch (Throwable th) {
                        created = ResultKt.createFailure(th);
                    }
                    Throwable createError = (created instanceof Result.Failure ? ((Result.Failure) created).exception : null);
                    if (createError != null) {
                        createError.printStackTrace();
                        if (EnvFlags.enabled) {
                            // In debug this rethrow is caught by the outer catch and rethrown
                            // again there, so the creation error still leaves addComponent.
                            // Otherwise it is only reported as viewmodel_create_exception and the
                            // component is still added.
                            throw sneakyThrow(createError);
                        }
                        String key = "viewmodel_create_exception";
                        if (key.length() > 0) {
                            BM.community().reportException(key, createError, null);
                        }
                    }
                    model = (ViewModel) ((created instanceof Result.Failure) ? null : created);
                } else {
                    if (EnvFlags.enabled) {
                        // This throw is also caught by the outer catch, which rethrows it in
                        // debug; outside debug the branch leaves model null.
                        throw new IllegalStateException("LifecycleOwner is not ViewModelStoreOwner");
                    }
                    model = null;
                }
            } else {
                model = null;
            }
            ComponentSplitFrameViewModel viewModel = (ComponentSplitFrameViewModel) model;
            // The component is added whether or not a model was obtained, so a null model does not
            // stop this step.
            new ComponentRunnable(this, componentClass, name, args, simpleName).invoke();
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            result = ResultKt.createFailure(th);
        }
        Object result2 = result;
        // error is non-null only when the outer try failed, including the debug rethrows above.
        Throwable error = (result2 instanceof Result.Failure ? ((Result.Failure) result2).exception : null);
        if (error != null) {
            error.printStackTrace();
            if (EnvFlags.enabled) {
                throw sneakyThrow(error);
            }
            String str = "community_component_add_exception";
            if (str.length() > 0) {
                BM.community().reportException(str, error, null);
            }
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
