/*
 * Gives list screens a shared frame. initData finds the refresh layout, the list and the
 * placeholder in a fixed layout, installs a virtual layout manager and a delegate adapter, and
 * hands the adapter to the subclass's configureAdapter. Subclasses fetch data in loadData and
 * refreshData, then report back through finishLoading. finishLoading drives the refresh layout
 * directly, or the LoadMorePresenter on the cash bill list. onCreate, onStart and onResume are
 * routed through DuListActivityWeaver, which times them and calls the real superclass methods
 * through the companion.
 */
package com.torveria.duapp.common.base.list

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.melnetec.seller.R
import app.loadmore.LoadMorePresenter
import com.torveria.duapp.common.recyclerview.adapter.DuDelegateAdapter
import com.torveria.duapp.common.recyclerview.manager.DuVirtualLayoutManager
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.common.widget.PlaceholderLayout
import com.torveria.duapp.libs.smartlayout.DuSmartLayout
import com.torveria.duapp.modules.du_mall_account.ui.CommunityCashBillListActivity

/*这个Activity封装了整个页面外层的结构，使用了DelegateAdapter，但是没有作LayoutManger上的封装，子类要想使用grid等布局
则需要自行提供对应的layoutmanager,主要的方法
*
* 1. loadData 在这个方法里请求数据
* 2. refreshData 在这个方法里刷新数据
* 3. createAdapter 提供adapter
*
* */
open abstract class DuListActivity:BaseLeftBackActivity(){


    /**
     * The default createLayoutManager sets this and the default createAdapter reads it, so it
     * stays null if a subclass overrides the first without assigning it.
     */
    var layoutManager: DuVirtualLayoutManager ?= null

    var adapter:DuDelegateAdapter ?= null

    lateinit var smartLayout: DuSmartLayout


    lateinit var recyclerView: RecyclerView

    lateinit var placeholderLayout: PlaceholderLayout

    /**
     * Decides whether initData turns pull-to-refresh on, and whether a LoadMorePresenter takes
     * over from the refresh layout's own load-more path.
     */
    open fun isCashBillList():Boolean{
        return this is CommunityCashBillListActivity
    }

    fun setRefreshEnabled(enable:Boolean){
        smartLayout.s(enable)
    }

    /**
     * Non-null only for the cash bill list; when it is set, finishLoading takes the presenter
     * branch.
     */
    var loadMoreHelper: LoadMorePresenter ?= null

    fun setLoadMoreEnabled(enable: Boolean){
        smartLayout.B = enable
    }

    abstract fun loadData()

    abstract fun refreshData()

    abstract fun configureAdapter(delegateAdapter: DelegateAdapter)
    open fun createLayoutManager():RecyclerView.LayoutManager{
        layoutManager = DuVirtualLayoutManager(this)
        return layoutManager!!
    }

    open fun createAdapter():RecyclerView.Adapter<*>{
        adapter = DuDelegateAdapter(layoutManager)
        return adapter!!
    }


    /**
     * Example: with no presenter, finishLoading(false, true) calls smartLayout.B(false, true) and
     * then t(false). With a presenter, finishLoading(true, false) calls a() and then updateHasMore
     * with an empty string, while hasMore true passes "more".
     */
    fun finishLoading(refresh: Boolean,hasMore:Boolean){
        val presenter = loadMoreHelper
        if(presenter == null){
            smartLayout.B(refresh,hasMore)
            if(hasMore){
                smartLayout.t(false)
            }
        }else{
            if(refresh){
                smartLayout.a()
            }
            if(hasMore){
                loadMoreHelper?.updateHasMore("more")
            }else{
                loadMoreHelper?.updateHasMore("")
            }

        }
    }


    override fun initData(params: Bundle?) {
        super.initData(params)
        smartLayout = findViewById(R.id.smartLayout)
        recyclerView = findViewById(R.id.recyclerView)
        placeholderLayout = findViewById(R.id.placeholderLayout)
        smartLayout.B = true
        smartLayout.s(!isCashBillList())
        smartLayout.setDuRefreshLoadMoreListener(ListActivityLoadListener(this))
        // The layout manager must be created first, because the default createAdapter builds its
        // adapter from the layoutManager field set here.
        recyclerView.layoutManager = createLayoutManager()
        val adapter = createAdapter()
        // Reads the field, not the local value, so configureAdapter runs only when createAdapter
        // stored a DuDelegateAdapter there; an override that returns another adapter skips it.
        this.adapter?.let { configureAdapter(it) }

        recyclerView.adapter = adapter
        // For the cash bill list the presenter is attached to the list and refresh is switched off
        // again, matching the s(false) call made earlier.
        if(isCashBillList()){
            val createPresenter = LoadMorePresenter.create(ListActivityRefreshListener(this), 3)
            createPresenter.attach(recyclerView)
            loadMoreHelper = createPresenter
            setRefreshEnabled(false)
        }
    }

    override fun initView2() {
        loadData()
    }


    final override fun getLayoutId(): Int {
        return R.layout.activity_shang_list
    }

    /**
     * Going to the background reloads the list by the same path as initView2, which calls
     * loadData.
     */
    override fun onLeaveForeground() {
        initView2()
    }

    final override fun onError(errorMsg: String?) {
        super.onError(errorMsg)
        smartLayout.A(false)
        smartLayout.z(true)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        DuListActivityWeaver.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    public override fun onResume() {
        DuListActivityWeaver.ActivityMethodWeaver_onResume(this)
    }

    public override fun onStart() {
        DuListActivityWeaver.ActivityMethodWeaver_onStart(this)
    }

    /**
     * These stay private; the companion functions can reach them because a companion object may
     * call its class's private members, which DuListActivityWeaver cannot.
     */
    private fun superOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private fun superOnStart() {
        super.onStart()
    }

    private fun superOnResume() {
        super.onResume()
    }

    companion object {
        // 供耗时统计代码调用父类的生命周期方法
        @JvmStatic
        fun callSuperOnCreate(activity: DuListActivity, savedInstanceState: Bundle?) {
            activity.superOnCreate(savedInstanceState)
        }

        @JvmStatic
        fun callSuperOnStart(activity: DuListActivity) {
            activity.superOnStart()
        }

        @JvmStatic
        fun callSuperOnResume(activity: DuListActivity) {
            activity.superOnResume()
        }
    }


}
