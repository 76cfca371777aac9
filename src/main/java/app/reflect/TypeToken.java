/*
 * Captures a full generic type, including its type arguments, as a value that can be passed around
 * and compared at runtime, using Gson's internal type helpers. An anonymous subclass such as new
 * TypeToken<List<String>>() {} records List<String> from its generic superclass. The factory
 * methods instead wrap a given Class or Type directly. Both paths canonicalize the type, derive
 * its raw class and cache its hash.
 */
package app.reflect;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class TypeToken<T> {
    final Type type;
    final Class<? super T> rawType;
    final int hash;

    protected TypeToken() {
        this.type = captureSuperType(this.getClass());
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(type);
        this.hash = type.hashCode();
    }

    public static <T> TypeToken<T> of(Class<T> type) {
        return new TypeToken<>(type);
    }

    public static TypeToken<?> of(Type type) {
        return new TypeToken<Object>(type);
    }

    static Type captureSuperType(Class<?> subclass) {
        final Type superType = subclass.getGenericSuperclass();

        if (superType instanceof Class) {
            // A subclass that gives no type argument has a plain Class as its superclass, so there
            // is nothing to capture.
            throw new RuntimeException("Missing type parameter.");
        }

        final ParameterizedType parameterizedType = (ParameterizedType) superType;
        // Only the first type argument is read, since TypeToken declares just one.
        return $Gson$Types.canonicalize(parameterizedType.getActualTypeArguments()[0]);
    }

    public final Class<? super T> getRawType() {
        return rawType;
    }

    public final Type getType() {
        return type;
    }

    @Override
    public final boolean equals(Object o) {
        // Equality compares the canonical types only; the raw type and the hash follow from them.
        return o instanceof TypeToken
                && $Gson$Types.equals(type, ((TypeToken<?>) o).type);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final String toString() {
        return $Gson$Types.typeToString(type);
    }

    TypeToken(Type type) {
        com.google.gson.internal.$Gson$Preconditions.checkNotNull(type);
        this.type = $Gson$Types.canonicalize(type);
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
        this.hash = this.type.hashCode();
    }
}
