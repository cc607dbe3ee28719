/*
 * Finds module services by interface type and caches them. Each typed getter calls getService,
 * which checks the singleton map, then the LRU cache, then the evicted store, and only on a miss
 * asks ARouter for an implementation. A new instance is cached according to the annotation on the
 * requested interface: @Singleton ones are kept for good, @NewInstance ones are never stored, and
 * the rest go into the LRU cache.
 */
package app.router;

import android.app.Application;
import android.content.Context;
import android.util.LruCache;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torveria.duapp.modules.router.ILoginModuleService;
import com.torveria.duapp.modules.router.recycle.NewInstance;
import com.torveria.duapp.modules.router.recycle.Singleton;
import com.torveria.duapp.modules.router.service.IDeveloperService;
import com.torveria.duapp.modules.router.service.IHomeService;
import com.torveria.duapp.modules.router.service.IInitService;
import com.torveria.duapp.modules.router.service.ILoginService;
import com.torveria.duapp.modules.router.service.IMallService;
import com.torveria.duapp.modules.router.service.IMediaService;
import com.torveria.duapp.modules.router.service.IPayService;
import com.torveria.duapp.modules.router.service.IReactNativeService;
import com.torveria.duapp.modules.router.service.ISearchService;
import com.torveria.duapp.modules.router.service.ISellerHomeService;
import com.torveria.duapp.modules.router.service.IServizioService;
import com.torveria.duapp.modules.router.service.ITrendService;
import com.torveria.duapp.modules.router.service.IWebService;
import com.torveria.duapp.modules.router.service.account.IAccountService;

import cache.ServiceCache;
import cache.ServiceKey;

import java.util.Map;

public final class ServiceLocator {

    /**
     * RouterHelper registers its login listener and shows the login prompt only while this is
     * non-null.
     */
    @Nullable
    public static ServiceMarker activeMarker;

    public Application application;

    /** The application's context, set with application at start. */
    public Context context;

    /**
     * Each typed getter casts the result of getService, so it returns null when ARouter has no
     * implementation for that interface.
     */
    public static ILoginService getLoginService() {
        return (ILoginService) getService(ILoginService.class);
    }

    public static ISearchService getSearchService() {
        return (ISearchService) getService(ISearchService.class);
    }

    public static ITrendService getTrendService() {
        return (ITrendService) getService(ITrendService.class);
    }

    public static IAccountService getAccountService() {
        return (IAccountService) getService(IAccountService.class);
    }

    public static IInitService getInitService() {
        return (IInitService) getService(IInitService.class);
    }

    public static IHomeService getHomeService() {
        return (IHomeService) getService(IHomeService.class);
    }

    public static IWebService getWebService() {
        return (IWebService) getService(IWebService.class);
    }

    public static IMallService getMallService() {
        return (IMallService) getService(IMallService.class);
    }

    public static IDeveloperService getDeveloperService() {
        return (IDeveloperService) getService(IDeveloperService.class);
    }

    public static IPayService getPayService() {
        return (IPayService) getService(IPayService.class);
    }

    public static IReactNativeService getReactNativeService() {
        return (IReactNativeService) getService(IReactNativeService.class);
    }

    public static ISellerHomeService getSellerHomeService() {
        return (ISellerHomeService) getService(ISellerHomeService.class);
    }

    public static IServizioService getServizioService() {
        return (IServizioService) getService(IServizioService.class);
    }

    public static IMediaService getMediaService() {
        return (IMediaService) getService(IMediaService.class);
    }

    public static ILoginModuleService getLoginModuleService(){
            return (ILoginModuleService) getService(ILoginModuleService.class);
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> serviceClass) {
        // Always uses the holder's locator, so every caller shares one cache.
        final ServiceLocator locator = SingletonHolder.instance;
        final ServiceCache cache = locator.serviceCache;
        // A fresh key is made per call, so hits depend on ServiceKey treating keys for the same
        // class as equal.
        ServiceKey key = new ServiceKey<>(serviceClass);
        // 依次查找单例、LRU缓存和已淘汰的实例
        Object instance = cache.singletons.get(key);
        if (instance == null) {
            LruCache lruCache = cache.lruCache;
            instance = lruCache.get(key);
            if (instance == null) {
                // An evicted instance leaves the evicted store and returns to the LRU cache, so it
                // is reused without asking ARouter.
                instance = cache.evicted.remove(key);
                if (instance != null) {
                    lruCache.put(key, instance);
                }
            }
        }
        if (instance == null) {
            // A null result from ARouter is returned as is and nothing is stored, so the next call
            // tries again.
            instance = ARouter.getInstance().navigation(serviceClass);
            if (instance != null) {
                instance.toString();
            }
            if (instance != null) {
                ServiceCache serviceCache = locator.serviceCache;
                ServiceKey newKey = new ServiceKey<>(serviceClass);
                // If another call stored a singleton for this class first, that stored one is
                // returned and the new instance is dropped.
                if (serviceClass.isAnnotationPresent(Singleton.class)) {
                    Map singletons = serviceCache.singletons;
                    if (singletons.containsKey(newKey)) {
                        instance = singletons.get(newKey);
                    } else {
                        singletons.put(newKey, instance);
                    }
                } else if (!serviceClass.isAnnotationPresent(NewInstance.class)) {
                    // Reached only for interfaces without @Singleton or @NewInstance.
                    serviceCache.lruCache.put(newKey, instance);
                }
            }
        }
        return (T) instance;
    }

    /**
     * The JVM creates instance when this holder class is first used, giving lazy, one-time
     * construction without locking.
     */
    public static final class SingletonHolder {
        public static final ServiceLocator instance = new ServiceLocator();
        public static final ServiceLocator INSTANCE = instance;
    }

    /** The same locator, under the holder name most callers use. */
    public static final class Holder {
        /**
         * Refers to the holder's object, so both holders and all four fields hand out one locator.
         */
        public static final ServiceLocator instance = SingletonHolder.instance;
        public static final ServiceLocator INSTANCE = SingletonHolder.instance;
    }

    /**
     * Type of activeMarker; it declares no methods.
     */
    public interface ServiceMarker {
    }

    /**
     * Holds the singleton map, LRU cache and evicted store that getService reads and fills.
     */
    public final ServiceCache serviceCache = new ServiceCache();
}
