/*
 * Reads a list of keys whether the JSON holds an array or a single object, and hands each element
 * back to Gson to map as a RestKey.
 */
package com.callebex.sdk.api.serializer;

import com.callebex.sdk.api.dto.rest.RestKey;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * A list of RestKey: a JSON array, or a single object taken as a list of one.
 */
public class RestKeySerializer implements JsonDeserializer<List<RestKey>> {

    @Override
    public List<RestKey> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
        throws JsonParseException {
        List<RestKey> out = new ArrayList<>();
        JsonArray items;
        if (json.isJsonArray()) {
            items = json.getAsJsonArray();
        } else {
            // A lone object is wrapped in a one-element array, so {"id":1} gives a list of one; an
            // empty array gives an empty list.
            items = new JsonArray();
            items.add(json);
        }
        for (JsonElement item : items) {
            // The context applies the Gson instance's own mapping for RestKey, including any
            // adapters registered for its fields.
            out.add(context.<RestKey>deserialize(item, RestKey.class));
        }
        return out;
    }
}
