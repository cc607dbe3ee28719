package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.manager.enterPage;

import androidx.appcompat.app.AppCompatActivity;

import com.torveria.duapp.modules.du_mall_common.utils.hit.HitType;
import com.torveria.duapp.modules.du_mall_common.utils.vm.SavedStateUriArgsKt;
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.manager.BaseBidCheckerV2;

import java.util.ArrayList;
import java.util.Collection;

import org.jetbrains.annotations.NotNull;

/**
 * Shows the user guide when the page was opened with a non-empty tips list.
 */
public final class UserGuideBidChecker extends BaseBidCheckerV2 {

    public UserGuideBidChecker(AppCompatActivity appCompatActivity) {
        super(appCompatActivity);
    }

    /**
     * Reads the tips list from the page arguments. Null and empty lists both give CANCEL. Only a
     * non-empty list posts "userGuide" to errorLiveData (the page shows the guide on it) and gives NEW.
     */
    @Override
    public final @NotNull HitType getHitType() {
        Collection l = (ArrayList) SavedStateUriArgsKt.loadArgFromUri("tipsList", ArrayList.class, getViewModel().getSavedState());
        if (l == null || l.isEmpty()) {
            return HitType.CANCEL;
        }
                getViewModel().errorLiveData.setValue("userGuide");
        return HitType.NEW;
    }
}
