// Stand-in for the maker's Apollo toggle SDK (not served by any registry): toggles answer from settings a run or test makes.
package com.didichuxing.apollo.sdk;

import com.didichuxing.apollo.sdk.log.ApolloLog;
import com.didichuxing.apollo.sdk.log.ILogDelegate;
import com.didichuxing.apollo.sdk.net.RequestHandler;
import com.didichuxing.apollo.sdk.net.RequestParams;
import com.didichuxing.apollo.sdk.observer.CacheLoadedObserver;
import com.didichuxing.apollo.sdk.observer.StateChangeObserver;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class Apollo {
    private static final Map<String, Toggle> TOGGLES = new ConcurrentHashMap<>();
    private static final List<CacheLoadedObserver> CACHE_OBSERVERS = new CopyOnWriteArrayList<>();
    private static final List<StateChangeObserver> STATE_OBSERVERS = new CopyOnWriteArrayList<>();
    private static volatile ILogDelegate logDelegate;
    private static volatile RequestHandler requestHandler;

    /** Puts a toggle on (or off) with its experiment's group and params, then tells the state observers. */
    public static void setToggle(String name, boolean allow, String group, Map<String, Object> params) {
        TOGGLES.put(name, new Toggle(allow, allow ? new Experiment(group, params) : new Experiment(null, null)));
        for (StateChangeObserver o : STATE_OBSERVERS) o.onStateChanged();
    }

    public static void setToggle(String name, boolean allow, Map<String, Object> params) {
        setToggle(name, allow, "", params);
    }

    /** Forgets every toggle set so far (all read as off, or as their given default). */
    public static void reset() {
        TOGGLES.clear();
    }

    public static void setLogDelegate(ILogDelegate delegate) {
        logDelegate = delegate;
    }

    public static void setRequestHandler(RequestHandler handler) {
        requestHandler = handler;
    }

    /** A toggle request: the registered handler adds its params, then the cache-loaded observers are told. */
    public static RequestParams refresh() {
        RequestParams params = new RequestParams();
        RequestHandler handler = requestHandler;
        if (handler != null) handler.handleRequestParams(params);
        for (CacheLoadedObserver o : CACHE_OBSERVERS) o.onCacheAlreadyLoaded();
        return params;
    }

    public static Toggle getToggle(String name) {
        return getToggle(name, false);
    }

    /** A toggle nobody set reads as [def]; each read goes to the log delegate, with the group as its test key. */
    public static Toggle getToggle(String name, boolean def) {
        Toggle toggle = TOGGLES.get(name);
        if (toggle == null) toggle = new Toggle(def, new Experiment(null, null));
        ILogDelegate delegate = logDelegate;
        if (delegate != null) delegate.saveLog(new ApolloLog(name, toggle, toggle.getExperiment().getGroupName()));
        return toggle;
    }

    public static void addCacheLoadedListener(CacheLoadedObserver observer) {
        CACHE_OBSERVERS.add(observer);
    }

    public static void addToggleStateChangeListener(StateChangeObserver observer) {
        STATE_OBSERVERS.add(observer);
    }
}
