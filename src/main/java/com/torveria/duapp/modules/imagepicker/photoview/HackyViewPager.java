/*
 * Routes each ViewPager intercept decision through ThirdSdkAspect's around-touch advice. The
 * method's signature is described once, at class load, as a static part. Each touch then builds a
 * join point from it, packs the pager, the event and that join point into a closure, and lets the
 * aspect decide the result. ViewPager's own handling is reached only through
 * proceedInterceptTouchEvent and its private super bridge, which turn any thrown exception or
 * error into false.
 */
package com.torveria.duapp.modules.imagepicker.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.torveria.duapp.common.aspect.ThirdSdkAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;

import aop.JoinPointFactory;
import photoview.HackyViewPagerTouchClosure;

public class HackyViewPager extends ViewPager {
    /**
     * Shared by every pager instance, so only the per-event join point is built on each touch.
     */
    public static JoinPoint.StaticPart touchStaticPart;

    static {
        JoinPointFactory factory = new JoinPointFactory(HackyViewPager.class, "HackyViewPager.java");
        touchStaticPart = factory.makeStaticPart("method-execution",
                factory.makeMethodSig("1", "onInterceptTouchEvent", "com.torveria.duapp.modules.imagepicker.photoview.HackyViewPager",
                        "android.view.MotionEvent", "ev", "", "boolean"));
    }

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Original body run by the aspect through the closure; touch errors are swallowed
    public static final boolean proceedInterceptTouchEvent(HackyViewPager pager, MotionEvent ev) {
        try {
            return pager.superOnInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        } catch (Exception | Error e) {
            return false;
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        JoinPoint joinPoint = JoinPointFactory.makeJP(touchStaticPart, this, this, ev);
        ThirdSdkAspect.aspectOf();
        Object[] args = {this, ev, joinPoint};
        ProceedingJoinPoint proceedingJoinPoint = new HackyViewPagerTouchClosure(args).linkClosureAndJoinPoint(69648);
        return ThirdSdkAspect.aroundTouchEvent(proceedingJoinPoint);
    }

    /**
     * A static method cannot call super, so this private bridge gives proceedInterceptTouchEvent a
     * way to reach the ViewPager behaviour.
     */
    private boolean superOnInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }
}
