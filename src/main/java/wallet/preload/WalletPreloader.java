/*
 * Holds the wallet page's preload session: a singleton plus one static slot for the latest
 * WalletPreloadState. Each state carries a main-data loader, an optional view handler, its start
 * time and three volatile flags.
 */
package wallet.preload;

import com.torveria.duapp.modules.du_mall_account.wallet.model.WalletMainModel;
import com.torveria.duapp.modules.du_mall_common.router.preload.ViewHandlerWrapper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ui.state.BasicLoadable;

/**
 * 钱包页预加载状态的持有者。
 */
public final class WalletPreloader {
    /** 预加载总入口。*/
    @NotNull
    public static final WalletPreloader INSTANCE = new WalletPreloader();

    /** 最新一轮预加载状态。*/
    @Nullable
    public static WalletPreloadState current;

    /**
     * 本次预加载会话。
     */
    public static final class WalletPreloadState {
        /**
         * 页面主数据 loader。
         */
        @NotNull
        public final BasicLoadable<WalletMainModel> dataLoader = new BasicLoadable<>("finance_new_wallet_page_main_data");
        @Nullable
        public ViewHandlerWrapper<WalletMainModel> viewHandler;

        public final long startTime;
        /**
         * Volatile so that a write on one thread is seen by readers on others without locking. The
         * three flags are written separately, not as one atomic update.
         */
        public volatile boolean requested;
        public volatile boolean loaded;
        public volatile boolean failed;

        public WalletPreloadState(long startTime) {
            this.startTime = startTime;
        }


    }
}
