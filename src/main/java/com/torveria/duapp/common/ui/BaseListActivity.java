/*
 * Deprecated base for a screen that shows a RecyclerView inside a DuSwipeToLoad container.
 * initData finds both views by id. initView then installs the adapter from the subclass and
 * registers this activity for refresh and load-more, so initData must run first or both fields are
 * still null. The refresh and load-more callbacks only stop their own spinner, and onError stops
 * both. The lifecycle overrides delegate to the timing wrappers.
 */
package com.torveria.duapp.common.ui;

import android.os.Bundle;
import android.view.ViewStub;

import androidx.recyclerview.widget.RecyclerView;

import com.melnetec.seller.R;
import com.torveria.duapp.common.helper.swipetoload.DuSwipeToLoad;

import app.swipe.OnLoadMoreListener;
import app.swipe.OnRefreshListener;

@Deprecated
public abstract class BaseListActivity<P extends mvp.CleanupCallback> extends BaseLeftBackActivity implements OnRefreshListener, OnLoadMoreListener {
    public static final int DEFAULT_STATE;
    public RecyclerView recyclerView;
    public DuSwipeToLoad swipeToLoad;

    static {
        DEFAULT_STATE = 0;
    }

    /**
     * Subclasses supply the adapter. initView calls this once and attaches the result to
     * recyclerView.
     */
    public abstract RecyclerView.Adapter createAdapter();

    @Override
    public final int getLayoutId() {
        return 2131492913;
    }

    @Override
    public final void initView() {
        RecyclerView.Adapter adapter = createAdapter();
        recyclerView.setAdapter(adapter);
        // This activity registers itself as both the refresh listener and the auto-load-more
        // listener of the swipe container.
        swipeToLoad.setOnRefreshListener(this);
        swipeToLoad.setAutoLoadMore(this);
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        // The parent's initData runs before the views are looked up.
        super.initData(savedInstanceState);
        recyclerView = findViewById(R.id.swipe_target);
        swipeToLoad = findViewById(R.id.swipe_to_load);
        ViewStub stubEmpty = findViewById(R.id.stub_layout_empty);
    }

    @Override
    public final void onRefresh() {
        // A pull-to-refresh only clears the refreshing indicator; this class starts no reload.
        swipeToLoad.setRefreshing(false);
    }

    @Override
    public final void finishLoadingMore() {
        // This callback stops the load-more indicator.
        swipeToLoad.setLoadingMore(false);
    }

    @Override
    public final void onError(String error) {
        super.onError(error);
        // onError can arrive before initData has found the views. In that case only the parent
        // handler runs, and the method returns before touching the spinners.
        if (swipeToLoad == null) {
            return;
        }
        swipeToLoad.setLoadingMore(false);
        swipeToLoad.setRefreshing(false);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // All work for this step, including the parent onCreate, happens in the wrapper chain,
        // which also records the timing.
        BaseListActivity$_boostWeave.ActivityMethodWeaver_onCreate(this, bundle);
    }

    @Override
    public final void onResume() {
        // The parent onResume runs inside the wrapper chain.
        BaseListActivity$_boostWeave.ActivityMethodWeaver_onResume(this);
    }

    @Override
    public final void onStart() {
        // The parent onStart runs inside the wrapper chain.
        BaseListActivity$_boostWeave.ActivityMethodWeaver_onStart(this);
    }
}
