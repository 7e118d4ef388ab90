/*
 * Wraps every type's adapter so that reading first parses a tree and unwraps a "data" member;
 * writing is left to the wrapped adapter unchanged.
 */
package com.callebex.sdk.api.serializer;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Unwraps the API's envelope: an object with a "data" member is read as that member.
 */
public class ItemTypeAdapterFactory implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // The delegate skips this factory, so the wrapper never wraps itself.
        final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
        final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);

        return new TypeAdapter<T>() {

            @Override
            public void write(JsonWriter out, T value) throws IOException {
                delegate.write(out, value);
            }

            @Override
            public T read(JsonReader in) throws IOException {
                JsonElement element = elementAdapter.read(in);
                // Example: {"data":{"id":5}} is read as {"id":5}. Because create wraps every type,
                // this also unwraps nested objects that have a data member. Only one level is
                // removed.
                if (element.isJsonObject() && element.getAsJsonObject().has("data")) {
                    element = element.getAsJsonObject().get("data");
                }
                return delegate.fromJsonTree(element);
            }
        }.nullSafe();
    }
}
