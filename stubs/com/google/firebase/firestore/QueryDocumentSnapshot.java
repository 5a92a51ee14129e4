package com.google.firebase.firestore;

import java.lang.reflect.Method;
import java.util.Map;

/** Stand-in for a Firestore document read by a query: its fields, by name. */
public class QueryDocumentSnapshot {
    private final Map<String, Object> data;

    QueryDocumentSnapshot(Map<String, Object> data) {
        this.data = data;
    }

    /**
     * Builds valueType with its no-argument constructor and fills it through its setters, each
     * named after its property (setrNo sets rNo, setHeader sets header).
     */
    public <T> T toObject(Class<T> valueType) {
        try {
            T object = valueType.getDeclaredConstructor().newInstance();
            // Only public setters are used; the real mapper also fills public fields and converts
            // numbers between types.
            for (Method method : valueType.getMethods()) {
                String name = method.getName();
                if (name.startsWith("set") && name.length() > 3 && method.getParameterCount() == 1) {
                    String property = Character.toLowerCase(name.charAt(3)) + name.substring(4);
                    if (data.containsKey(property)) {
                        method.invoke(object, data.get(property));
                    }
                }
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize object of class " + valueType.getName(), e);
        }
    }
}
