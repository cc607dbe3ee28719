/*
 * Holds the LiveData holders for a search result: RechargeSearchCallback posts into
 * rechargeResult, real and virtual order results each get their own holder, and a Boolean holder
 * carries the loading state. Each *LiveData field is the same object as its matching *Result
 * field, only typed as raw MutableLiveData.
 */
package app.search.recharge;

import androidx.lifecycle.MutableLiveData;

import com.torveria.duapp.libs.common_search.model.RealOrderInfo;
import com.torveria.duapp.libs.common_search.model.RechargeSearchModel;
import com.torveria.duapp.libs.common_search.model.VirtualOrderInfo;
import com.torveria.duapp.libs.common_search.vm.CommonSearchResultViewModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SearchResultLiveData {
   @NotNull
   public final MutableLiveData<RechargeSearchModel> rechargeResult;
   @NotNull
   public final MutableLiveData<RealOrderInfo> realOrderResult;
   @NotNull
   public final MutableLiveData<Boolean> loadingState;
   /**
    * Stays null until assigned from outside; the constructor never sets it.
    */
   @Nullable
   public String lastQuery;
   @NotNull
   public final CommonSearchResultViewModel viewModel;
   @NotNull
   public final MutableLiveData realOrderLiveData;
   @NotNull
   public final MutableLiveData<VirtualOrderInfo> virtualOrderResult;
   @NotNull
   public final MutableLiveData virtualOrderLiveData;

   public SearchResultLiveData(@NotNull CommonSearchResultViewModel vm) {
      super();
      this.viewModel = vm;
      this.rechargeResult = new MutableLiveData<>();
      this.realOrderResult = new MutableLiveData<>();
      // An alias, not a copy: a value posted through either name is seen through both.
      this.realOrderLiveData = this.realOrderResult;
      this.virtualOrderResult = new MutableLiveData<>();
      this.virtualOrderLiveData = this.virtualOrderResult;
      this.loadingState = new MutableLiveData<>();
   }
}
