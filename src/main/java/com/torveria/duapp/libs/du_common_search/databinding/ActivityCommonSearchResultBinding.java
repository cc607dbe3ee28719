package com.torveria.duapp.libs.du_common_search.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.torveria.duapp.common.view.DrawableTextView;
import com.torveria.duapp.libs.common_search.widget.CommonSearchTabLayout;
import com.torveria.duapp.libs.common_search.widget.floatview.DuCommonTaskInfoFloatBubbleView;
import com.torveria.duapp.libs.darktheme.darkview.DarkThemeFrameLayout;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeFrameLayout;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeView;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

/**
 * Typed handle on the search-result screen's views. Every field is final and set once in the
 * constructor. There is no bind method here, so whoever calls the constructor must pass views that
 * were already found.
 */
public final class ActivityCommonSearchResultBinding implements ViewBinding {
    @NonNull
    public final ShapeView bottomShapeView;

    @NonNull
    public final DrawableTextView titleText;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final ConstraintLayout searchContainer;

    /**
     * This is a nested binding, not a view. Its own root and children are reached through it, and
     * it arrives already built.
     */
    @NonNull
    public final LayoutCommonSearchResultSmartEntryBinding smartEntry;

    @NonNull
    public final DarkThemeFrameLayout darkThemeFrame;

    @NonNull
    public final DuImageLoaderView leftImage;

    @NonNull
    public final DuImageLoaderView rightImage;

    @NonNull
    public final View divider;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final DuCommonTaskInfoFloatBubbleView taskFloatBubble;

    @NonNull
    public final DuImageLoaderView bottomImage;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final ShapeFrameLayout shapeFrame;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final CommonSearchTabLayout tabLayout;

    @NonNull
    public final ShapeView topShapeView;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final DuImageLoaderView topImage;

    /**
     * Arguments are positional, and several share a type: four DuImageLoaderView, two
     * ConstraintLayout, two View and two ShapeView. Swapping two of the same type still compiles
     * and silently points a field at the wrong view.
     */
    public ActivityCommonSearchResultBinding(@NonNull ConstraintLayout root,
                                             @NonNull ConstraintLayout searchContainer,
                                             @NonNull CoordinatorLayout coordinatorLayout,
                                             @NonNull DuImageLoaderView topImage,
                                             @NonNull ShapeView topShapeView,
                                             @NonNull DuImageLoaderView leftImage,
                                             @NonNull DuImageLoaderView rightImage,
                                             @NonNull DrawableTextView titleText,
                                             @NonNull View divider,
                                             @NonNull LayoutCommonSearchResultSmartEntryBinding smartEntry,
                                             @NonNull FrameLayout contentFrame,
                                             @NonNull ShapeFrameLayout shapeFrame,
                                             @NonNull DarkThemeFrameLayout darkThemeFrame,
                                             @NonNull DuCommonTaskInfoFloatBubbleView taskFloatBubble,
                                             @NonNull DuImageLoaderView bottomImage,
                                             @NonNull View bottomDivider,
                                             @NonNull ViewPager2 viewPager,
                                             @NonNull LayoutCommonSearchBoxBinding searchBox,
                                             @NonNull CommonSearchTabLayout tabLayout,
                                             @NonNull ShapeView bottomShapeView,
                                             @NonNull AppBarLayout appBar) {
        this.root = root;
        this.searchContainer = searchContainer;
        this.coordinatorLayout = coordinatorLayout;
        this.topImage = topImage;
        this.topShapeView = topShapeView;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.titleText = titleText;
        this.divider = divider;
        this.smartEntry = smartEntry;
        this.contentFrame = contentFrame;
        this.shapeFrame = shapeFrame;
        this.darkThemeFrame = darkThemeFrame;
        this.taskFloatBubble = taskFloatBubble;
        this.bottomImage = bottomImage;
        this.bottomDivider = bottomDivider;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.bottomShapeView = bottomShapeView;
        this.appBar = appBar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns exactly the root handed to the constructor. Nothing here checks that it is the
        // parent of the other views.
        return root;
    }
}
