package com.runtime.loader;

import java.util.HashMap;
import java.util.Map;

/**
 * The hidden-name lookup that BinaryUtils.readAssetText goes through. Its encoded class names are
 * not decoded in this project: resolveClass refuses, so only a method already in methodCache can
 * be invoked.
 */
public final class ClassResolver {

    public static final Map methodCache = new HashMap();

    private ClassResolver() {
    }

    public static Object resolveClass(int offset, char key, int length) {
        throw new IllegalStateException("Encoded class names are not decoded here");
    }
}
