/*
 * A ViewPager whose onInterceptTouchEvent does not call the superclass directly. Instead it
 * packages the call as an AspectJ join point and hands it to ThirdSdkAspect. The static block
 * builds that method's signature once per class load. interceptTouchSuper is the path that finally
 * runs ViewPager's own intercept logic.
 */
package com.torveria.duapp.common.ui.gallery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.torveria.duapp.common.aspect.ThirdSdkAspect;

import aop.JoinPointFactory;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;

public class HackViewPager extends ViewPager {
    /**
     * Shared by every instance; it describes onInterceptTouchEvent(MotionEvent) returning boolean
     * and is used to create each join point.
     */
    public static JoinPoint.StaticPart methodStaticPart;

    static {
        JoinPointFactory factory = new JoinPointFactory(HackViewPager.class, "HackViewPager.java");
        methodStaticPart = factory.makeStaticPart("method-execution",
                factory.makeMethodSignature("1", "onInterceptTouchEvent", "com.torveria.duapp.common.ui.gallery.HackViewPager",
                        "android.view.MotionEvent", "ev", "", "boolean"));
    }

    public HackViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HackViewPager(Context context) {
        super(context);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // The superclass call is routed through ThirdSdkAspect, which guards it.
        JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(methodStaticPart, this, this, ev);
        ThirdSdkAspect aspect = ThirdSdkAspect.aspectOf();
        ProceedingJoinPoint proceedingJoinPoint =
                new HackViewPagerInterceptClosure(new Object[]{this, ev, joinPoint}).linkClosureAndJoinPoint(69648);
        return aspect.interceptTouchViewPagerGuard(proceedingJoinPoint);
    }

    /**
     * Runs the superclass intercept through the private bridge, because a static method cannot use
     * super. An IllegalArgumentException has its stack trace printed, and every failure ends at
     * return false, so the pager does not take the gesture.
     */
    public static final boolean interceptTouchSuper(HackViewPager viewPager, MotionEvent ev) {
        try {
            return viewPager.super$onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception | Error e) {
            // any other failure is treated as "not intercepted"
        }
        return false;
    }

    private boolean super$onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }
}
