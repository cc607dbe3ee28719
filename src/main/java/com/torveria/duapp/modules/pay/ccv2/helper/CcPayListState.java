/*
 * Holder with final fields pairing a CcViewModel with a normal list and a fold list of payment
 * entries. The constructor stores the given ArrayLists by reference, so later changes to them show
 * through.
 */
package com.torveria.duapp.modules.pay.ccv2.helper;

import com.torveria.duapp.modules.pay.ccv2.CcViewModel;
import com.torveria.duapp.modules.pay.ccv2.model.CcBaseModel;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class CcPayListState {
    @NotNull
    public final CcViewModel viewModel;
    @NotNull
    public final List<CcBaseModel> normalList;
    @NotNull
    public final List<CcBaseModel> foldList;

    public CcPayListState(@NotNull CcViewModel viewModel, @NotNull ArrayList normalList, @NotNull ArrayList foldList) {
        this.viewModel = viewModel;
        this.normalList = normalList;
        this.foldList = foldList;
    }
}
