/*
 * Keeps one process-wide watcher that reports the kind of network in use to registered objects.
 * register() scans each target's public, non-static methods that take one NetWorkState and stores
 * them in registration order; the first Context registered also starts the system network
 * callback. Each callback posts checkState() to the main thread, which reads the current state
 * through getNetWorkState(), drops it if unchanged and otherwise invokes every stored method with
 * it. lastState is the shared baseline: it is set when watching starts and on each reported
 * change.
 */
package com.pelvaren.common.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Tells registered objects when the network changes. A registered object receives the new
 * {@link NetWorkState} through each of its public methods that take exactly one NetWorkState
 * parameter, on the main thread.
 */
public final class NetWorkMonitorManager {

    private static final NetWorkMonitorManager INSTANCE = new NetWorkMonitorManager();

    /**
     * LinkedHashMap keeps registration order, so receivers are told in that order; the map holds
     * each target until unregister() removes it.
     */
    private final Map<Object, List<Method>> receivers = new LinkedHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ConnectivityManager connectivityManager;
    private NetWorkState lastState;

    private final ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            // Posting moves every check onto the main thread, so receiver methods run there and
            // checkState() reads and writes lastState from that one thread.
            mainHandler.post(NetWorkMonitorManager.this::checkState);
        }

        @Override
        public void onLost(Network network) {
            mainHandler.post(NetWorkMonitorManager.this::checkState);
        }

        @Override
        public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
            mainHandler.post(NetWorkMonitorManager.this::checkState);
        }
    };

    private NetWorkMonitorManager() {
    }

    public static NetWorkMonitorManager getInstance() {
        return INSTANCE;
    }

    /**
     * Starts telling target about changes. The first Context registered (an activity, say) lets
     * the manager start watching the network.
     */
    public synchronized void register(Object target) {
        // A second register() of an equal target is ignored and keeps the method list found the
        // first time.
        if (target == null || receivers.containsKey(target)) {
            return;
        }
        // Until a Context is registered, connectivityManager stays null, nothing is watched and
        // getNetWorkState() reports NONE.
        if (connectivityManager == null && target instanceof Context) {
            startWatching((Context) target);
        }
        List<Method> methods = new ArrayList<>();
        for (Method method : target.getClass().getMethods()) {
            Class<?>[] params = method.getParameterTypes();
            if (params.length == 1 && params[0] == NetWorkState.class && !Modifier.isStatic(method.getModifiers())) {
                // Methods from getMethods() are public, but a non-public declaring class would
                // still make invoke() fail without this.
                method.setAccessible(true);
                methods.add(method);
            }
        }
        receivers.put(target, methods);
    }

    public synchronized void unregister(Object target) {
        receivers.remove(target);
    }

    /**
     * The network in use now; NONE before any Context was registered.
     */
    public NetWorkState getNetWorkState() {
        ConnectivityManager manager = connectivityManager;
        if (manager == null) {
            return NetWorkState.NONE;
        }
        Network network = manager.getActiveNetwork();
        NetworkCapabilities capabilities = network == null ? null : manager.getNetworkCapabilities(network);
        if (capabilities == null) {
            return NetWorkState.NONE;
        }
        // WIFI is tested before cellular, so a network carrying both transports reports WIFI.
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return NetWorkState.WIFI;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return NetWorkState.MOBILE;
        }
        return NetWorkState.OTHER;
    }

    private void startWatching(Context context) {
        // The application context is kept so the manager does not hold on to the activity that
        // registered.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return;
        }
        connectivityManager = manager;
        // The starting state becomes the baseline, so the first callback only notifies if the
        // network differs from what it was at registration.
        lastState = getNetWorkState();
        manager.registerNetworkCallback(new NetworkRequest.Builder().build(), callback);
    }

    /**
     * Tells every receiver when the state differs from the last one told.
     */
    private void checkState() {
        NetWorkState state = getNetWorkState();
        // Several callbacks for one change, such as repeated capability updates on the same Wi-Fi,
        // give the same state and notify nobody.
        if (state == lastState) {
            return;
        }
        lastState = state;
        List<Map.Entry<Object, List<Method>>> targets;
        synchronized (this) {
            // A snapshot taken under the lock lets receivers register or unregister while being
            // called without disturbing the loop.
            targets = new ArrayList<>(receivers.entrySet());
        }
        for (Map.Entry<Object, List<Method>> entry : targets) {
            for (Method method : entry.getValue()) {
                try {
                    method.invoke(entry.getKey(), state);
                } catch (ReflectiveOperationException ignored) {
                    // a receiver method that fails does not stop the others
                }
            }
        }
    }
}
