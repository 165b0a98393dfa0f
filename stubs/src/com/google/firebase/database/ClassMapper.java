// Part of the stand-in for firebase-database (not served here): maps objects to plain maps, lists
// and values and back, by getters and setters (named by PropertyName when present), as Firebase does.
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ClassMapper {
    private ClassMapper() {
    }

    /** An object as stored: null, String, Boolean, Long, Double, Map or List. */
    static Object toPlain(Object o) {
        if (o == null || o instanceof String || o instanceof Boolean) {
            return o;
        }
        if (o instanceof Number) {
            Number n = (Number) o;
            if (o instanceof Double || o instanceof Float) {
                double d = n.doubleValue();
                if (d == Math.rint(d) && !Double.isInfinite(d)) {
                    return (long) d;
                }
                return d;
            }
            return n.longValue();
        }
        if (o instanceof Character) {
            return o.toString();
        }
        if (o instanceof Enum) {
            return ((Enum<?>) o).name();
        }
        // Keys of any type become strings here, where Firebase refuses a map whose keys are not
        // strings.
        if (o instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                Object v = toPlain(e.getValue());
                if (v != null) {
                    out.put(String.valueOf(e.getKey()), v);
                }
            }
            return out;
        }
        if (o instanceof Collection) {
            List<Object> out = new ArrayList<>();
            for (Object v : (Collection<?>) o) {
                out.add(toPlain(v));
            }
            return out;
        }
        if (o.getClass().isArray()) {
            throw new DatabaseException("Serializing Arrays is not supported, please use Lists instead");
        }
        // Only getters are read, so a public field with no getter is left out, whereas Firebase
        // also writes public fields.
        Map<String, Object> out = new LinkedHashMap<>();
        for (Method m : o.getClass().getMethods()) {
            String name = getterName(m);
            if (name == null) {
                continue;
            }
            try {
                Object v = toPlain(m.invoke(o));
                if (v != null) {
                    out.put(name, v);
                }
            } catch (ReflectiveOperationException e) {
                throw new DatabaseException("Failed to read " + m.getName(), e);
            }
        }
        return out;
    }

    private static String getterName(Method m) {
        if (Modifier.isStatic(m.getModifiers()) || m.getParameterTypes().length != 0
                || m.getDeclaringClass() == Object.class || m.isAnnotationPresent(Exclude.class)
                || m.getReturnType() == void.class || m.isBridge() || m.isSynthetic()) {
            return null;
        }
        String n = m.getName();
        String prop;
        if (n.startsWith("get") && n.length() > 3) {
            prop = n.substring(3);
        } else if (n.startsWith("is") && n.length() > 2
                && (m.getReturnType() == boolean.class || m.getReturnType() == Boolean.class)) {
            prop = n.substring(2);
        } else {
            return null;
        }
        if (n.equals("getClass") || n.equals("getDeclaringClass")) {
            return null;
        }
        PropertyName pn = m.getAnnotation(PropertyName.class);
        if (pn != null) {
            return pn.value();
        }
        return Character.toLowerCase(prop.charAt(0)) + prop.substring(1);
    }

    private static String setterName(Method m) {
        if (Modifier.isStatic(m.getModifiers()) || m.getParameterTypes().length != 1
                || !m.getName().startsWith("set") || m.getName().length() <= 3
                || m.isAnnotationPresent(Exclude.class) || m.isBridge() || m.isSynthetic()) {
            return null;
        }
        PropertyName pn = m.getAnnotation(PropertyName.class);
        if (pn != null) {
            return pn.value();
        }
        String prop = m.getName().substring(3);
        return Character.toLowerCase(prop.charAt(0)) + prop.substring(1);
    }

    @SuppressWarnings("unchecked")
    static <T> T convert(Object value, Class<T> type) {
        return (T) convert(value, (Type) type);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static Object convert(Object value, Type type) {
        if (value == null) {
            return null;
        }
        if (type instanceof ParameterizedType) {
            ParameterizedType pt = (ParameterizedType) type;
            Class<?> raw = (Class<?>) pt.getRawType();
            if (List.class.isAssignableFrom(raw) || Collection.class.isAssignableFrom(raw)) {
                List<Object> out = new ArrayList<>();
                Type item = pt.getActualTypeArguments()[0];
                if (value instanceof Map) {
                    for (Object v : ((Map<?, ?>) value).values()) {
                        out.add(convert(v, item));
                    }
                } else {
                    for (Object v : (Collection<?>) value) {
                        out.add(convert(v, item));
                    }
                }
                return out;
            }
            if (Map.class.isAssignableFrom(raw)) {
                Map<String, Object> out = new HashMap<>();
                Type item = pt.getActualTypeArguments()[1];
                for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                    out.put(String.valueOf(e.getKey()), convert(e.getValue(), item));
                }
                return out;
            }
            return convert(value, raw);
        }
        if (type instanceof java.lang.reflect.WildcardType) {
            return convert(value, ((java.lang.reflect.WildcardType) type).getUpperBounds()[0]);
        }
        if (!(type instanceof Class)) {
            return value;
        }
        Class<?> cls = (Class<?>) type;
        if (cls == Object.class) {
            return value;
        }
        if (cls == String.class) {
            if (!(value instanceof String)) {
                throw new DatabaseException("Failed to convert value of type " + value.getClass().getName() + " to String");
            }
            return value;
        }
        // The value is not checked here, so a stored string is passed on for a boolean, where
        // Firebase refuses it with a conversion error.
        if (cls == Boolean.class || cls == boolean.class) {
            return value;
        }
        if (value instanceof Number) {
            Number n = (Number) value;
            // Narrowing has no range check: a stored 3000000000 read as int gives -1294967296,
            // where Firebase throws for a value out of int range.
            if (cls == Integer.class || cls == int.class) return n.intValue();
            if (cls == Long.class || cls == long.class) return n.longValue();
            if (cls == Double.class || cls == double.class) return n.doubleValue();
            if (cls == Float.class || cls == float.class) return n.floatValue();
            if (cls == Short.class || cls == short.class) return n.shortValue();
            if (cls == Byte.class || cls == byte.class) return n.byteValue();
        }
        if (cls.isEnum()) {
            return Enum.valueOf((Class<Enum>) cls, value.toString());
        }
        if (cls.isInstance(value) && !(value instanceof Map)) {
            return value;
        }
        if (Map.class.isAssignableFrom(cls) && value instanceof Map) {
            return new HashMap<>((Map<?, ?>) value);
        }
        if (List.class.isAssignableFrom(cls) && value instanceof Collection) {
            return new ArrayList<>((Collection<?>) value);
        }
        if (!(value instanceof Map)) {
            throw new DatabaseException("Can't convert object of type " + value.getClass().getName() + " to type " + cls.getName());
        }
        Map<?, ?> map = (Map<?, ?>) value;
        Object bean;
        try {
            Constructor<?> ctor = cls.getDeclaredConstructor();
            ctor.setAccessible(true);
            bean = ctor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Class " + cls.getName() + " does not define a no-argument constructor.", e);
        }
        java.util.Set<String> done = new java.util.HashSet<>();
        for (Method m : cls.getMethods()) {
            String name = setterName(m);
            if (name == null || !map.containsKey(name) || done.contains(name)) {
                continue;
            }
            try {
                m.invoke(bean, convert(map.get(name), m.getGenericParameterTypes()[0]));
                done.add(name);
            } catch (ReflectiveOperationException e) {
                throw new DatabaseException("Failed to set " + name + " on " + cls.getName(), e);
            }
        }
        // Read-only properties: fields named like the key, or carrying its PropertyName.
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            // Private fields are filled too, where Firebase sets only public ones.
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) || f.isAnnotationPresent(Exclude.class)) {
                    continue;
                }
                PropertyName pn = f.getAnnotation(PropertyName.class);
                String name = pn != null ? pn.value() : f.getName();
                if (done.contains(name) || !map.containsKey(name)) {
                    continue;
                }
                try {
                    f.setAccessible(true);
                    f.set(bean, convert(map.get(name), f.getGenericType()));
                    done.add(name);
                } catch (ReflectiveOperationException | RuntimeException e) {
                    // A field that can't take the value keeps its default, as Firebase leaves it.
                }
            }
        }
        return bean;
    }
}
