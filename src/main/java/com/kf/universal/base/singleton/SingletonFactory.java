/*
 * Caches one instance per class, built through its no-argument constructor even if private. A
 * lock-free map read comes first, then a re-read inside a lock on the Class object, so racing
 * first calls build one instance.
 */
package com.kf.universal.base.singleton;

import java.lang.reflect.Constructor;
import java.util.concurrent.ConcurrentHashMap;

public class SingletonFactory {

    private static final ConcurrentHashMap<Class<?>, Object> instances = new ConcurrentHashMap<>();

    public static <T> T getInstance(Class<T> clazz) {
        T instance = (T) instances.get(clazz);
        if (instance != null) {
            return instance;
        }
        synchronized (clazz) {
            instance = (T) instances.get(clazz);
            if (instance != null) {
                return instance;
            }
            try {
                Constructor<T> constructor = clazz.getDeclaredConstructor();
                constructor.setAccessible(true);
                instance = constructor.newInstance();
                // Only successful constructions are cached, so after a failure null is returned
                // and the next call tries again.
                instances.put(clazz, instance);
            } catch (Exception e) {
                // the instance stays null when the class cannot be constructed
            }
            return instance;
        }
    }

    /**
     * The next getInstance builds anew; references already returned keep the old instance.
     */
    public static void removeInstance(Class<?> clazz) {
        instances.remove(clazz);
    }

    public static void clearAll() {
        instances.clear();
    }
}
