/*
 * Tolerant Gson adapters: strings read JSON null as "" and booleans as their text, and numbers
 * read null, blank or unparseable values as 0, parsing through a double and narrowing to the
 * requested kind.
 */
package com.wellazo.mybase.http.utils;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Lenient Gson adapters used by MGson: a null string reads as "", a missing or bad number as 0.
 */
public class GsonTools {

    public static TypeAdapter<String> stringTypeAdapter() {
        return new TypeAdapter<String>() {
            @Override
            public void write(JsonWriter out, String value) throws IOException {
                if (value == null) {
                    out.nullValue();
                } else {
                    out.value(value);
                }
            }

            @Override
            public String read(JsonReader in) throws IOException {
                JsonToken token = in.peek();
                if (token == JsonToken.NULL) {
                    in.nextNull();
                    return "";
                }
                if (token == JsonToken.BOOLEAN) {
                    // Without this step, nextString would throw on a boolean token; true becomes
                    // "true".
                    return Boolean.toString(in.nextBoolean());
                }
                return in.nextString();
            }
        };
    }

    /**
     * @param kind 0 int, 1 short, 2 long, 3 double, 4 float
     */
    public static TypeAdapter<Number> longAdapter(final int kind) {
        return new TypeAdapter<Number>() {
            @Override
            public void write(JsonWriter out, Number value) throws IOException {
                // Writes the number as given, including null.
                out.value(value);
            }

            @Override
            public Number read(JsonReader in) throws IOException {
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    return convert(0);
                }
                // nextString also accepts a numeric token and gives its text; other tokens, such
                // as objects, throw.
                String text = in.nextString();
                try {
                    if (text == null || text.trim().isEmpty()) {
                        return convert(0);
                    }
                    // Example: "12.7" gives 12 for int and long and 12.7 for double and float,
                    // while "abc" gives 0.
                    return convert(Double.parseDouble(text.trim()));
                } catch (NumberFormatException e) {
                    return convert(0);
                }
            }

            private Number convert(double value) {
                switch (kind) {
                    case 0:
                        // Narrowing from double saturates for int and long, but short goes through
                        // int and wraps, so 40000 reads as -25536.
                        return (int) value;
                    case 1:
                        return (short) value;
                    case 2:
                        return (long) value;
                    case 4:
                        return (float) value;
                    default:
                        // Kind 3 and any unknown kind return the double unchanged.
                        return value;
                }
            }
        };
    }
}
