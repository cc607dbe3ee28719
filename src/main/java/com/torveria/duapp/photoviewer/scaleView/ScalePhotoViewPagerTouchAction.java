/*
 * Acts as the AspectJ around-closure for ScalePhotoViewPager's touch handling: run takes the
 * pager, MotionEvent and JoinPoint from its state array and hands the pager and event to
 * ScalePhotoViewPager.interceptTouchSafely, returning that result.
 */
package com.torveria.duapp.photoviewer.scaleView;

import android.view.MotionEvent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public final class ScalePhotoViewPagerTouchAction extends AroundClosure {
    public ScalePhotoViewPagerTouchAction(Object[] objArr) {
        super(objArr);
    }

    @Override
    public final Object run(Object[] objArr) {
        Object[] objArr2 = this.state;
        // The state array must hold the pager, the event and the join point at indexes 0, 1 and 2,
        // or these casts fail.
        ScalePhotoViewPager scalePhotoViewPager = (ScalePhotoViewPager) objArr2[0];
        MotionEvent motionEvent = (MotionEvent) objArr2[1];
        JoinPoint joinPoint = (JoinPoint) objArr2[2];
        return ScalePhotoViewPager.interceptTouchSafely(scalePhotoViewPager, motionEvent);
    }
}
