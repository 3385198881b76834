/*
 * Checks two Gson helpers. fromJsonNatural is run on one JSON text that holds every kind of value,
 * nested arrays and objects included. GenericObjectDeserializer, registered for Shape, builds the
 * subclass named by a view_type key.
 */
package com.dalnotro.dalnotro_commons.util.gson;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

public class GsonTest {

    @Test
    public void naturalGivesPlainJavaValuesNestedOnesToo() {
        Map<?, ?> map = (Map<?, ?>) GsonUtil.fromJsonNatural("{\"none\":null, \"yes\":true, \"text\":\"a\","
                + " \"int\":42, \"whole\":2.0, \"long\":3000000000, \"double\":1.5,"
                + " \"list\":[7, [\"b\", 4000000000], {\"k\":false, \"d\":0.5}]}");
        assertTrue(map instanceof HashMap);
        // containsKey tells a stored null apart from a missing key, which get alone cannot.
        assertTrue(map.containsKey("none"));
        assertNull(map.get("none"));
        assertEquals(Boolean.TRUE, map.get("yes"));
        assertEquals("a", map.get("text"));
        assertEquals(Integer.valueOf(42), map.get("int"));
        // 2.0 has no fractional part, so it comes back as Integer 2, not Double.
        assertEquals(Integer.valueOf(2), map.get("whole"));
        assertEquals(Long.valueOf(3000000000L), map.get("long"));
        assertEquals(Double.valueOf(1.5), map.get("double"));
        Object[] list = (Object[]) map.get("list");
        assertEquals(Integer.valueOf(7), list[0]);
        assertArrayEquals(new Object[] { "b", 4000000000L }, (Object[]) list[1]);
        // list[2] is a HashMap; Map equality compares entries, so it equals the Map.of value.
        assertEquals(Map.of("k", false, "d", 0.5), list[2]);
    }

    /**
     * Static nested classes, so Gson can create them without an enclosing GsonTest.
     */
    static class Shape {
        String name;
    }

    static class Circle extends Shape {
        int radius;
    }

    static class Other {
    }

    @Test
    public void genericDeserializerBuildsTheNamedSubclassOrGivesNull() {
        Gson gson = new GsonBuilder().registerTypeAdapter(Shape.class, new GenericObjectDeserializer<Shape>())
                .create();
        Shape shape = gson.fromJson("{\"view_type\":\"" + Circle.class.getName()
                + "\", \"name\":\"sun\", \"radius\":3}", Shape.class);
        assertEquals("sun", shape.name);
        assertEquals(3, ((Circle) shape).radius);

        // Null comes back when the named class is not a Shape, when no such class exists, or when
        // the view_type key is missing.
        assertNull(gson.fromJson("{\"view_type\":\"" + Other.class.getName() + "\"}", Shape.class));
        assertNull(gson.fromJson("{\"view_type\":\"no.such.Shape\"}", Shape.class));
        assertNull(gson.fromJson("{\"name\":\"sun\"}", Shape.class));
    }
}
