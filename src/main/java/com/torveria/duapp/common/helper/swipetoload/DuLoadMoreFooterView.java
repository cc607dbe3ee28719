/*
 * Footer view for a swipe-to-load layout. Once inflated, it looks up its text and image children
 * and plays a frame animation as the image's background. The drawable is fetched by numeric
 * resource id and, if that id is not found, fetched again by name in the app's package. An
 * out-of-memory error leaves the image with no animation. Every pull-state callback it overrides
 * is empty, so the footer's look does not change with scrolling, release or completion.
 */
package com.torveria.duapp.common.helper.swipetoload;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.aspsine.swipetoloadlayout.SwipeLoadMoreFooterLayout;
import com.melnetec.seller.R;

public class DuLoadMoreFooterView extends SwipeLoadMoreFooterLayout {

    public TextView loadMoreText;
    public ImageView loadingImage;

    private void parseLoadingImage() {
        // Stays null after an out-of-memory error, and the null check below relies on that to skip
        // setting a background.
        AnimationDrawable anim = null;
        try {
            //图片不能太大，否则易内存溢出
            anim = (AnimationDrawable) ContextCompat.getDrawable(getContext(), 2131231890);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Resources.NotFoundException e) {
            //按资源名重新查找
            anim = (AnimationDrawable) ContextCompat.getDrawable(getContext(),
                    getResources().getIdentifier("amini_laodding", "drawable", getContext().getPackageName()));
            e.printStackTrace();
        }

        if (anim != null) {
            loadingImage.setBackground(anim);
            anim.start();
        }
    }

    public DuLoadMoreFooterView(Context context) {
        this(context, null);
    }

    public DuLoadMoreFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DuLoadMoreFooterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Returns before any app resources are read when the view is shown in the layout editor.
        if (isInEditMode()) {
            return;
        }
        getResources().getDimensionPixelOffset(2131165429);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        loadMoreText = (TextView) findViewById(R.id.tvLoadMore);
        loadingImage = (ImageView) findViewById(R.id.iv_image);
        // Must run after loadingImage is assigned, because the animation becomes that view's
        // background. The children can only be found once inflation has finished, which is why
        // this happens here and not in a constructor.
        parseLoadingImage();
    }


    @Override
    public final void onPrepare() {

    }

    @Override
    public final void onRelease() {

    }

    @Override
    public final void complete() {

    }

    @Override
    public final void a() {

    }

    @Override
    public final void e() {

    }

    @Override
    public final void b(int yScrolled, boolean isComplete) {

    }


}
