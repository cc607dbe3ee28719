package com.torveria.duapp.common.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import ui.widget.ShSwitchInnerRateListener;
import ui.widget.ShSwitchKnobExpandListener;
import ui.widget.ShSwitchKnobMoveListener;

/**
 * An on/off switch: a rounded track with a round thumb, toggled by a click. The track shows the
 * tint colour when on and grey when off; listeners hear each change. A change by touch animates:
 * the thumb moves (knob move rate 0 = off side, 1 = on side), stretches while it moves (knob
 * expand rate) and the grey inner content shrinks away as the switch turns on (inner content rate).
 */
public class ShSwitchView extends View {

    /** Told of each change of state. */
    public interface OnSwitchStateChangeListener {
        void onSwitchStateChange(boolean isOn);
    }

    public interface OnCheckedChangeListener extends OnSwitchStateChangeListener {
        void onCheckedChanged(boolean isChecked);

        @Override
        default void onSwitchStateChange(boolean isOn) {
            onCheckedChanged(isOn);
        }
    }

    public interface OnStateChangeListener extends OnSwitchStateChangeListener {
        void onStateChanged(boolean isOn);

        @Override
        default void onSwitchStateChange(boolean isOn) {
            onStateChanged(isOn);
        }
    }

    public interface OnSwitchChangeListener extends OnSwitchStateChangeListener {
        void onSwitchChanged(boolean isOn);

        @Override
        default void onSwitchStateChange(boolean isOn) {
            onSwitchChanged(isOn);
        }
    }

    public interface OnSwitchChangedListener extends OnSwitchStateChangeListener {
        void onSwitchChanged(boolean isOn);

        @Override
        default void onSwitchStateChange(boolean isOn) {
            onSwitchChanged(isOn);
        }
    }

    public interface OnSwitchStateChangedListener extends OnSwitchStateChangeListener {
        void onSwitchStateChanged(boolean isOn);

        @Override
        default void onSwitchStateChange(boolean isOn) {
            onSwitchStateChanged(isOn);
        }
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean on;
    private int tintColor = Color.parseColor("#01c2c3");
    @Nullable
    private OnSwitchStateChangeListener listener;
    private float innerContentRate = 1f;
    private float knobExpandRate;
    private float knobMoveRate;

    public ShSwitchView(Context context) {
        this(context, null);
    }

    public ShSwitchView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShSwitchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        setOnClickListener(v -> {
            if (isEnabled()) {
                setOn(!on, true);
            }
        });
    }

    public boolean isOn() {
        return on;
    }

    public void setOn(boolean on) {
        setOn(on, false);
    }

    /** Sets the state; listeners hear it only when notify is true and the state changed. */
    public void setOn(boolean on, boolean notify) {
        if (this.on == on) {
            return;
        }
        this.on = on;
        float end = on ? 1f : 0f;
        if (notify) {
            animate(knobMoveRate, end, new ShSwitchKnobMoveListener(this));
            animate(innerContentRate, 1f - end, new ShSwitchInnerRateListener(this));
            ValueAnimator expand = ValueAnimator.ofFloat(0f, 1f, 0f);
            expand.addUpdateListener(new ShSwitchKnobExpandListener(this));
            expand.setDuration(300).start();
        } else {
            knobMoveRate = end;
            innerContentRate = 1f - end;
        }
        invalidate();
        if (notify && listener != null) {
            listener.onSwitchStateChange(on);
        }
    }

    private void animate(float from, float to, ValueAnimator.AnimatorUpdateListener listener) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.addUpdateListener(listener);
        animator.setDuration(300).start();
    }

    public void setInnerContentRate(float rate) {
        innerContentRate = rate;
        invalidate();
    }

    public void setKnobExpandRate(float rate) {
        knobExpandRate = rate;
        invalidate();
    }

    public void setKnobMoveRate(float rate) {
        knobMoveRate = rate;
        invalidate();
    }

    public boolean isChecked() {
        return on;
    }

    public void setChecked(boolean checked) {
        setOn(checked, false);
    }

    public void setTintColor(int color) {
        tintColor = color;
        invalidate();
    }

    public void setOnSwitchStateChangeListener(@Nullable OnSwitchStateChangeListener listener) {
        this.listener = listener;
    }

    public void setOnCheckedChangeListener(@Nullable OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public void setOnStateChangedListener(@Nullable OnStateChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = resolveSize((int) (44 * density), widthMeasureSpec);
        int height = resolveSize((int) (26 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float radius = h / 2f;
        paint.setColor(!isEnabled() ? Color.LTGRAY : tintColor);
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, radius, radius, paint);
        if (isEnabled() && innerContentRate > 0f) {
            // the grey off-state content, shrinking towards the thumb's off side
            float inner = innerContentRate;
            paint.setColor(Color.parseColor("#e6e6eb"));
            rect.set(radius - radius * inner, h / 2f - radius * inner, radius + (w - radius) * inner, h / 2f + radius * inner);
            canvas.drawRoundRect(rect, radius * inner, radius * inner, paint);
        }
        paint.setColor(Color.WHITE);
        float inset = h * 0.1f;
        float knob = radius - inset;
        float stretch = knob * 0.5f * knobExpandRate;
        float cx = radius + (w - 2 * radius) * knobMoveRate;
        rect.set(cx - knob - stretch * (1f - knobMoveRate), inset, cx + knob + stretch * knobMoveRate, h - inset);
        canvas.drawRoundRect(rect, knob, knob, paint);
    }
}
