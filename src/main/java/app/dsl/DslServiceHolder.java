/*
 * Resolves the IDslService implementation through ARouter the first time it is asked for. After
 * that it hands back the cached instance through a Kotlin Lazy wrapper.
 */
package app.dsl;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torveria.duapp.libs.du_finance_dsl_base.service.IDslService;

import kotlin.Lazy;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DslServiceHolder {
    @NotNull
    public static final LazyDslService<IDslService> dslService = new LazyDslService<>();

    public static final class LazyDslService<T> implements Lazy<T> {
        @Nullable
        private T value;

        @Override
        public final T getValue() {
            T t = this.value;
            // Navigation runs only while no service is cached; if ARouter returns null, nothing is
            // stored, so the next call navigates again.
            if (t == null) {
                t = (T) ARouter.getInstance().navigation(IDslService.class);
                this.value = t;
            }
            return t;
        }

        @Override
        public final boolean isInitialized() {
            // Stays false until a getValue call has obtained a non-null service.
            return this.value != null;
        }
    }
}
