// Stand-in for getActivity's GsonFactory (not served by any registry): one shared Gson, built on
// the served gson, that tolerates the loose JSON the server sends instead of failing the parse:
// numbers given as strings, "" or null for a number (-> 0), 0/1 or "true" for a boolean, numbers,
// booleans or objects where a string is expected, and a value of the wrong kind where an object
// (skipped, read as null) or a list or array (skipped, read as empty) is expected.
package com.hjq.gson.factory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class GsonFactory {
    private static final List<Class<?>> NUMBER_TYPES = Arrays.asList(int.class, Integer.class, long.class, Long.class,
            short.class, Short.class, byte.class, Byte.class, double.class, Double.class, float.class, Float.class,
            BigDecimal.class, BigInteger.class);
    private static volatile Gson sGson;

    private GsonFactory() {
    }

    public static Gson getSingletonGson() {
        if (sGson == null) {
            synchronized (GsonFactory.class) {
                if (sGson == null) {
                    sGson = new GsonBuilder().registerTypeAdapterFactory(new LenientFactory()).create();
                }
            }
        }
        return sGson;
    }

    private static final class LenientFactory implements TypeAdapterFactory {
        @SuppressWarnings("unchecked")
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            Class<? super T> raw = type.getRawType();
            if (raw == String.class) {
                return (TypeAdapter<T>) STRING;
            }
            if (raw == boolean.class || raw == Boolean.class) {
                return (TypeAdapter<T>) BOOLEAN;
            }
            if (NUMBER_TYPES.contains(raw)) {
                return (TypeAdapter<T>) new NumberAdapter(raw);
            }
            boolean list = raw.isArray() || Collection.class.isAssignableFrom(raw);
            boolean object = Map.class.isAssignableFrom(raw) || !raw.isPrimitive() && !raw.isEnum() && !raw.isInterface()
                    && !raw.getName().startsWith("java.") && !raw.getName().startsWith("android.") && !raw.getName().startsWith("com.google.gson.");
            if (!list && !object) {
                return null;
            }
            final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
            final JsonToken expected = list ? JsonToken.BEGIN_ARRAY : JsonToken.BEGIN_OBJECT;
            return new TypeAdapter<T>() {
                @Override
                public void write(JsonWriter out, T value) throws IOException {
                    delegate.write(out, value);
                }

                @Override
                public T read(JsonReader in) throws IOException {
                    JsonToken token = in.peek();
                    if (token == expected || token == JsonToken.NULL) {
                        return delegate.read(in);
                    }
                    in.skipValue();
                    return list ? delegate.fromJson("[]") : null;
                }
            };
        }
    }

    private static final TypeAdapter<String> STRING = new TypeAdapter<String>() {
        @Override
        public void write(JsonWriter out, String value) throws IOException {
            out.value(value);
        }

        @Override
        public String read(JsonReader in) throws IOException {
            switch (in.peek()) {
                case NULL:
                    in.nextNull();
                    return null;
                case BOOLEAN:
                    return Boolean.toString(in.nextBoolean());
                case BEGIN_OBJECT:
                case BEGIN_ARRAY:
                    return JsonParser.parseReader(in).toString();
                default:
                    return in.nextString();
            }
        }
    };

    private static final TypeAdapter<Boolean> BOOLEAN = new TypeAdapter<Boolean>() {
        @Override
        public void write(JsonWriter out, Boolean value) throws IOException {
            out.value(value);
        }

        @Override
        public Boolean read(JsonReader in) throws IOException {
            switch (in.peek()) {
                case BOOLEAN:
                    return in.nextBoolean();
                case NUMBER:
                    return in.nextDouble() != 0;
                case STRING:
                    String s = in.nextString().trim();
                    try {
                        return Double.parseDouble(s) != 0;
                    } catch (NumberFormatException e) {
                        return Boolean.parseBoolean(s);
                    }
                default:
                    in.skipValue();
                    return false;
            }
        }
    };

    private static final class NumberAdapter extends TypeAdapter<Number> {
        private final Class<?> type;

        NumberAdapter(Class<?> type) {
            this.type = type;
        }

        @Override
        public void write(JsonWriter out, Number value) throws IOException {
            out.value(value);
        }

        @Override
        public Number read(JsonReader in) throws IOException {
            String text;
            switch (in.peek()) {
                case NUMBER:
                case STRING:
                    text = in.nextString().trim();
                    break;
                case BOOLEAN:
                    text = in.nextBoolean() ? "1" : "0";
                    break;
                default:
                    in.skipValue();
                    text = "0";
            }
            try {
                return parse(text.isEmpty() ? "0" : text);
            } catch (NumberFormatException e) {
                return parse("0");
            }
        }

        private Number parse(String s) {
            if (type == double.class || type == Double.class) {
                return Double.parseDouble(s);
            }
            if (type == float.class || type == Float.class) {
                return Float.parseFloat(s);
            }
            BigDecimal d = new BigDecimal(s);
            if (type == long.class || type == Long.class) {
                return d.longValue();
            }
            if (type == short.class || type == Short.class) {
                return d.shortValue();
            }
            if (type == byte.class || type == Byte.class) {
                return d.byteValue();
            }
            if (type == BigDecimal.class) {
                return d;
            }
            if (type == BigInteger.class) {
                return d.toBigInteger();
            }
            return d.intValue();
        }
    }
}
