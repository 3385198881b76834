/*
 * Converts JSON text into untyped Java values. fromJsonNatural parses the text into a Gson tree
 * and hands the root to NaturalDeserializer through a context built by hand. The deserializer
 * picks a branch by the kind of element. For arrays and objects it sends every child back through
 * that same context, so the whole tree is converted by one recursive walk whose depth follows the
 * JSON nesting. Each call builds its own deserializer and context, so calls share no state.
 */
package com.dalnotro.dalnotro_commons.util.gson;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class GsonUtil {

    /**
     * Turns JSON text into plain Java values through NaturalDeserializer, nested values included.
     */
    public static Object fromJsonNatural(String json) {
        final NaturalDeserializer deserializer = new NaturalDeserializer();
        // Gson keeps its own adapter for Object, so this context sends nested elements back to the
        // deserializer.
        JsonDeserializationContext context = new JsonDeserializationContext() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> T deserialize(JsonElement element, Type typeOfT) {
                // The type argument is passed along but NaturalDeserializer never reads it, so
                // every nested element is converted by the same rules whatever type is asked for.
                return (T) deserializer.deserialize(element, typeOfT, this);
            }
        };
        // The root is asked for as Object: JSON null at the root gives null, a root array an
        // Object[] and a root object a HashMap.
        return context.deserialize(JsonParser.parseString(json), Object.class);
    }

    /**
     * Turns JSON into plain Java values: null, Boolean, String, Integer, Long, Double, Object[] and
     * HashMap.
     */
    private static class NaturalDeserializer implements JsonDeserializer<Object> {
        private NaturalDeserializer() {}

        private Object deserializeArray(JsonArray array, JsonDeserializationContext context) {
            // Sized from the JSON array, so an empty array gives an empty Object[], and JSON nulls
            // inside it stay as null slots.
            Object[] os = new Object[array.size()];

            // Each element goes back through the context as Object, so nested values are converted the
            // same way.
            for (int i = 0; i < os.length; ++i)
                os[i] = context.deserialize(array.get(i), Object.class);

            return os;
        }

        private Object deserializeObject(JsonObject object, JsonDeserializationContext context) {
            // A HashMap does not keep the key order of the JSON object.
            Map<String, Object> map = new HashMap<String, Object>();
            Iterator<Map.Entry<String, JsonElement>> iterator = object.entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry<String, JsonElement> entry = iterator.next();
                // A JSON null value is stored as a null entry, so the key stays present:
                // containsKey is true and get returns null.
                map.put(entry.getKey(), context.deserialize(entry.getValue(), Object.class));
            }

            return map;
        }

        private Object deserializePrimitive(JsonPrimitive primitive) {
            if (primitive.isBoolean()) return primitive.getAsBoolean();

            if (primitive.isString()) return primitive.getAsString();

            // Whole numbers that fit in an int become Integer, other whole numbers that fit in a long
            // become Long, the rest become Double: 42 and 2.0 give Integer, 3000000000 gives Long,
            // 1.5 and 1e20 give Double.
            BigDecimal decimal = primitive.getAsBigDecimal();
            try {
                // Used only as a check: it throws ArithmeticException when the value has a nonzero
                // fractional part, which skips to the Double return.
                decimal.toBigIntegerExact();
                try {
                    return decimal.intValueExact();
                } catch (ArithmeticException e) {
                    // If the value also overflows a long, this ArithmeticException is caught by
                    // the outer catch, not the inner one, so 1e20 falls through to doubleValue.
                    return decimal.longValueExact();
                }
            } catch (ArithmeticException e) {}

            // Whole values past the long range and all fractional values end here, so they can
            // lose precision, and a value beyond the double range gives Infinity.
            return decimal.doubleValue();
        }

        @Override
        public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            // JSON null becomes Java null.
            if (json.isJsonNull()) return null;

            if (json.isJsonPrimitive()) return deserializePrimitive(json.getAsJsonPrimitive());

            if (json.isJsonArray()) return deserializeArray(json.getAsJsonArray(), context);

            // Reached only for a JSON object, the one kind of element the checks above leave.
            return deserializeObject(json.getAsJsonObject(), context);
        }
    }
}
