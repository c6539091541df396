// Part of the Firebase Realtime Database stand-in (no registry serves firebase-database): turns the
// app's objects into tree values (maps, lists, String, Long, Double, Boolean) and back, bean-style:
// getters, setters and fields, named like getX/isX -> "x".
package com.google.firebase.database;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class ValueMapper {

    private ValueMapper() {}

    /** An app value as a tree node: null, String, Long, Double, Boolean or a map of children. */
    static Object toTree(Object value) {
        if (value == null) return null;
        if (value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Character) return value.toString();
        if (value instanceof Double || value instanceof Float || value instanceof BigDecimal) {
            double d = ((Number) value).doubleValue();
            return d == Math.rint(d) && Math.abs(d) < 9.007199254740992E15 ? (Object) (long) d : (Object) d;
        }
        if (value instanceof Number) return ((Number) value).longValue();
        if (value instanceof Enum) return ((Enum<?>) value).name();
        if (value instanceof Map) {
            Map<String, Object> node = Tree.newNode();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                if (!(e.getKey() instanceof String)) {
                    throw new DatabaseException("Map keys must be strings: " + e.getKey());
                }
                Object child = toTree(e.getValue());
                if (child != null) node.put((String) e.getKey(), child);
            }
            return node.isEmpty() ? null : node;
        }
        // Arrays are written here like lists, under index keys, while the library's mapper refuses
        // to serialize arrays and asks for Lists instead.
        if (value instanceof Collection || value.getClass().isArray()) {
            List<Object> list = new ArrayList<>();
            if (value instanceof Collection) {
                list.addAll((Collection<?>) value);
            } else {
                for (int i = 0; i < Array.getLength(value); i++) list.add(Array.get(value, i));
            }
            Map<String, Object> node = Tree.newNode();
            for (int i = 0; i < list.size(); i++) {
                Object child = toTree(list.get(i));
                if (child != null) node.put(String.valueOf(i), child);
            }
            return node.isEmpty() ? null : node;
        }
        Map<String, Object> node = Tree.newNode();
        for (Method m : value.getClass().getMethods()) {
            String name = getterName(m);
            if (name == null) continue;
            try {
                Object child = toTree(m.invoke(value));
                if (child != null) node.put(name, child);
            } catch (ReflectiveOperationException e) {
                throw new DatabaseException("Could not read " + name, e);
            }
        }
        for (Field f : value.getClass().getFields()) {
            if (Modifier.isStatic(f.getModifiers()) || node.containsKey(f.getName())) continue;
            try {
                Object child = toTree(f.get(value));
                if (child != null) node.put(f.getName(), child);
            } catch (IllegalAccessException e) {
                throw new DatabaseException("Could not read " + f.getName(), e);
            }
        }
        return node.isEmpty() ? null : node;
    }

    /** A tree node as the plain value DataSnapshot.getValue() gives: maps, or lists where keys are 0..n. */
    @SuppressWarnings("unchecked")
    static Object toPlain(Object node) {
        if (!(node instanceof Map)) return node;
        Map<String, Object> map = (Map<String, Object>) node;
        int max = -1;
        boolean array = true;
        for (String key : map.keySet()) {
            int i = Tree.intKey(key);
            if (i < 0) {
                array = false;
                break;
            }
            max = Math.max(max, i);
        }
        if (array && max < 2 * map.size()) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i <= max; i++) list.add(toPlain(map.get(String.valueOf(i))));
            return list;
        }
        Map<String, Object> out = new HashMap<>();
        for (Map.Entry<String, Object> e : map.entrySet()) out.put(e.getKey(), toPlain(e.getValue()));
        return out;
    }

    /** A plain value converted to the given type. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static Object convert(Object value, Type type) {
        if (value == null) return null;
        if (type instanceof WildcardType) type = ((WildcardType) type).getUpperBounds()[0];
        if (type instanceof ParameterizedType) {
            ParameterizedType p = (ParameterizedType) type;
            Class<?> raw = (Class<?>) p.getRawType();
            Type[] args = p.getActualTypeArguments();
            if (Map.class.isAssignableFrom(raw)) {
                if (!(value instanceof Map)) value = asMap(value);
                Map<String, Object> out = new HashMap<>();
                for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
                    out.put(e.getKey(), convert(e.getValue(), args[1]));
                }
                return out;
            }
            if (Collection.class.isAssignableFrom(raw)) {
                Collection<Object> out = Set.class.isAssignableFrom(raw) ? new HashSet<>() : new ArrayList<>();
                for (Object o : asList(value)) out.add(convert(o, args[0]));
                return out;
            }
            return toBean(value, raw);
        }
        if (type instanceof GenericArrayType) {
            throw new DatabaseException("Arrays are not supported, use Lists: " + type);
        }
        Class<?> cls = (Class<?>) type;
        if (cls == Object.class) return value;
        if (cls == String.class) {
            if (value instanceof String) return value;
            throw new DatabaseException("Failed to convert value of type " + value.getClass().getName() + " to String");
        }
        if (cls == Boolean.class || cls == boolean.class) {
            if (value instanceof Boolean) return value;
            throw new DatabaseException("Failed to convert value of type " + value.getClass().getName() + " to boolean");
        }
        if (cls.isPrimitive() || Number.class.isAssignableFrom(cls)) {
            if (!(value instanceof Number)) {
                throw new DatabaseException("Failed to convert value of type " + value.getClass().getName() + " to " + cls.getName());
            }
            Number n = (Number) value;
            // Numbers narrow without a range check, so a stored 3000000000 read into an int wraps
            // to -1294967296, whereas the library throws a DatabaseException for a value outside
            // the 32-bit range.
            if (cls == Integer.class || cls == int.class) return n.intValue();
            if (cls == Long.class || cls == long.class) return n.longValue();
            if (cls == Double.class || cls == double.class) return n.doubleValue();
            if (cls == Float.class || cls == float.class) return n.floatValue();
            if (cls == Short.class || cls == short.class) return n.shortValue();
            if (cls == Byte.class || cls == byte.class) return n.byteValue();
            return n;
        }
        if (cls.isEnum()) return Enum.valueOf((Class<Enum>) cls, (String) value);
        if (Map.class.isAssignableFrom(cls)) return asMap(value);
        if (Collection.class.isAssignableFrom(cls)) return new ArrayList<>(asList(value));
        return toBean(value, cls);
    }

    @SuppressWarnings("unchecked")
    private static Object toBean(Object value, Class<?> cls) {
        if (!(value instanceof Map)) {
            throw new DatabaseException("Can't convert object of type " + value.getClass().getName() + " to type " + cls.getName());
        }
        Object bean;
        try {
            Constructor<?> c = cls.getDeclaredConstructor();
            c.setAccessible(true);
            bean = c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Class " + cls.getName() + " does not define a no-argument constructor", e);
        }
        Map<String, Method> setters = new HashMap<>();
        for (Method m : cls.getMethods()) {
            if (!Modifier.isStatic(m.getModifiers()) && m.getName().startsWith("set")
                    && m.getName().length() > 3 && m.getParameterTypes().length == 1) {
                setters.put(propertyName(m.getName().substring(3)), m);
            }
        }
        for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
            String name = e.getKey();
            try {
                Method setter = setters.get(name);
                if (setter != null) {
                    setter.invoke(bean, convert(e.getValue(), setter.getGenericParameterTypes()[0]));
                    continue;
                }
                Field f = field(cls, name);
                if (f == null) f = field(cls, "is" + Character.toUpperCase(name.charAt(0)) + name.substring(1));
                if (f != null) {
                    // Private fields are set here through setAccessible, even though toTree reads
                    // only public ones, while the library maps only public fields, getters and
                    // setters.
                    f.setAccessible(true);
                    f.set(bean, convert(e.getValue(), f.getGenericType()));
                }
            } catch (ReflectiveOperationException ex) {
                throw new DatabaseException("Could not set " + name + " of " + cls.getName(), ex);
            }
        }
        return bean;
    }

    private static Field field(Class<?> cls, String name) {
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                int mod = f.getModifiers();
                if (!Modifier.isStatic(mod) && !Modifier.isTransient(mod)) return f;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> asMap(Object value) {
        if (value instanceof Map) return (Map<String, Object>) value;
        if (value instanceof List) {
            Map<String, Object> out = new LinkedHashMap<>();
            List<Object> list = (List<Object>) value;
            for (int i = 0; i < list.size(); i++) if (list.get(i) != null) out.put(String.valueOf(i), list.get(i));
            return out;
        }
        throw new DatabaseException("Expected a Map while deserializing, but got a " + value.getClass());
    }

    @SuppressWarnings("unchecked")
    private static List<Object> asList(Object value) {
        if (value instanceof List) return (List<Object>) value;
        if (value instanceof Map) return new ArrayList<>(((Map<String, Object>) value).values());
        throw new DatabaseException("Expected a List while deserializing, but got a " + value.getClass());
    }

    private static String getterName(Method m) {
        if (Modifier.isStatic(m.getModifiers()) || m.getParameterTypes().length != 0
                || m.getDeclaringClass() == Object.class || m.getReturnType() == void.class) {
            return null;
        }
        String n = m.getName();
        if (n.startsWith("get") && n.length() > 3) return propertyName(n.substring(3));
        if (n.startsWith("is") && n.length() > 2
                && (m.getReturnType() == boolean.class || m.getReturnType() == Boolean.class)) {
            return propertyName(n.substring(2));
        }
        return null;
    }

    /** "DeletionDate" -> "deletionDate", "URL" -> "url": the leading capitals lower-cased. */
    private static String propertyName(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length && Character.isUpperCase(chars[i]); i++) {
            chars[i] = Character.toLowerCase(chars[i]);
        }
        return new String(chars);
    }
}
