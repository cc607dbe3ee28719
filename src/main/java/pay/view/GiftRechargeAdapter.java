/*
 * List adapter for gift recharge items that reports zero items.
 */
package pay.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torveria.duapp.common.widget.font.FontText;
import com.torveria.duapp.modules.pay.R;

public final class GiftRechargeAdapter extends BaseAdapter {
    public int index;

    @Override
    public final int getCount() {
        return 0;
    }

    @Override
    public final Object getItem(int position) {
        throw null;
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused; a new item_gift_recharge layout is inflated, with no parent
        // attached, only when none is given.
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.item_gift_recharge, null);
        }
        // Looks up the coin root, cash text and price views in the item layout.
        LinearLayout duCoinRoot = convertView.findViewById(R.id.duCoinRoot);
        TextView duCash = convertView.findViewById(R.id.duCash);
        FontText price = convertView.findViewById(R.id.price);
        throw null;
    }
}
