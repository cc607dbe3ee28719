/*
 * Gives the mall module one lazy handle per service interface, each exposed as a static field. A
 * handle does no work at class load. The first getValue asks ARouter for an implementation of its
 * interface and keeps the answer, so later calls return the same object without another lookup.
 * isInitialized reports whether that cached answer exists.
 */
package com.torveria.duapp.modules.du_mall_common.router;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torveria.duapp.modules.du_mall_common.router.service.IMallAddressService;
import com.torveria.duapp.modules.du_mall_common.router.service.IMallDepositService;
import com.torveria.duapp.modules.du_mall_common.router.service.IMallFavoriteService;
import com.torveria.duapp.modules.du_mall_common.router.service.IMallOrderConfirmService;
import com.torveria.duapp.modules.du_mall_common.router.service.IMallOrderService;
import com.torveria.duapp.modules.du_mall_common.router.service.IMallProductService;
import com.torveria.duapp.modules.du_mall_common.router.service.IMallSellerBidService;
import com.torveria.duapp.modules.du_mall_common.router.service.IMallSellerService;
import com.torveria.duapp.modules.du_mall_common.router.service.IProductContrastService;
import com.torveria.duapp.modules.du_mall_common.router.service.IProductDetailService;
import com.torveria.duapp.modules.du_mall_common.router.service.ISellerBidService;

import kotlin.Lazy;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MallServices {
    /**
     * Every field follows the same pattern, so adding a service means adding one more ServiceLazy
     * with its interface class.
     */
    @NotNull
    public static final ServiceLazy<IProductDetailService> productDetailService = new ServiceLazy<>(IProductDetailService.class);
    @NotNull
    public static final ServiceLazy<IProductContrastService> productContrastService = new ServiceLazy<>(IProductContrastService.class);
    @NotNull
    public static final ServiceLazy<IMallOrderConfirmService> orderConfirmService = new ServiceLazy<>(IMallOrderConfirmService.class);
    @NotNull
    public static final ServiceLazy<IMallSellerService> sellerService = new ServiceLazy<>(IMallSellerService.class);
    @NotNull
    public static final ServiceLazy<IMallDepositService> depositService = new ServiceLazy<>(IMallDepositService.class);
    @NotNull
    public static final ServiceLazy<IMallAddressService> addressService = new ServiceLazy<>(IMallAddressService.class);
    @NotNull
    public static final ServiceLazy<IMallOrderService> orderService = new ServiceLazy<>(IMallOrderService.class);
    @NotNull
    public static final ServiceLazy<ISellerBidService> sellerBidService = new ServiceLazy<>(ISellerBidService.class);
    @NotNull
    public static final ServiceLazy<IMallSellerBidService> mallSellerBidService = new ServiceLazy<>(IMallSellerBidService.class);
    @NotNull
    public static final ServiceLazy<IMallProductService> productService = new ServiceLazy<>(IMallProductService.class);
    @NotNull
    public static final ServiceLazy<IMallFavoriteService> favoriteService = new ServiceLazy<>(IMallFavoriteService.class);

    /** Resolves the service through ARouter on first access and caches it. */
    public static final class ServiceLazy<T> implements Lazy<T> {
        /**
         * Stays null until a lookup returns an implementation. When ARouter returns null, nothing
         * is cached, so every later getValue looks up again and isInitialized stays false.
         */
        @Nullable
        public T instance;
        /**
         * This is the interface passed to ARouter's navigation(Class) lookup, and it also fixes
         * the returned type T.
         */
        @NotNull
        public final Class<T> serviceClass;

        public ServiceLazy(@NotNull Class<T> cls) {
            this.serviceClass = cls;
        }

        @Override
        public final T getValue() {
            // The field is read once into a local, so the null check and the return use the same
            // value, and getValue can hand null to callers when no provider is found.
            T t = this.instance;
            if (t == null) {
                t = ARouter.getInstance().navigation(this.serviceClass);
                this.instance = t;
            }
            return t;
        }

        @Override
        public final boolean isInitialized() {
            return this.instance != null;
        }
    }
}
