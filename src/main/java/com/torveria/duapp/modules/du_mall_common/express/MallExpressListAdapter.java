/*
 * Serves as a RecyclerView adapter that lists express options, one row each with a name and a
 * select toggle. Only the row whose index equals selectedPosition is shown as checked. Each bind
 * attaches a click listener that is given the adapter, the holder and the row index. Rows come
 * from expressList, and a null list shows nothing.
 */
package com.torveria.duapp.modules.du_mall_common.express;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnetec.seller.R;
import com.torveria.duapp.modules.du_mall_common.filter.menu.adapter.FilterPriceExpressClickListener;

import java.util.List;

public class MallExpressListAdapter extends RecyclerView.Adapter {
    /**
     * Index of the checked row. Being an int field, it starts at 0, so row 0 shows as selected
     * until this is changed.
     */
    public int selectedPosition;
    public ExpressSelectListener selectListener;
    /**
     * A null list gives zero rows. A null element is skipped at bind time and leaves the recycled
     * row's old content in place.
     */
    public List<MallExpressModel> expressList;

    /**
     * Neither constructor sets anything; the list and listener have to be set on the fields.
     */
    public MallExpressListAdapter() {
    }

    public MallExpressListAdapter(int i) {
    }

    /** Told when a row is tapped; the row's toggle has already flipped. */
    public interface ExpressSelectListener {
        void onSelect();
    }

    /**
     * Looks up the three child views once per inflated row, so binding does no findViewById calls.
     */
    public static final class ExpressViewHolder extends RecyclerView.ViewHolder {
        public final TextView expressNameText;
        public final ToggleButton selectToggle;
        public final TextView selectTipsText;

        public ExpressViewHolder(@NonNull View view) {
            super(view);
            this.expressNameText = (TextView) view.findViewById(R.id.tv_express_name);
            this.selectToggle = (ToggleButton) view.findViewById(R.id.tb_express_select);
            this.selectTipsText = (TextView) view.findViewById(R.id.tv_express_select_tips);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        List<MallExpressModel> list = this.expressList;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i2) {
        ExpressViewHolder expressViewHolder = (ExpressViewHolder) viewHolder;
        List<MallExpressModel> list = this.expressList;
        // Returns with no changes for a null or empty list or a null entry, so no getter is called
        // on null.
        if (list == null || list.isEmpty() || list.get(i2) == null) {
            return;
        }
        // The toggle is set both ways because holders are reused. Without the false branch, a row
        // recycled from the selected position would stay checked.
        if (i2 == this.selectedPosition) {
            expressViewHolder.selectToggle.setChecked(true);
        } else {
            expressViewHolder.selectToggle.setChecked(false);
        }
        // The express code is the condition, but the name is what gets shown. An entry with an
        // empty code shows an empty name, even if it has a name.
        if (!TextUtils.isEmpty(list.get(i2).getExpressCode())) {
            expressViewHolder.expressNameText.setText(list.get(i2).getExpressName());
        } else {
            expressViewHolder.expressNameText.setText("");
        }
        // The listener is made again on every bind, so it always carries the index the holder is
        // bound to now.
        expressViewHolder.itemView.setOnClickListener(new FilterPriceExpressClickListener(this, expressViewHolder, i2));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i2) {
        return new ExpressViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.du_mall_filter_item_do_operate_express, viewGroup, false));
    }
}
