// Stand-in for Firebase's component runtime: one instance per component class, made with its
// no-argument constructor on first request.
package com.google.firebase;

import java.util.HashMap;
import java.util.Map;

public class ComponentRegistry {
    private final Map<Class<?>, Object> instances = new HashMap<>();

    public synchronized <T> T get(Class<T> type) {
        Object instance = instances.get(type);
        if (instance == null) {
            try {
                instance = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No component for " + type.getName(), e);
            }
            instances.put(type, instance);
        }
        return type.cast(instance);
    }
}
