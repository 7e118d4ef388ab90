/*
 * Gson serializer that writes a MrzValue as a JSON primitive holding Integer.valueOf of its
 * getValue result.
 */
package com.renbelia.mobile.android.documentcapture.id.data.remote;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.renbelia.mobile.android.documentcapture.id.data.remote.model.MrzValue;

import java.lang.reflect.Type;

public final class MrzSerializer implements JsonSerializer<MrzValue> {
    /**
     * Injectable no-argument constructor so Dagger can create the serializer, as
     * MrzSerializer_Factory does.
     */
    @javax.inject.Inject
    public MrzSerializer() {
    }

    @Override
    public JsonElement serialize(MrzValue mrz, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(mrz != null ? Integer.valueOf(mrz.getValue()) : null);
    }

}
