/*
 * Hands out one shared instance of each SDK service, creating it on the first request. Each getter
 * returns its cached static field when that field is set; otherwise it asks createService with a
 * fixed name key and stores the result. Most services come from their own getInstance, while the
 * mouse controller is constructed here, so this cache is what keeps it single.
 */
package com.talrario.gamesdk.tv;

import com.talrario.gamesdk.discovery.DeviceDiscovery;
import com.talrario.gamesdk.rpc.RpcEndpoint;
import com.talrario.gamesdk.tv.mouse.MouseController;
import com.talrario.gamesdk.tv.mouse.MouseControllerBase;
import com.talrario.gamesdk.tv.pay.billing.TvPayManager;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;
import com.talrario.gamesdk.tv.plugin.PluginManager;
import com.talrario.gamesdk.tv.update.UpdateConfig;
import com.talrario.gamesdk.tv.user.UserManager;

/**
 * 按名称创建并缓存各个服务实例
 */
public final class ServiceLocator {

    /**
     * The cache fields start null and are filled by the matching getter on first use.
     */
    private static DeviceDiscovery deviceManager;
    private static MouseControllerBase systemEventManager;
    private static PluginManager pluginManager;
    private static UpdateConfig updateServer;
    private static RpcEndpoint commandServer;
    private static UserManager userManager;
    private static PayBillingManager payBillingManager;
    private static TvPayManager payTvServer;

    public static DeviceDiscovery getDeviceManager() {
        DeviceDiscovery deviceDiscovery = null;
        // If createService returned null, the field stays null and the next call asks again.
        if (deviceManager != null) {
            deviceDiscovery = deviceManager;
        } else {
            deviceDiscovery = (DeviceDiscovery) createService("DeviceMananger");
            deviceManager = deviceDiscovery;
        }
        return deviceDiscovery;
    }

    /**
     * Maps a name key to a new or shared service. The keys must exactly match the strings the
     * getters pass, and an unknown key returns null.
     */
    private static Object createService(String serviceName) {
        Object object = null;
        if ("DeviceMananger".equals(serviceName)) {
            object = DeviceDiscovery.getInstance();
        } else if ("SystemEventMananger".equals(serviceName)) {
            // This is the only branch that constructs an object instead of asking for a singleton,
            // so each call here yields a fresh MouseController.
            object = new MouseController();
        } else if ("PluginMananger".equals(serviceName)) {
            object = PluginManager.getInstance();
        } else if ("UpdateServer".equals(serviceName)) {
            object = UpdateConfig.getInstance();
        } else if ("CommandServer".equals(serviceName)) {
            object = RpcEndpoint.getInstance();
        } else if ("UserManager".equals(serviceName)) {
            object = UserManager.getInstance();
        } else if ("PayBillingServer".equals(serviceName)) {
            object = PayBillingManager.getInstance();
        } else if ("PayTvServer".equals(serviceName)) {
            object = TvPayManager.getInstance();
        }
        return object;
    }

    /**
     * Returns the same MouseController on every call after the first, because the result is stored
     * in systemEventManager.
     */
    public static MouseControllerBase getSystemEventManager() {
        MouseControllerBase baseInput = null;
        if (systemEventManager != null) {
            baseInput = systemEventManager;
        } else {
            baseInput = (MouseControllerBase) createService("SystemEventMananger");
            systemEventManager = baseInput;
        }
        return baseInput;
    }

    public static PluginManager getPluginManager() {
        PluginManager pluginLog = null;
        if (pluginManager != null) {
            pluginLog = pluginManager;
        } else {
            pluginLog = (PluginManager) createService("PluginMananger");
            pluginManager = pluginLog;
        }
        return pluginLog;
    }

    /**
     * Returns the UpdateConfig singleton under the UpdateServer key, cached after the first
     * lookup.
     */
    public static UpdateConfig getUpdateServer() {
        UpdateConfig updateConfig = null;
        if (updateServer != null) {
            updateConfig = updateServer;
        } else {
            updateConfig = (UpdateConfig) createService("UpdateServer");
            updateServer = updateConfig;
        }
        return updateConfig;
    }

    /**
     * Returns the RpcEndpoint registered as CommandServer, cached like the other services.
     */
    public static RpcEndpoint getCommandServer() {
        RpcEndpoint rpcEndpoint = null;
        if (commandServer != null) {
            rpcEndpoint = commandServer;
        } else {
            rpcEndpoint = (RpcEndpoint) createService("CommandServer");
            commandServer = rpcEndpoint;
        }
        return rpcEndpoint;
    }

    /**
     * Uses the same lazy caching as the other getters, written without a local variable.
     */
    public static UserManager getUserManager() {
        if (userManager == null) {
            userManager = (UserManager) createService("UserManager");
        }
        return userManager;
    }

    /**
     * Returns PayBillingManager under the PayBillingServer key; it and getPayTvServer cache
     * separate payment services.
     */
    public static PayBillingManager getPayBillingManager() {
        PayBillingManager payBillingMgr = null;
        if (payBillingManager != null) {
            payBillingMgr = payBillingManager;
        } else {
            payBillingMgr = (PayBillingManager) createService("PayBillingServer");
            payBillingManager = payBillingMgr;
        }
        return payBillingMgr;
    }

    /**
     * Returns TvPayManager under the PayTvServer key, cached after the first non-null result.
     */
    public static TvPayManager getPayTvServer() {
        TvPayManager payServer = null;
        if (payTvServer != null) {
            payServer = payTvServer;
        } else {
            payServer = (TvPayManager) createService("PayTvServer");
            payTvServer = payServer;
        }
        return payServer;
    }
}
