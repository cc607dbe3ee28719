package com.torveria.duapp.modules.imagepicker.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.torveria.duapp.common.aspect.ThirdSdkAspect;

import org.aspectj.lang.ProceedingJoinPoint;

import photoview.HackyViewPagerTouchClosure;
import qw.c_2;
import qw.d_2;

/**
 * ViewPager whose onInterceptTouchEvent goes through ThirdSdkAspect.aroundTouchEvent, so the super
 * call can be wrapped by the aspect.
 */
public class HackyViewPager extends ViewPager {
    public static d_2.a_2 touchStaticPart;

    static {
        c_2 factory = new c_2(HackyViewPager.class, "HackyViewPager.java");
        touchStaticPart = factory.g("method-execution",
                factory.f("1", "onInterceptTouchEvent", "com.torveria.duapp.modules.imagepicker.photoview.HackyViewPager",
                        "android.view.MotionEvent", "ev", "", "boolean"));
    }

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Original body run by the aspect through the closure; touch errors are swallowed
    public static final boolean interceptTouchEventBody(HackyViewPager pager, MotionEvent ev) {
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
        d_2 joinPoint = c_2.d(touchStaticPart, this, this, ev);
        ThirdSdkAspect.aspectOf();
        Object[] args = {this, ev, joinPoint};
        ProceedingJoinPoint proceedingJoinPoint = new HackyViewPagerTouchClosure(args).linkClosureAndJoinPoint(69648);
        return ThirdSdkAspect.aroundTouchEvent(proceedingJoinPoint);
    }

    /**
     * A static method cannot call super, so this private bridge gives interceptTouchEventBody a
     * way to reach the ViewPager behaviour.
     */
    private boolean superOnInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }
}
