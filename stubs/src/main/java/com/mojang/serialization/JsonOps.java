// Stand-in for DataFixerUpper's JsonOps: DynamicOps reading Gson's JsonElement.
package com.mojang.serialization;

import com.google.gson.*;

/**
 * Reading only, with no compressed mode, unlike DataFixerUpper's JsonOps, which also writes.
 */
public class JsonOps implements DynamicOps<JsonElement> {
    public static final JsonOps INSTANCE = new JsonOps();

    protected JsonOps() {
    }

    @Override
    public DataResult<String> getStringValue(JsonElement input) {
        if (input instanceof JsonPrimitive p && p.isString()) return DataResult.success(p.getAsString());
        return DataResult.error(() -> "Not a string: " + input);
    }

    @Override
    public DataResult<JsonElement> get(JsonElement input, String key) {
        if (!input.isJsonObject()) return DataResult.error(() -> "Not a json object: " + input);
        JsonElement value = input.getAsJsonObject().get(key);
        return value != null ? DataResult.success(value) : DataResult.error(() -> "No key " + key + " in " + input);
    }

    @Override
    public String toString() { return "JSON"; }
}
