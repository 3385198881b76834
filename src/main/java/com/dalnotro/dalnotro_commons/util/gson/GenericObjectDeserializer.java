/*
 * Gson deserializer that chooses the concrete class from a string field inside the JSON object,
 * resolves that name through ClassRegistry, and hands the same JSON back to the context to be read
 * as that class. It returns null instead of throwing when the field is missing, the name cannot be
 * loaded, or the class does not fit the requested type.
 */
package com.dalnotro.dalnotro_commons.util.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class GenericObjectDeserializer<T> implements JsonDeserializer<T> {
    protected String typeKey = "view_type";

    @Override
    public T deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonObject jsonobj = json.getAsJsonObject();
        String type;
        try {
            // A missing key makes get return null and getAsString throw; the catch turns that into
            // an empty name, so the failure is handled by the class lookup below.
            type = jsonobj.get(typeKey).getAsString();
        } catch (Exception e) {
            e.printStackTrace();
            type = "";
        }
        Class<?> klass;
        try {
            klass = ClassRegistry.getInstance().loadClass(type);
            Class<?> expected = TypeToken.get(typeOfT).getRawType();
            // The requested raw type must be a supertype of the named class, so JSON cannot
            // produce an object of an unrelated type; asking for a base type with a subclass name
            // passes.
            if (klass == null || !expected.isAssignableFrom(klass)) {
                return null;
            }
            // Uses the concrete class rather than typeOfT, so Gson reads the fields declared by
            // that class.
            return context.deserialize(json, klass);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
