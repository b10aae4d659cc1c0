// Stand-in for the host (Minecraft): a registry of entries by id.
package net.minecraft.core;

import net.minecraft.resources.ResourceLocation;

import java.util.LinkedHashMap;
import java.util.Map;

public class Registry<T> {
    private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();

    public T register(ResourceLocation key, T value) {
        entries.put(key, value);
        return value;
    }

    public T get(ResourceLocation key) {
        return entries.get(key);
    }

    /** Gives null for a value that was never registered. */
    public ResourceLocation getKey(T value) {
        for (Map.Entry<ResourceLocation, T> entry : entries.entrySet()) {
            if (entry.getValue() == value) {
                return entry.getKey();
            }
        }
        return null;
    }
}
