/*
 * Resolves class names to Class objects through one lazily created shared instance. Each lookup
 * checks the name-keyed map first and otherwise falls back to Class.forName.
 */
package com.dalnotro.dalnotro_commons.util.gson;

import java.util.HashMap;
import java.util.Map;

public class ClassRegistry {
    protected static ClassRegistry instance;
    protected Map<String, Class>   classes = new HashMap<String, Class>();

    public static ClassRegistry getInstance() {
        if (instance == null)
            instance = new ClassRegistry();
        return instance;
    }

    public Class loadClass(final String classname) throws ClassNotFoundException {
        // check to see if it is already stored
        Class cache = classes.get(classname);
        if (cache != null) return cache;

        // Passing false for initialize means the class's static initializers do not run just
        // because a name was looked up; this class's own loader decides which classes are visible.
        return Class.forName(classname, false, ClassRegistry.class.getClassLoader());
    }

}
