// Stand-in for the maker's service-provider (SPI) library (not served by any registry).
// Register a provider: list its class in src/main/resources/META-INF/services/<service interface's full name>
// and mark it @ServiceProvider(alias = "...", service = <interface>.class).
package com.didichuxing.foundation.spi;

import com.didichuxing.foundation.spi.annotation.ServiceProvider;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ServiceLoader<S> {
    private static final Map<Class<?>, Object> INSTANCES = new ConcurrentHashMap<>();
    private final Class<S> service;
    private final String alias;

    private ServiceLoader(Class<S> service, String alias) {
        this.service = service;
        this.alias = alias;
    }

    public static <S> ServiceLoader<S> load(Class<S> service, String alias) {
        return new ServiceLoader<>(service, alias);
    }

    /** The provider registered under this loader's alias, or null when none is. */
    public S get() {
        for (Class<? extends S> c : providerClasses(service)) {
            ServiceProvider sp = c.getAnnotation(ServiceProvider.class);
            if (sp != null && sp.alias().equals(alias)) return instance(c);
        }
        return null;
    }

    /** Every provider registered for the service, one instance per provider class. */
    static <S> List<S> all(Class<S> service) {
        List<S> out = new ArrayList<>();
        for (Class<? extends S> c : providerClasses(service)) out.add(instance(c));
        return out;
    }

    private static <S> S instance(Class<? extends S> c) {
        return c.cast(INSTANCES.computeIfAbsent(c, k -> {
            try {
                return k.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create provider " + k.getName(), e);
            }
        }));
    }

    private static <S> Set<Class<? extends S>> providerClasses(Class<S> service) {
        Set<Class<? extends S>> out = new LinkedHashSet<>();
        ClassLoader loader = service.getClassLoader();
        try {
            Enumeration<URL> files = loader.getResources("META-INF/services/" + service.getName());
            while (files.hasMoreElements()) {
                try (BufferedReader r = new BufferedReader(new InputStreamReader(files.nextElement().openStream(), StandardCharsets.UTF_8))) {
                    for (String line; (line = r.readLine()) != null; ) {
                        line = line.replaceAll("#.*", "").trim();
                        if (!line.isEmpty()) out.add(Class.forName(line, false, loader).asSubclass(service));
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read providers of " + service.getName(), e);
        }
        return out;
    }
}
