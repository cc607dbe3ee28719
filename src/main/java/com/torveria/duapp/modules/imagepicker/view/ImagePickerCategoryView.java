package com.torveria.duapp.modules.imagepicker.view;

import app.camera.callback.ResultCallback;
import com.torveria.duapp.modules.imagepicker.ImageSet;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnetec.seller.R;
import com.torveria.duapp.modules.imagepicker.adapter.ImagePickerCategoryAdapter;

import java.lang.ref.WeakReference;

/**
 * Black category panel. Tapping the panel itself slides it up and hides it; the list reports picks
 * through CategorySelectListener.
 */
public class ImagePickerCategoryView extends FrameLayout {
    public ObjectAnimator slideAnimator;

    public final HideAnimatorListener hideListener;
    public final ImagePickerCategoryAdapter adapter;

    public OnSelectListener selectListener;

    public ImagePickerCategoryView(@NonNull Context context) {
        this(context,null);
    }

    public ImagePickerCategoryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ImagePickerCategoryView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        hideListener = new HideAnimatorListener();
        // The listener holds the view weakly, so a running animation does not keep the view alive.
        hideListener.viewRef = new WeakReference<>(this);

        setBackgroundColor(Color.BLACK);
        setOnClickListener(new ImagePickerCategoryView$1(this));
        LayoutInflater.from(getContext()).inflate(R.layout.view_category, this,true);
        RecyclerView rv = findViewById(R.id.categoryRecyclerView);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new ImagePickerCategoryAdapter();
        adapter.onItemClickListener = new CategorySelectListener(this);
        rv.setAdapter(adapter);
    }

    /**
     * 向上滑出的动画
     */
    public final void slideOut() {
        // Slides up by its own measured height from rest. The view becomes GONE only when the
        // animation ends.
        slideAnimator = ObjectAnimator.ofFloat(this, "translationY", 0, -getMeasuredHeight()); // 向上滑动
        slideAnimator.setDuration(300); // 动画时长
        slideAnimator.addListener(hideListener); // 监听动画事件
        slideAnimator.start(); // 启动动画
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Listeners are removed before cancel, so a detach mid-slide does not set the view GONE.
        if (slideAnimator != null) {
            slideAnimator.removeAllListeners();
            slideAnimator.cancel();
        }
    }

    /** The listener also receives the category list's item clicks when it takes them. */
    @SuppressWarnings("unchecked")
    public void setOnSelectListener(OnSelectListener listener) {
        selectListener = listener;
        if (listener instanceof ResultCallback) {
            adapter.onItemClickListener = (ResultCallback<ImageSet>) listener;
        }
    }

    public interface OnSelectListener {

    }

    public static final class HideAnimatorListener implements Animator.AnimatorListener {
        public WeakReference<ImagePickerCategoryView> viewRef;
        @Override
        public final void onAnimationStart(Animator animation) {

        }

        @Override
        public final void onAnimationEnd(Animator animation) {
            // The view may already be collected by the time the animation ends.
            if (viewRef.get() != null) {
                viewRef.get().setVisibility(GONE);
            }
        }

        @Override
        public final void onAnimationCancel(Animator animation) {

        }

        @Override
        public final void onAnimationRepeat(Animator animation) {

        }
    }


}
