/*
 * Shows agreements one title per row, taken from the public agreements list that callers fill. The
 * constructor settings are copied into each view holder when it is created, so they travel with
 * the row. Each bind attaches an AgreementClickListener that receives the agreement and that
 * holder.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.torveria.duapp.modules.financialstagesdk.databinding.ItemFsAgreementListBinding
import com.torveria.duapp.modules.financialstagesdk.model.AgreementInfo

/**
 * 协议列表适配器
 */
class AgreementsAdapter(
    // accepted but not stored
    pageType: Int? = null,
    private val type: Int? = null,
    private val subType: Int? = null,
    private val bizId: String? = null,
    private val bizName: String? = null,
    private val scene: String? = null,
    private val source: Int = 0,
    private val editable: Boolean = false,
    private val fragmentManager: FragmentManager? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callers change this list directly and must notify the adapter afterwards, since getItemCount
     * reads its size.
     */
    val agreements: ArrayList<AgreementInfo> = ArrayList()

    override fun getItemCount(): Int {
        return agreements.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val agreement = agreements[position]
        // onCreateViewHolder creates only AgreementHolder, so this check always holds here.
        if (holder is AgreementHolder) {
            holder.binding.tvTitle.text = agreement.title
            // The listener is set on every bind, so a recycled row's listener refers to the
            // agreement now shown and not the one it held before.
            holder.itemView.setOnClickListener(
                AgreementClickListener(
                    0,
                    agreement,
                    holder
                )
            )

        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        val binding = ItemFsAgreementListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AgreementHolder(binding, type, subType, bizId, bizName, scene, source, editable, fragmentManager)
    }

    class AgreementHolder constructor(
        val binding: ItemFsAgreementListBinding,
        val type: Int?,
        val subType: Int?,
        val bizId:String?,
        val bizName:String?,
        val scene: String?,
        @JvmField val source: Int,
        @JvmField val editable: Boolean,
        @JvmField val fragmentManager: FragmentManager?
    ) :
        RecyclerView.ViewHolder(binding.root)
}
