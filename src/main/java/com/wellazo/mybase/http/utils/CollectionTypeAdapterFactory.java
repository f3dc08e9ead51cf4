/*
 * Package-private wrapper around Gson's collection adapter factory that takes a
 * ConstructorConstructor, so collections are instantiated by the same constructor set the
 * reflective factory uses; for non-collection types it returns null and Gson tries the next
 * factory.
 */
package com.wellazo.mybase.http.utils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.reflect.TypeToken;

/**
 * Collection adapter built on the same constructor set as MGson's reflective adapter.
 */
class CollectionTypeAdapterFactory implements TypeAdapterFactory {

    private final com.google.gson.internal.bind.CollectionTypeAdapterFactory delegate;

    CollectionTypeAdapterFactory(ConstructorConstructor constructor) {
        delegate = new com.google.gson.internal.bind.CollectionTypeAdapterFactory(constructor);
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        return delegate.create(gson, type);
    }
}
