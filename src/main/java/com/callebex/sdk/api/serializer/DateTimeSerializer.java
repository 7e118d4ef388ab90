/*
 * Writes a Joda DateTime as its ISO-8601 string and reads one back with DateTime.parse.
 */
package com.callebex.sdk.api.serializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import org.joda.time.DateTime;

import java.lang.reflect.Type;

/**
 * Joda DateTime to and from its ISO-8601 text.
 */
public class DateTimeSerializer implements JsonSerializer<DateTime>, JsonDeserializer<DateTime> {

    @Override
    public JsonElement serialize(DateTime src, Type typeOfSrc, JsonSerializationContext context) {
        // DateTime.toString keeps the offset, so parsing the text gives back the same instant.
        return new JsonPrimitive(src.toString());
    }

    @Override
    public DateTime deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
        throws JsonParseException {
        try {
            return DateTime.parse(json.getAsString());
        } catch (IllegalArgumentException e) {
            // Wrapping the failure makes bad text surface as Gson's own parse error rather than as
            // an IllegalArgumentException.
            throw new JsonParseException(e);
        }
    }
}
