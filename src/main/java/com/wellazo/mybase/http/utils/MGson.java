/*
 * Builds a Gson instance whose String and numeric types, plain objects and collections are handled
 * by this project's own adapters and factories rather than Gson's built-in ones. newGson reads the
 * builder's private instance-creator map by reflection and gives it to ConstructorConstructor, so
 * the custom reflective and collection factories use the same creators as the builder. It also
 * registers an exclusion strategy on field names. Every call returns a new, independent Gson.
 */
package com.wellazo.mybase.http.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.bind.TypeAdapters;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.internal.ConstructorConstructor;

import java.util.Collections;
import java.util.Map;

public class MGson {
    /**
     * Must match the name of the private field inside GsonBuilder; if Gson renames it,
     * getDeclaredField throws and the custom adapters are never registered.
     */
    private static String name = "instanceCreators";
    public static Gson newGson() {
        Gson gson ;
        GsonBuilder gsonBuilder = new GsonBuilder();

        try {
            java.lang.reflect.Field field = GsonBuilder.class.getDeclaredField(name);
            field.setAccessible(true);
            Map inst;
            // Holds the builder's live map, not a copy, so both ConstructorConstructor instances
            // below share it with the builder.
            inst = (Map) field.get(gsonBuilder);

            /**
             * string类型的GsonAdapter
             */
            final TypeAdapter<String> stringTypeAdapter = GsonTools.stringTypeAdapter();
            /**
             * class类型的GsonAdapter
             */
            final TypeAdapter<Class> classTypeAdapter = TypeAdapters.CLASS;
            /**
             * int类型的GsonAdapter
             */
            final TypeAdapter<Number> intTypeAdapter = GsonTools.longAdapter(0);
            /**
             * short类型的GsonAdapter
             */
            final TypeAdapter<Number> shortTypeAdapter = GsonTools.longAdapter(1);
            /**
             * long类型的GsonAdapter
             */
            final TypeAdapter<Number> longTypeAdapter = GsonTools.longAdapter(2);
            /**
             * double类型的GsonAdapter
             */
            final TypeAdapter<Number> doubleTypeAdapter = GsonTools.longAdapter(3);
            /**
             * float类型的GsonAdapter
             */
            final TypeAdapter<Number> floatTypeAdapter = GsonTools.longAdapter(4);

            // string类型
            gsonBuilder.registerTypeAdapterFactory(TypeAdapters.newFactory(String.class, stringTypeAdapter));
            // int类型
            gsonBuilder.registerTypeAdapterFactory(TypeAdapters.newFactory(int.class, Integer.class, intTypeAdapter));
            // short类型
            gsonBuilder.registerTypeAdapterFactory(TypeAdapters.newFactory(short.class, Short.class, shortTypeAdapter));
            // long类型
            gsonBuilder.registerTypeAdapterFactory(TypeAdapters.newFactory(long.class, Long.class, longTypeAdapter));
            // double类型
            gsonBuilder.registerTypeAdapterFactory(TypeAdapters.newFactory(double.class, Double.class, doubleTypeAdapter));
            // float类型
            gsonBuilder.registerTypeAdapterFactory(TypeAdapters.newFactory(float.class, Float.class, floatTypeAdapter));

            // Gson consults factories registered through the builder before its built-in ones, so
            // this reflective factory takes over ordinary object binding.
            gsonBuilder.registerTypeAdapterFactory(new ReflectiveTypeAdapterFactory(new ConstructorConstructor(inst, true, Collections.emptyList()), FieldNamingPolicy.IDENTITY, Excluder.DEFAULT));
            gsonBuilder.registerTypeAdapterFactory(new CollectionTypeAdapterFactory(new ConstructorConstructor(inst, true, Collections.emptyList())));

            //忽略匹配的字段，大小写敏感
            gsonBuilder.setExclusionStrategies(new ExclusionStrategy() {
                @Override
                public boolean shouldSkipField(FieldAttributes attributes) {
                    // The comparison is exact and case-sensitive: a field named "message" is
                    // skipped both ways, but one named "Message" is still bound.
                    if (attributes.getName().equals("id") ||
                            attributes.getName().equals("message")) {
                        return true;
                    }
                    return false;
                }

                @Override
                public boolean shouldSkipClass(Class<?> aClass) {
                    return false;
                }
            });

        } catch (Exception e) {
            // On failure the stack trace is printed and execution continues, so the Gson created
            // below holds only the factories registered before the exception, or none at all.
            e.printStackTrace();
        }
        gson = gsonBuilder.create();
        return gson;
    }

}
