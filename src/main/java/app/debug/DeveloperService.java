package app.debug;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torveria.duapp.modules.router.model.CommunityDebugSwitchModel;
import com.torveria.duapp.modules.router.service.IDeveloperService;

import java.net.ProxySelector;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;

/**
 * The developer service that the launch tasks and the web layer reach through the router
 * (ServiceLocator.getDeveloperService()). It holds the debug switch (EnvFlags.debugMode) and
 * answers host questions from HostManager's selected environment. The debug panel and its tools
 * are not in this tree: showing the panel and setting the tools up do nothing, and no debug
 * interceptor, proxy or colour environment is set.
 */
@Route(path = "/developer/service")
public class DeveloperService implements IDeveloperService {

    @Override
    public void init(Context context) {
    }

    @Override
    public void showDebugPanel() {
    }

    @Override
    public void initDebugTools(Context context) {
    }

    @NonNull
    @Override
    public HostConfig getDnsConfig() {
        HostManager.getJavaHost();
        return (HostConfig) HostManager.hosts.get(HostManager.hostIndex);
    }

    @NonNull
    @Override
    public String getApiHost() {
        return HostManager.getJavaHost();
    }

    @NonNull
    @Override
    public String getBaseUrl() {
        return HostManager.getPhpHost();
    }

    @Override
    public Interceptor getDebugInterceptor() {
        return null;
    }

    @Override
    public Interceptor getHeaderInterceptor() {
        return null;
    }

    @Override
    public List<Interceptor> getDebugInterceptors() {
        return new ArrayList<>();
    }

    @Override
    public List<Interceptor> getNetworkInterceptors() {
        return new ArrayList<>();
    }

    @Override
    public List<Interceptor> getCacheInterceptors() {
        return new ArrayList<>();
    }

    @Override
    public boolean isDebugEnabled() {
        return EnvFlags.debugMode;
    }

    @Override
    public void enableDebugMode() {
        EnvFlags.debugMode = true;
    }

    @Override
    public void disableDebugMode() {
        EnvFlags.debugMode = false;
    }

    @Override
    public void resetDebugSettings() {
        EnvFlags.debugMode = false;
        HostManager.hostIndex = 0;
    }

    @Nullable
    @Override
    public ProxySelector getProxySelector() {
        return null;
    }

    @Override
    public CommunityDebugSwitchModel getDebugSwitch() {
        return new CommunityDebugSwitchModel();
    }

    @Nullable
    @Override
    public String getColorEnvConfig() {
        return null;
    }

    @Override
    public void prepare() {
    }

    @Override
    public boolean isComponentDisabled() {
        return false;
    }
}
