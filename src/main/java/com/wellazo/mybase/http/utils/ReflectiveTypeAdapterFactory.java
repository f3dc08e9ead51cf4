/*
 * Reflective adapter factory limited to the app's own classes: it wraps Gson's internal reflective
 * factory with the given naming strategy and excluder, and refuses other types so Gson's built-in
 * adapters handle them.
 */
package com.wellazo.mybase.http.utils;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.bind.JsonAdapterAnnotationTypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

/**
 * Reflective adapter for the app's own beans with the given excluder; library, collection and
 * plain types are left to Gson's own adapters.
 */
class ReflectiveTypeAdapterFactory implements TypeAdapterFactory {

    private final com.google.gson.internal.bind.ReflectiveTypeAdapterFactory delegate;

    ReflectiveTypeAdapterFactory(ConstructorConstructor constructor, FieldNamingStrategy naming, Excluder excluder) {
        // The empty list means no reflection filters, and @JsonAdapter field annotations are
        // honoured.
        delegate = new com.google.gson.internal.bind.ReflectiveTypeAdapterFactory(constructor, naming, excluder,
                new JsonAdapterAnnotationTypeAdapterFactory(constructor), Collections.emptyList());
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<?> raw = type.getRawType();
        String name = raw.getName();
        if (raw.isPrimitive() || raw.isArray() || raw.isInterface() || raw.isEnum()
                || Collection.class.isAssignableFrom(raw) || Map.class.isAssignableFrom(raw)
                || name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.")
                || name.startsWith("com.google.gson.")) {
            // Returning null tells Gson to ask the next factory; java.util.Date is refused by its
            // package and ArrayList as a Collection, while a class in com.renriria goes to the
            // delegate.
            return null;
        }
        return delegate.create(gson, type);
    }
}
