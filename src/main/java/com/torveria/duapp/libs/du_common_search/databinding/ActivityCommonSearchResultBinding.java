/*
 * Holds direct references to the views of the activity_common_search_result layout, so callers
 * read them as fields instead of repeating lookups. inflate creates the layout and hands its root
 * to bind. bind resolves each view by id and passes them to the constructor, which only stores
 * them. The smart entry and the search box are first turned into their own binding objects. bind
 * then fills the two non-final bottom fields after construction, and unlike the dialog bindings it
 * does not stop on a missing id.
 */
package com.torveria.duapp.libs.du_common_search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.melnetec.seller.R;
import com.torveria.duapp.common.view.DrawableTextView;
import com.torveria.duapp.libs.common_search.widget.CommonSearchTabLayout;
import com.torveria.duapp.libs.common_search.widget.floatview.DuCommonTaskInfoFloatBubbleView;
import com.torveria.duapp.libs.darktheme.darkview.DarkThemeFrameLayout;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeFrameLayout;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeView;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

/**
 * Every final field is set once by the constructor. bottomImage and bottomShapeView are assigned
 * only by bind, so an instance built by calling the constructor directly never has them set.
 */
public final class ActivityCommonSearchResultBinding implements ViewBinding {
    @NonNull
    public final ShapeView topAtmosphere;

    @NonNull
    public final DrawableTextView filterButton;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final ConstraintLayout searchContainer;

    /**
     * A nested binding rather than a view: its root is the FrameLayout with id smartEntry, and its
     * two children come from lookups inside that frame, not from the activity root.
     */
    @NonNull
    public final LayoutCommonSearchResultSmartEntryBinding smartEntry;

    @NonNull
    public final DarkThemeFrameLayout darkThemeFrame;

    @NonNull
    public final DuImageLoaderView dewuSlogan;

    @NonNull
    public final DuImageLoaderView dewuSlogan2;

    @NonNull
    public final View filterDivider;

    @NonNull
    public final AppBarLayout topContainer;

    @NonNull
    public final CoordinatorLayout contentPage;

    @NonNull
    public final DuCommonTaskInfoFloatBubbleView floatViewTask;

    @NonNull
    public final DuImageLoaderView headerBg;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final ShapeFrameLayout shapeFrame;

    @NonNull
    public final ViewPager2 pageContainer;

    @NonNull
    public final CommonSearchTabLayout searchMTab;

    /** The search box row, a nested binding like smartEntry. */
    @NonNull
    public final LayoutCommonSearchBoxBinding searchBox;

    @NonNull
    public final ShapeView topShapeView;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final DuImageLoaderView customHeaderBg;

    /**
     * Views are taken by position and stored under the same names. Four parameters are
     * DuImageLoaderViews, and two each are ShapeViews, plain Views and ConstraintLayouts, so
     * swapping two of a kind compiles but binds each field to the other view.
     */
    public ActivityCommonSearchResultBinding(@NonNull ConstraintLayout root,
                                             @NonNull ConstraintLayout searchContainer,
                                             @NonNull CoordinatorLayout contentPage,
                                             @NonNull DuImageLoaderView customHeaderBg,
                                             @NonNull ShapeView topShapeView,
                                             @NonNull DuImageLoaderView dewuSlogan,
                                             @NonNull DuImageLoaderView dewuSlogan2,
                                             @NonNull DrawableTextView filterButton,
                                             @NonNull View filterDivider,
                                             @NonNull LayoutCommonSearchResultSmartEntryBinding smartEntry,
                                             @NonNull FrameLayout contentFrame,
                                             @NonNull ShapeFrameLayout shapeFrame,
                                             @NonNull DarkThemeFrameLayout darkThemeFrame,
                                             @NonNull DuCommonTaskInfoFloatBubbleView floatViewTask,
                                             @NonNull DuImageLoaderView headerBg,
                                             @NonNull View bottomDivider,
                                             @NonNull ViewPager2 pageContainer,
                                             @NonNull LayoutCommonSearchBoxBinding searchBox,
                                             @NonNull CommonSearchTabLayout searchMTab,
                                             @NonNull ShapeView topAtmosphere,
                                             @NonNull AppBarLayout topContainer) {
        this.root = root;
        this.searchContainer = searchContainer;
        this.contentPage = contentPage;
        this.customHeaderBg = customHeaderBg;
        this.topShapeView = topShapeView;
        this.dewuSlogan = dewuSlogan;
        this.dewuSlogan2 = dewuSlogan2;
        this.filterButton = filterButton;
        this.filterDivider = filterDivider;
        this.smartEntry = smartEntry;
        this.contentFrame = contentFrame;
        this.shapeFrame = shapeFrame;
        this.darkThemeFrame = darkThemeFrame;
        this.floatViewTask = floatViewTask;
        this.headerBg = headerBg;
        this.bottomDivider = bottomDivider;
        this.pageContainer = pageContainer;
        this.searchBox = searchBox;
        this.searchMTab = searchMTab;
        this.topAtmosphere = topAtmosphere;
        this.topContainer = topContainer;
    }

    /** The search container's bottom background image and the shape shown when it has none. */
    public DuImageLoaderView bottomImage;

    public ShapeView bottomShapeView;

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the ConstraintLayout that bind received, which is the inflated layout's top view
        // and never the parent given to inflate.
        return root;
    }
    @NonNull
    public static ActivityCommonSearchResultBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root while still using parent
        // for its layout parameters. With true, LayoutInflater would return parent, and bind would
        // cast the wrong view.
        View root = inflater.inflate(R.layout.activity_common_search_result, parent, false);
        // Attaching is done by hand so the binding still wraps the layout root; parent must be
        // non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds the views of activity_common_search_result under its root, in the constructor's order. */
    @NonNull
    public static ActivityCommonSearchResultBinding bind(@NonNull View rootView) {
        // The smart-entry frame is bound first because its binding is a constructor argument, and
        // its two children are searched for only within this frame.
        FrameLayout smartEntryRoot = rootView.findViewById(R.id.smartEntry);
        LayoutCommonSearchResultSmartEntryBinding smartEntry = new LayoutCommonSearchResultSmartEntryBinding(
                smartEntryRoot, smartEntryRoot.findViewById(R.id.smartEntryView),
                smartEntryRoot.findViewById(R.id.smartEntryShape));
        // The cast requires the layout's top view to be a ConstraintLayout. Each findViewById
        // result is also cast to its parameter's type, so a view of another type under one of
        // these ids throws ClassCastException.
        ActivityCommonSearchResultBinding binding = new ActivityCommonSearchResultBinding((ConstraintLayout) rootView,
                rootView.findViewById(R.id.searchContainer), rootView.findViewById(R.id.contentPage),
                rootView.findViewById(R.id.customHeaderBg), rootView.findViewById(R.id.topShapeView),
                rootView.findViewById(R.id.dewuSlogan), rootView.findViewById(R.id.dewuSlogan2),
                rootView.findViewById(R.id.filterButton), rootView.findViewById(R.id.filterDivider),
                smartEntry, rootView.findViewById(R.id.contentFrame), rootView.findViewById(R.id.shapeFrame),
                rootView.findViewById(R.id.darkThemeFrame), rootView.findViewById(R.id.floatViewTask),
                rootView.findViewById(R.id.headerBg), rootView.findViewById(R.id.bottomDivider),
                rootView.findViewById(R.id.pageContainer),
                LayoutCommonSearchBoxBinding.bind(rootView.findViewById(R.id.searchBox)),
                rootView.findViewById(R.id.searchMTab), rootView.findViewById(R.id.topAtmosphere),
                rootView.findViewById(R.id.topContainer));
        // The constructor has no parameters for these two, so they are set afterwards; they are
        // the only fields bind sets this way.
        binding.bottomImage = rootView.findViewById(R.id.bottomImage);
        binding.bottomShapeView = rootView.findViewById(R.id.bottomShapeView);
        return binding;
    }
}
