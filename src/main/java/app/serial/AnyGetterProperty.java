/*
 * Writes the extra properties that an any-getter member yields: it reads the member's value from
 * the object being serialized, checks that it is a Map, and writes it through the configured
 * serializer. When that serializer is a MapValueSerializer, the map's entries are written directly
 * instead of the whole map. resolveContextual keeps this choice in step after it replaces the
 * serializer.
 */
package app.serial;

import introspect.MemberAccessor;
import mapping.MappingConfig;
import mapping.MappingFeature;
import mapping.SerialProperty;
import mapping.SerializationContext;
import mapping.ValueSerializer;
import output.OutputGenerator;

import java.util.Map;

import maps.MapValueSerializer;

public class AnyGetterProperty {

    protected final MemberAccessor introspector;
    protected final SerialProperty config;
    protected ValueSerializer serializer;
    protected MapValueSerializer mapSerializer;

    public AnyGetterProperty(SerialProperty config, MemberAccessor introspector,
                                 ValueSerializer ser)
        {
            this.introspector = introspector;
            this.config = config;
            serializer = ser;
            // Caching the map-specific view here lets writeAnyGetter pick the entries path without
            // a type check on each call.
            if (ser instanceof MapValueSerializer) {
                mapSerializer = (MapValueSerializer) ser;
            }
        }

        public void applyAccessOverrides(MappingConfig prop)
        {
            introspector.overrideAccess(prop.isEnabled(MappingFeature.OVERRIDE_PUBLIC_ACCESS_MODIFIERS));
        }

        public void writeAnyGetter(Object value, OutputGenerator g, SerializationContext provider)
        {
            Object map = introspector.getValue(value);
            // nothing is written for a null map
            if (map == null) {
                return;
            }
            // A non-Map value is handed to the context as an invalid definition, naming the member
            // and the class it actually returned.
            if (!(map instanceof Map<?,?>)) {
                provider.reportInvalidDefinition(config.getType(),
                        String.format("Value returned by 'any-getter' %s() not java.util.Map but %s",
                                introspector.getName(), map.getClass().getName()));
            }
            if (mapSerializer != null) {
                mapSerializer.serializeEntries((Map<?,?>) map, g, provider);
                return;
            }
            serializer.serialize(map, g, provider);
        }

        public void resolveContextual(SerializationContext provider)
        {
            // only a context-aware serializer gets resolved
            if (serializer instanceof ContextAwareSerializer) {
                serializer = provider.contextualize(serializer, config);
                // The contextualized serializer may be a new object, so the map view is derived
                // again from it.
                if (serializer instanceof MapValueSerializer) {
                    mapSerializer = (MapValueSerializer) serializer;
                }
            }
        }
}
