/*
 * Shows a list of replacement records fetched over the network. createViewBinding inflates the
 * layout and stores the binding. initData gives its recycler view a linear layout manager and a
 * new ReplaceRecordAdapter. initView2 runs the query and puts the returned list into that adapter.
 * onLeaveForeground runs the same query again, so both the adapter and the binding must be
 * assigned before either loading entry point is reached.
 */
package com.torveria.duapp.modules.tcc.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.alibaba.android.arouter.facade.annotation.Route
import com.melnetec.seller.R
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.common.widget.PlaceholderLayout
import com.torveria.duapp.modules.tcc.adapter.ReplaceRecordAdapter
import com.torveria.duapp.modules.tcc.databinding.ActivityReplaceRecordBinding
import com.torveria.duapp.modules.tcc.model.ReplaceRecordListModel
import com.torveria.duapp.modules.tcc.net.PayMerchantRequest

@Route(path = "/tcc/ReplaceRecordActivity")
class ReplaceRecordActivity : BaseLeftBackActivity() {
    lateinit var adapter: ReplaceRecordAdapter
    lateinit var binding: ActivityReplaceRecordBinding


    override fun onLeaveForeground() {
        initView2()
    }
    override fun initView2() {
        // Errors are left to ToastErrorCallback, and only success is handled here. A null response
        // changes nothing. A null or empty list shows the empty state and leaves the adapter
        // alone. Any other list replaces the adapter's items.
        PayMerchantRequest.queryAlipayRepaceRecord(object :ToastErrorCallback<ReplaceRecordListModel>(this){
            override fun onSuccess(res: ReplaceRecordListModel?) {
                res?.let {
                    if (it.list.isNullOrEmpty()){
                        showEmpty()
                        return
                    }
                    adapter.setItems(it.list ?: emptyList())
                }
            }
        })
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        binding.recordRecyclerView.layoutManager = LinearLayoutManager(this)
        adapter = ReplaceRecordAdapter()
        binding.recordRecyclerView.adapter = adapter
    }

    // Binds the layout's views by hand; a missing required view fails with its resource name.
    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBinding? {
        val view = inflater.inflate(R.layout.activity_replace_record, parent, false)
        // id always holds the view being checked, so the exception names the first missing one;
        // with the placeholder present but no recycler view, for example, it reports recyclerView.
        var id = R.id.placeholderLayout
        if (ViewBindings.findChildViewById<PlaceholderLayout>(view, R.id.placeholderLayout) != null) {
            id = R.id.recyclerView
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
            if (recyclerView != null) {
                id = R.id.toolbar
                if (ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar) != null) {
                    // The placeholder and toolbar are only checked for presence; the binding
                    // receives just the root and the recycler view, and the root must be a
                    // LinearLayout or the cast throws.
                    return ActivityReplaceRecordBinding(view as LinearLayout, recyclerView).also { binding = it }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
