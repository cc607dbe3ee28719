/*
 * Shows a bottom-anchored, full-width dialog that lists express options in a RecyclerView and
 * closes itself either on cancel or on the adapter's select callback. All wiring happens in
 * onCreate: the layout is inflated and bound, the window is styled, and then the adapter and list
 * are attached.
 */
package com.torveria.duapp.modules.du_mall_common.express

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.melnetec.seller.R
import com.torveria.duapp.modules.du_mall_common.databinding.DialogExpressSelectBinding

class MallExpressListDialog : AppCompatDialog {
    companion object {
        const val DEFAULT_POSITION = 0
    }

    lateinit var binding: DialogExpressSelectBinding

    constructor(context: Context) : super(context)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_express_select, null, false)
        binding = DialogExpressSelectBinding.bind(view)

        setContentView(binding.root)
        // Without a window the method returns here, so the styling and the list wiring below are
        // skipped.
        val window = window ?: return
        window.setGravity(Gravity.BOTTOM)
        window.setWindowAnimations(R.style.BottomDialogAnimation)
        window.decorView.setPadding(0, 0, 0, 0)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        val adapter = MallExpressListAdapter().apply {
            this.expressList = null
            // Any selection the adapter reports just dismisses the dialog, and nothing here reads
            // the chosen item.
            this.selectListener = MallExpressListAdapter.ExpressSelectListener {
                dismiss()
            }
            // 默认不选中任何快递
            this.selectedPosition = -1
        }

        binding.tvCancelSelectExpress.setOnClickListener {
            dismiss()
        }
        binding.rvExpressSelect.layoutManager = LinearLayoutManager(context)
        binding.rvExpressSelect.adapter = adapter
    }
}
