/*
 * Static hooks that the weaving annotations attach to onCreate, onStart and onResume of
 * AppCompatActivity subclasses, and that BaseActivity calls directly from those callbacks. Each
 * hook reads the wall clock and builds an AspectJ join point from the matching static part held by
 * BaseActivity. It then wraps the activity, any Bundle and the join point in an advice object,
 * hands that to ALAspect.almExecute and reads the clock again. The two timestamps reach
 * UIComponentDispatcher only after a class-name check, and any Throwable, checked or not, leaves
 * unchanged through rethrow$.
 */
package com.torveria.duapp.common.ui;

import android.os.Bundle;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import org.aspectj.lang.JoinPoint;
import aop.JoinPointFactory;
import boost.UIComponentDispatcher;
import com.renralin.weaver.api.Scope;
import com.renralin.weaver.api.annotations.Insert;
import com.renralin.weaver.api.annotations.TargetClass;
import com.torveria.duapp.libs.duapm2.aop.ALAspect;

class BaseActivity$_boostWeave {
    @Insert(mayCreateSuper = true, value = "onCreate")
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
    @Keep
    public static void ActivityMethodWeaver_onCreate(@Nullable BaseActivity that, Bundle savedInstanceState) {
        // The try block lets checked exceptions from the advice chain be rethrown without being
        // declared or wrapped.
        try {
            UIComponentDispatcher dispatcher = UIComponentDispatcher.INSTANCE;
            if (!UIComponentDispatcher.enabled) {
                // The first onCreate that reaches this hook switches the dispatcher on; when it is
                // already on, it is left as is.
                UIComponentDispatcher.enabled = true;
            }
            // The span up to endTime covers building the join point and the advice, plus the whole
            // almExecute call.
            long startTime = System.currentTimeMillis();
            // The join point carries the activity as both this and target, with the saved state as
            // its single argument.
            JoinPoint joinPoint = JoinPointFactory.makeJoinPointWithArg(BaseActivity.createJoinPoint, that, that, savedInstanceState);
            ALAspect aspect = ALAspect.aspectOf();
            Object[] args = {that, savedInstanceState, joinPoint};
            aspect.almExecute(new ActivityOnCreateAdvice(args).linkClosureAndJoinPoint(69648));
            long endTime = System.currentTimeMillis();
            // Timestamps are forwarded only when the runtime class's canonical name is exactly
            // this string; other classes still run the advice but skip the dispatcher call.
            if (that.getClass().getCanonicalName().equals("com.torveria.duapp.common.ui.BaseActivity")) {
                dispatcher.onActivityCreated(that, startTime, endTime);
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Insert(mayCreateSuper = true, value = "onStart")
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
    @Keep
    public static void ActivityMethodWeaver_onStart(BaseActivity that) {

        try {
            long startTime = System.currentTimeMillis();
            // There is no Bundle here, so the plain makeJoinPoint variant is used.
            JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(BaseActivity.startJoinPoint, that, that);
            ALAspect aspect = ALAspect.aspectOf();
            Object[] args = {that, joinPoint};
            aspect.almExecute(new ActivityOnStartAdvice(args).linkClosureAndJoinPoint(69648));
            long endTime = System.currentTimeMillis();
            if (that.getClass().getCanonicalName().equals("com.torveria.duapp.common.ui.BaseActivity")) {
                UIComponentDispatcher.INSTANCE.onActivityStarted(that, startTime, endTime);
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Insert(mayCreateSuper = true, value = "onResume")
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
    @Keep
    public static void ActivityMethodWeaver_onResume(BaseActivity that) {

        try {
            long startTime = System.currentTimeMillis();
            JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(BaseActivity.resumeJoinPoint, that, that);
            ALAspect aspect = ALAspect.aspectOf();
            Object[] args = {that, joinPoint};
            aspect.almExecute(new ActivityOnResumeAdvice(args).linkClosureAndJoinPoint(69648));
            long endTime = System.currentTimeMillis();
            if (that.getClass().getCanonicalName().equals("com.torveria.duapp.common.ui.BaseActivity")) {
                UIComponentDispatcher.INSTANCE.onActivityResumed(that, startTime, endTime);
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public BaseActivity$_boostWeave() {}

    /**
     * The cast to T is erased at runtime, so the original Throwable propagates as is. The
     * RuntimeException return type lets callers write throw rethrow$(...) so the compiler sees the
     * path end.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
