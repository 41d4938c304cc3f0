package com.alibaba.android.arouter.core;

import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.HashSet;
import java.util.Set;

/**
 * Loads generated route tables into ARouter's Warehouse, as the arouter-register Gradle plugin's
 * injected calls would. It sits in ARouter's package because Warehouse is package-private; call it
 * before ARouter.init.
 */
public final class RouteRegistry {

    /** The groups of the registered route roots; ARouter drops a group from its index once loaded. */
    private static final Set<String> GROUPS = new HashSet<>();

    private RouteRegistry() {
    }

    public static void register(Object... tables) {
        for (Object table : tables) {
            if (table instanceof IRouteRoot) {
                ((IRouteRoot) table).loadInto(Warehouse.groupsIndex);
                GROUPS.addAll(Warehouse.groupsIndex.keySet());
            }
            if (table instanceof IProviderGroup) {
                ((IProviderGroup) table).loadInto(Warehouse.providersIndex);
            }
            if (table instanceof IInterceptorGroup) {
                ((IInterceptorGroup) table).loadInto(Warehouse.interceptorsIndex);
            }
        }
    }

    /** Whether a route root with the group was registered. */
    public static boolean hasGroup(String group) {
        return GROUPS.contains(group);
    }
}
