/*
 * Shows the warehouse zone name and the products to retrieve, swapping in a single-product or
 * multi-product child view depending on how many products arrive. Once onCreate is called with a
 * lifecycle owner, it observes two sources on the viewModel inherited from the base view.
 * confirmModel drives the zone name text, and productModel rebuilds productContentView from
 * scratch on every emission. The multi-product branch fills the thumbnail strip, count and hint,
 * and a click opens a dialog listing all products, hosted in the activity found by unwrapping the
 * context.
 */
package com.torveria.duapp.modules.depositv2.module.mfs_retrieve.view

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.deposit.databinding.LayoutMfsRetrieveProductBinding
import com.torveria.duapp.modules.depositv2.module.mfs_retrieve.dialog.DepositMFSRetrieveProductDialog
import com.torveria.duapp.modules.depositv2.module.outwarehouse.model.ProductModel
import com.torveria.duapp.modules.depositv2.module.recaption.adapter.DepositMultiProductAdapter

class DepositMFSRetrieveProductView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DepositMFSRetrieveBaseView(context, attrs, defStyleAttr) {

    val binding: LayoutMfsRetrieveProductBinding

    init {
        val view = LayoutInflater.from(context).inflate(2131494087, this, false)
        addView(view)
        val divider = ViewBindings.findChildViewById<View>(view, R.id.divider)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.divider)
            )
        val productContentView = ViewBindings.findChildViewById<FrameLayout>(view, R.id.productContentView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.productContentView)
            )
        val tvParkName = ViewBindings.findChildViewById<TextView>(view, R.id.tvParkName)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.tvParkName)
            )
        binding = LayoutMfsRetrieveProductBinding(view as ConstraintLayout, divider, productContentView, tvParkName)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        viewModel.confirmModel.observe(owner) {
            binding.tvParkName.text = it.warehouseZoneName
        }

        // Clearing first means each emission replaces the previous child instead of stacking a new
        // one beside it.
        viewModel.productModel.observe(owner) { model ->
            binding.productContentView.removeAllViews()

            // The product count picks the child view: more than one gives the thumbnail strip,
            // exactly one gives the detailed single view, and a null or empty list leaves the
            // content area empty; e.g. 3 products take the first branch, 1 takes the second, and
            // null gives size 0 so neither branch runs.
            val size = model.products?.size ?: 0
            val model2 = model.products

            if (size > 1) {
                binding.productContentView.addView(
                    DepositMFSRetrieveMultiProductView(context).apply {
                        this.binding.apply {
                            productCount.text = "共${model.totalRetrieveNum}件"

                            if (model2 != null) {
                                val productAdapter = DepositMultiProductAdapter()
                                // Products with a null pic are dropped, so the strip can show
                                // fewer thumbnails than there are products.
                                productAdapter.setItems(model2.mapNotNull {
                                    it.pic
                                })
                                productRecycler.adapter = productAdapter

                                // The click handler only acts when the view's context is an
                                // AppCompatActivity; otherwise the click does nothing.
                                setDefaultClickListener {
                                    if (context is AppCompatActivity) {
                                        // The products are copied into an ArrayList because
                                        // putParcelableArrayList takes that type; the bundle
                                        // carries them to the dialog under the key productList.
                                        val productList = arrayListOf<ProductModel>().apply {
                                            addAll(model.products!!)
                                        }
                                        val dialog = DepositMFSRetrieveProductDialog()
                                        dialog.arguments = Bundle().apply {
                                            putParcelableArrayList("productList", productList)
                                        }
                                        // Unwrap the view's context until the hosting activity is found
                                        var current = context
                                        var activity: AppCompatActivity? = null
                                        if (current is AppCompatActivity) {
                                            activity = current
                                        } else {
                                            while (current is ContextWrapper) {
                                                if (current is AppCompatActivity) {
                                                    activity = current
                                                    break
                                                }
                                                current = current.baseContext
                                            }
                                        }
                                        // checkNotNull throws IllegalStateException if no
                                        // AppCompatActivity was found in the wrapper chain.
                                        dialog.showInActivity(checkNotNull(activity))
                                    }
                                }
                            }
                            // The hint is hidden when errorDesc is null or empty, and is shown
                            // with that text otherwise.
                            tvHint.visibility =
                                if (model.errorDesc.isNullOrEmpty()) View.GONE else View.VISIBLE
                            tvHint.text = model.errorDesc
                        }
                    })
            } else if (model2 != null && model2.size == 1) {
                binding.productContentView.addView(
                    DepositMFSRetrieveSingleProductView(context).apply {
                        // model2 holds exactly one entry here, so firstOrNull yields that product.
                        this.showProduct(model2.firstOrNull())
                    }
                )
            }

        }
    }

    companion object {
        const val defaultIndex = 0
    }
}
