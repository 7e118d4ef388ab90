package com.solraria.kaas.core.repository.entity;

/**
 * The kind of box a virtual key's shared device is, as the middleware names it in
 * {@code shared_device_module_type}.
 */
public enum ModuleType {
    RCK,
    RCK_2,
    RABBIT,
    SAE,
    MOUSE;

    /**
     * The middleware's text, case-insensitive; null or unknown text gives null.
     */
    public static ModuleType fromString(String moduleType) {
        if (moduleType == null) {
            return null;
        }
        for (ModuleType type : values()) {
            if (type.name().equalsIgnoreCase(moduleType)) {
                return type;
            }
        }
        return null;
    }
}
