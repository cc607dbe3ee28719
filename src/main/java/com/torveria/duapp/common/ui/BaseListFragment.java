/*
 * Deprecated base for a fragment whose layout holds a RecyclerView in a DuSwipeToLoad container,
 * plus a loading overlay and an empty-state stub. initData looks up the views from rootView and
 * registers the refresh listener. initView then creates the presenter and the adapter and enables
 * auto load-more, so initData must come first. onError resets both spinners and hides the overlay,
 * and showRetryState inflates the empty stub once and then shows it.
 */
package com.torveria.duapp.common.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnetec.seller.R;
import com.torveria.duapp.common.helper.swipetoload.DuSwipeToLoad;
import com.torveria.duapp.common.helper.swipetoload.RecyclerViewHeaderFooterAdapter;

import app.swipe.OnLoadMoreListener;
import app.swipe.OnRefreshListener;

@Deprecated
public abstract class BaseListFragment<P extends mvp.CleanupCallback> extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    public static final int DEFAULT_STATE2;
    public RecyclerView recyclerView;
    public DuSwipeToLoad swipeToLoad;
    public FrameLayout loadingLayout;
    public ViewStub emptyStub;
    public ItemViewHolder emptyHolder;

    static {
        DEFAULT_STATE2 = 0;
    }

    /**
     * Lets the weave class run Fragment's onResume for a given fragment, which it cannot do with
     * super itself.
     */
    public static void callSuperOnResume(BaseListFragment fragment) {
        fragment.superOnResume();
    }

    /**
     * Lets the weave class run Fragment's onViewCreated for a given fragment with the same view
     * and Bundle.
     */
    public static void callSuperOnViewCreated(BaseListFragment fragment, View view, Bundle savedInstanceState) {
        fragment.superOnViewCreated(view, savedInstanceState);
    }

    public abstract RecyclerViewHeaderFooterAdapter createAdapter();

    public abstract P createPresenter();

    @Override
    public final int getLayoutResId() {
        return 2131493419;
    }

    @Override
    public final void initView() {
        // The presenter is created before the adapter on each initView call.
        createPresenter();
        RecyclerViewHeaderFooterAdapter adapter = createAdapter();
        recyclerView.setAdapter(adapter);
        swipeToLoad.setAutoLoadMore(this);
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        // Every lookup goes through rootView, so it must already be set when this runs.
        swipeToLoad = rootView.findViewById(R.id.swipe_to_load);
        recyclerView = rootView.findViewById(R.id.swipe_target);
        loadingLayout = rootView.findViewById(R.id.stub_layout_loading);
        emptyStub = rootView.findViewById(R.id.stub_layout_empty);
        swipeToLoad.setOnRefreshListener(this);
        // The holder starts out empty, so the first showRetryState call builds it.
        emptyHolder = null;
    }

    @Override
    public final void onRefresh() {
        // always fails with a NullPointerException
        throw null;
    }

    @Override
    public final void finishLoadingMore() {
        // always fails with a NullPointerException
        throw null;
    }

    @Override
    public final void onError(String error) {
        super.onError(error);
        // Returns after the parent handler when the views have not been found yet.
        if (swipeToLoad == null) {
            return;
        }
        swipeToLoad.setLoadingMore(false);
        swipeToLoad.setRefreshing(false);
        // The loading overlay has its own null check because its lookup can find nothing even when
        // the swipe container exists.
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void showRetryState() {
        // The stub is inflated at most once. The first call fills emptyHolder from the inflated
        // views, and later calls reuse them. If emptyStub is null, nothing is inflated and the
        // check below returns.
        if (emptyHolder == null && emptyStub != null) {
            View view = emptyStub.inflate();
            emptyHolder = new ItemViewHolder();
            emptyHolder.titleView = view.findViewById(R.id.tv_empty);
            emptyHolder.contentView = view.findViewById(R.id.empty_view);
            ImageView emptyImage = view.findViewById(R.id.iv_empty);
            emptyHolder.subtitleView = view.findViewById(R.id.tv_empty_btn);
        }
        // The method does nothing if the holder or either of its title and content views is
        // missing, even though only contentView is made visible.
        if (emptyHolder == null
                || emptyHolder.contentView == null
                || emptyHolder.titleView == null) {
            return;
        }
        emptyHolder.contentView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        BaseListFragment$_boostWeave.FragmentMethodWeaver_onCreate(this, bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return BaseListFragment$_boostWeave.FragmentMethodWeaver_onCreateView(this, inflater, container, savedInstanceState);
    }

    /**
     * onResume and onViewCreated are not final, unlike the other lifecycle overrides here. A
     * subclass that overrides them skips the timing wrapper unless it calls super.
     */
    @Override
    public void onResume() {
        BaseListFragment$_boostWeave.FragmentMethodWeaver_onResume(this);
    }

    @Override
    public final void onStart() {
        BaseListFragment$_boostWeave.FragmentMethodWeaver_onStart(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        BaseListFragment$_boostWeave.FragmentMethodWeaver_onViewCreated(this, view, savedInstanceState);
    }

    /**
     * This is private, so only the static helper above, which runs inside this class, can reach
     * it.
     */
    private void superOnResume() {
        super.onResume();
    }

    private void superOnViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
