/*
 * A full-screen image viewer. A JSON list of images arrives in the pic extra, is parsed into
 * ImageViewModel items, and is shown one per page in a ViewPager with a "current/total" label.
 * index holds the visible page: it comes from the intent, is replaced by saved state on
 * recreation, follows page selection and is written back in onSaveInstanceState. Lifecycle
 * overrides delegate to PicsActivity$_boostWeave, which calls back into the static superOn*
 * helpers to reach BaseActivity.
 */
package com.torveria.duapp.common.ui.gallery;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.fastjson.JSON;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.melnetec.seller.R;
import com.torveria.duapp.common.adapter.DuFragmentStateAdapter;
import com.torveria.duapp.common.bean.ImageViewModel;
import com.torveria.duapp.common.ui.BaseActivity;
import com.torveria.duapp.common.utils.StatusBarUtil;

import java.util.List;

public class PicsActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    public static final int FIRST_PAGE = 0;

    @Autowired
    public String pic;
    @Autowired
    public int index;
    @Autowired
    public boolean isCanScale = true;

    public TextView positionView;
    public ViewPager viewPager;
    public List<ImageViewModel> images;

    /**
     * Static bridges that let code outside the class reach BaseActivity's lifecycle methods. Each
     * one goes through a private super$ method, because a static method cannot use super.
     */
    public static void superOnCreate(PicsActivity activity, Bundle bundle) {
        activity.super$onCreate(bundle);
    }

    public static void superOnStart(PicsActivity activity) {
        activity.super$onStart();
    }

    public static void superOnResume(PicsActivity activity) {
        activity.super$onResume();
    }

    @Override
    public final int getLayoutId() {
        return 2131493035;
    }

    @Override
    public final void initView2() {

    }

    @Override
    public final void applyStatusBar() {
        StatusBarUtil.setFullScreenTranslucent(this, null);
        app.display.StatusBarUtils.setStatusBarDarkMode(getWindow(), false, true);
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        if (null != savedInstanceState) {
            // A saved index takes precedence over the intent extra, so recreation keeps the page
            // the user was on.
            index = savedInstanceState.getInt("index");
        }

        positionView = findViewById(R.id.tv_position);
        viewPager = findViewById(R.id.viewPager_pics);

        // Both the adapter and the label below treat a null list as zero images.
        images = JSON.parseArray(pic, ImageViewModel.class);

        PicsPagerAdapter adapter = new PicsPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(this);
        // Set after setAdapter, because the pager ignores a page selection while it has no adapter
        // or no pages.
        viewPager.setCurrentItem(index);
        // The label is one-based: index 2 with 5 images shows "3/5". With no images it shows
        // index+1 over 0.
        positionView.setText(String.format("%d/%d", index + 1, null == images ? 0 : images.size()));

        // A single image needs no position label, so the label is visible only for two or more
        // images.
        if (images != null && images.size() > 1) {
            positionView.setVisibility(View.VISIBLE);
        } else {
            positionView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // BaseActivity's onCreate is reached only through the wrapper's call to superOnCreate.
        PicsActivity$_boostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState);
    }

    @Override
    public final void onStart() {
        PicsActivity$_boostWeave.ActivityMethodWeaver_onStart(this);
    }

    @Override
    public final void onResume() {
        PicsActivity$_boostWeave.ActivityMethodWeaver_onResume(this);
    }

    @Override
    public final void finish() {
        super.finish();
        // An enter animation of 0 means none for the activity being revealed. The exit animation
        // resource is applied to this activity as it closes.
        overridePendingTransition(0, 2130772131);
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public final void onPageSelected(int position) {
        index = position;
        positionView.setText(String.format("%d/%d", position + 1, null == images ? 0 : images.size()));
    }

    @Override
    public final void onPageScrollStateChanged(int state) {

    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same key that initData reads back on recreation.
        outState.putInt("index", index);
    }

    @Nullable
    @Override
    public final String getTitle2() {
        // Returns "NO DATA" for a null or empty pic. Otherwise it returns the raw JSON followed by
        // the current page, for example "...;currentPos:2".
        return TextUtils.isEmpty(pic) ? "NO DATA" : pic + ";" + "currentPos:" + index;
    }

    public final class PicsPagerAdapter extends DuFragmentStateAdapter {
        public PicsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public final int getCount() {
            return null == images ? 0 : images.size();
        }

        @NonNull
        @Override
        public final Fragment getItem(int position) {

            ImageViewModel image = images.get(position);
            boolean canScale = isCanScale;

            // Huawei devices on API 28 decode large images with RGB_565
            if (Build.VERSION.SDK_INT == 28 && TextUtils.equals(Build.MANUFACTURER.toLowerCase(), "Huawei".toLowerCase())) {
                SubsamplingScaleImageView.setPreferredBitmapConfig(Bitmap.Config.RGB_565);
            } else {
                SubsamplingScaleImageView.setPreferredBitmapConfig(Bitmap.Config.ARGB_8888);
            }

            // zoomEnabled captures isCanScale at the moment this page is built.
            PictureFragment fragment = new PictureFragment();
            fragment.image = image;
            fragment.zoomEnabled = canScale;
            return fragment;
        }
    }

    /**
     * Each bridge calls the BaseActivity version directly. Calling this class's own overrides
     * instead would loop back into the wrapper.
     */
    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void super$onStart() {
        super.onStart();
    }

    private void super$onResume() {
        super.onResume();
    }
}
