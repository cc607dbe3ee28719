/*
 * Shows a paged list of designated-task items for the task whose id and type arrive as route
 * extras. Type 4 shows a tab bar and fetches the tab list first, while other types request the
 * list right away. `initView` resets the page to 1 and starts that load, and selecting a tab
 * stores its id and reloads from page 1. `onCreate`, `onStart` and `onResume` are handed to the
 * weave helper, which runs the superclass implementation through the companion's `callSuper*`
 * methods.
 */
package com.torveria.duapp.modules.depositv2.module.apply

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.XmpJpegCallback
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.modules.deposit.databinding.ActivityDepositDesignatedTaskBinding
import com.torveria.duapp.modules.depositv2.http.DepositRequests
import com.torveria.duapp.modules.depositv2.module.apply.adapter.DepositDesignatedTaskListAdapter
import com.torveria.duapp.modules.depositv2.module.search.common.DepositSearchSceneType
import com.torveria.duapp.modules.du_mall_common.router.MallRouteNavigator
import com.torveria.duapp.modules.du_mall_common.widget.tablayout.MTabLayout

/**
 * 指定发帖商品&指定入仓商品
 */
@Route(path = "/deposit/DepositDesignatedTaskPage")
class DepositDesignatedTaskActivity : BaseLeftBackActivity() {

    /**
     * Set from the "taskId" intent extra by the injector and stays 0 when that extra is absent. It
     * goes with every list request and with the search route.
     */
    @JvmField
    @Autowired(name = "taskId")
    var taskId: Long = 0L

    /**
     * Chooses the screen mode. Types 1 and 4 set their own title and rules text, and only 4 shows
     * tabs. Any other value leaves those views as inflated.
     */
    @JvmField
    @Autowired(name = "taskType")
    var taskType: Int = 0

    @JvmField
    val tabSelectListener = TabSelectListener()

    /**
     * Stays null until a tab is selected, and is passed as the list filter.
     */
    var tabId: Int? = null

    /**
     * A tab tag that is not an Int, such as a String, gives a null `tabId`. The request then goes
     * out with no tab filter.
     */
    inner class TabSelectListener : MTabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: MTabLayout.TabItem?) {
            tabId = tab?.tag as? Int
            page = 1
            requestList(page, true)
        }
    }

    @JvmField
    var listAdapter: DepositDesignatedTaskListAdapter? = null

    lateinit var binding: ActivityDepositDesignatedTaskBinding

    /**
     * Current page number, reset to 1 by `initView` and by each tab change.
     */
    @JvmField
    var page = 1

    /**
     * Leaving the foreground reloads the list from page 1 through `initView`.
     */
    override fun onLeaveForeground() {
        initView()
    }

    /**
     * 请求指定任务列表
     */
    fun requestList(page: Int, isTab: Boolean) {
        DepositRequests.getDepositDesignatedTaskList(
            page,
            taskId,
            tabId,
            DepositDesignatedTaskListCallback(this, isTab, listAdapter?.items?.size == 0)
        )
    }


    override fun initView() {
        page = 1
        // For type 4 no list request is made here, only the tab list is fetched.
        if (taskType == 4) {
            DepositRequests.getDepositDesignatedTabList(DepositDesignatedTabCallback(this))
        } else {
            requestList(page, false)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The tab bar is laid out only for type 4 and takes no space otherwise.
        binding.tabLayout.visibility = if (taskType == 4) View.VISIBLE else View.GONE
        when (taskType) {
            1 -> {
                binding.tvRules.text = "规则"
                title = "指定入仓商品"
                binding.placeholderLayout.setEmptyContent("暂无相关数据")
                binding.tvRules.setDefaultClickListener {
                    DepositRequests.getHelpUrl(DesignatedTaskCallback(this, this@DepositDesignatedTaskActivity))
                }
            }
            4 -> {
                // For type 4 the rules text is set, but no click listener is attached to it here.
                binding.tvRules.text = "任务限制"
                title = "指定发帖商品"
                binding.placeholderLayout.setEmptyContent("暂无已出价商品需要发帖")
            }
        }

        binding.searchShelfView.text = "请输入商品名称/货号"
        binding.searchShelfView.setDefaultClickListener {
            MallRouteNavigator.openDepositSearch(
                this,
                DepositSearchSceneType.DEPOSIT_DESIGNATED_TASK_SEARCH.scene,
                taskId,
                4
            )
        }
        binding.smartLayout.setDuLoadMoreListener(DepositApplyCallback(this, 0))
        binding.smartLayout.setDuRefreshListener(XmpJpegCallback(this))
        // `listAdapter` stays null until this line runs, so `requestList` passes false as its
        // empty flag until then.
        listAdapter = DepositDesignatedTaskListAdapter()
        binding.rvRecommendList.adapter = listAdapter
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding {
        // Always inflates with attachToRoot false, whatever is passed in. `binding` must be
        // assigned here before `initData` reads any view from it.
        binding =
            com.torveria.duapp.modules.deposit.databinding.ActivityDepositDesignatedTaskBinding.inflate(
                inflater,
                container,
                false
            )
        return binding
    }

    // Lifecycle callbacks are routed through the weaver, which times them
    override fun onCreate(savedInstanceState: Bundle?) {
        // `super.onCreate` runs only through the weaver's call to `callSuperOnCreate`. Dropping
        // that call would leave the Activity's required super call unmade.
        DepositDesignatedTaskActivityBoostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onResume() {
        DepositDesignatedTaskActivityBoostWeave.ActivityMethodWeaver_onResume(this)
    }

    override fun onStart() {
        DepositDesignatedTaskActivityBoostWeave.ActivityMethodWeaver_onStart(this)
    }

    /**
     * These private trampolines let the companion reach the superclass methods, since `super`
     * can't be called from outside the instance.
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
        @JvmStatic
        fun callSuperOnCreate(activity: DepositDesignatedTaskActivity, savedInstanceState: Bundle?) {
            activity.superOnCreate(savedInstanceState)
        }

        @JvmStatic
        fun callSuperOnStart(activity: DepositDesignatedTaskActivity) {
            activity.superOnStart()
        }

        @JvmStatic
        fun callSuperOnResume(activity: DepositDesignatedTaskActivity) {
            activity.superOnResume()
        }
    }

}
