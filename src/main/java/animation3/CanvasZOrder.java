/*
 * Turns Z-ordered drawing on or off for a Canvas. From API 29 it calls the public enableZ and
 * disableZ. Below that it looks up the Canvas methods insertReorderBarrier and
 * insertInorderBarrier by reflection, caches them in static fields, and on each call invokes one
 * of them: the reorder barrier to enable, the inorder barrier to disable. A lookup that fails
 * leaves the cached method null, and later calls for that mode then do nothing.
 */
package animation3;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.os.Build;

import com.facebook.infer.annotation.Nullsafe;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Nullsafe(Nullsafe.Mode.LOCAL)
public final class CanvasZOrder {
    /**
     * Filled on the first call below API 29; stays null if the lookup threw before reaching it,
     * and calls that need it then skip the invoke.
     */
    public static @Nullable Method insertReorderBarrierMethod;
    public static @Nullable Method insertInorderBarrierMethod;
    /**
     * Set after the first lookup attempt whether it succeeded or not, so a failed lookup is not
     * tried again.
     */
    public static boolean barriersInitialized;

    @SuppressLint({"SoonBlockedPrivateApi", "PrivateApi"})
    public static void setZOrderEnabled(@NotNull Canvas canvas, boolean enabled) {
        int sdkint = Build.VERSION.SDK_INT;
        if (sdkint >= 29) {
            if (enabled) {
                canvas.enableZ();
            } else {
                canvas.disableZ();
            }
        } else {
            if (!barriersInitialized) {
                try {
                    if (sdkint == 28) {
                        // On API 28 the hidden barrier methods are looked up through a reflected getDeclaredMethod.
                        Class reflectionClass = Class.class;
                        Method declaredClassMethod = reflectionClass.getDeclaredMethod("getDeclaredMethod", String.class, new Class[0].getClass());
                        insertReorderBarrierMethod = (Method) declaredClassMethod.invoke(Canvas.class, "insertReorderBarrier", new Class[0]);
                        insertInorderBarrierMethod = (Method) declaredClassMethod.invoke(Canvas.class, "insertInorderBarrier", new Class[0]);
                    } else {
                        insertReorderBarrierMethod = Canvas.class.getDeclaredMethod("insertReorderBarrier");
                        insertInorderBarrierMethod = Canvas.class.getDeclaredMethod("insertInorderBarrier");
                    }
                    // Each method that was found is marked accessible so the invoke below passes
                    // the access check.
                    Method reflectedMethod = insertReorderBarrierMethod;
                    if (reflectedMethod != null) {
                        reflectedMethod.setAccessible(true);
                    }
                    reflectedMethod = insertInorderBarrierMethod;
                    if (reflectedMethod != null) {
                        reflectedMethod.setAccessible(true);
                    }
                } catch (Exception ignored) {
                }
                barriersInitialized = true;
            }
            // Invoke failures are swallowed, so the caller is never told whether the barrier was
            // inserted.
            try {
                if (enabled) {
                    Method method = insertReorderBarrierMethod;
                    if (method != null) {
                        method.invoke(canvas);
                    }
                } else {
                    Method method = insertInorderBarrierMethod;
                    if (method != null) {
                        method.invoke(canvas);
                    }
                }
            } catch (IllegalAccessException ignored) {
            } catch (InvocationTargetException ignored) {
            }
        }
    }
}
