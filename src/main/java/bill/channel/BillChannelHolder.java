/*
 * Wraps one BillChannelItem, fixed at construction in a final field.
 */
package bill.channel;

import com.torveria.duapp.modules.tcc.model.BillChannelItem;

import org.jetbrains.annotations.NotNull;

public final class BillChannelHolder {

    @NotNull
    public final BillChannelItem billChannelItem;

    public BillChannelHolder(@NotNull BillChannelItem billChannelItem) {
        this.billChannelItem = billChannelItem;
    }

}
