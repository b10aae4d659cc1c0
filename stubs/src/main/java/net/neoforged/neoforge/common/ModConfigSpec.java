// Stand-in for the host (NeoForge): a config schema of commented sections and values, loaded from
// a TOML file with NightConfig.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Loading here is the public load(Path), which reads the TOML file, resets missing, wrong-typed or
 * out-of-range values to their defaults and then saves, whereas in NeoForge a spec is registered
 * with the mod and the host loads and corrects its file.
 */
public class ModConfigSpec {
    private final List<ConfigValue<?>> values;
    private final Map<List<String>, String> sectionComments;

    private ModConfigSpec(List<ConfigValue<?>> values, Map<List<String>, String> sectionComments) {
        this.values = values;
        this.sectionComments = sectionComments;
    }

    /**
     * Reads the file, puts every value that is missing, out of its range or of the wrong type back
     * to its default, and saves the file again when it did so (so a missing file is written whole).
     */
    public void load(Path file) throws IOException {
        Files.createDirectories(file.toAbsolutePath().getParent());
        try (CommentedFileConfig config = CommentedFileConfig.builder(file, TomlFormat.instance()).sync().preserveInsertionOrder().build()) {
            config.load();
            boolean corrected = false;
            for (ConfigValue<?> value : values) {
                if (!value.valid.test(config.get(value.path))) {
                    config.set(value.path, value.defaultValue);
                    corrected = true;
                }
                config.setComment(value.path, value.comment);
                value.value = config.get(value.path);
            }
            sectionComments.forEach(config::setComment);
            if (corrected) {
                config.save();
            }
        }
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<String> comment = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final Map<List<String>, String> sectionComments = new LinkedHashMap<>();

        /** The comment is held until the next push or define, which it then belongs to. */
        public Builder comment(String... lines) {
            comment.addAll(List.of(lines));
            return this;
        }

        public Builder push(String name) {
            path.add(name);
            if (!comment.isEmpty()) {
                sectionComments.put(List.copyOf(path), takeComment());
            }
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return add(new BooleanValue(key(name), defaultValue, takeComment()));
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return add(new IntValue(key(name), defaultValue, takeComment(), min, max));
        }

        public ModConfigSpec build() {
            return new ModConfigSpec(values, sectionComments);
        }

        private List<String> key(String name) {
            List<String> key = new ArrayList<>(path);
            key.add(name);
            return key;
        }

        private String takeComment() {
            String text = String.join("\n", comment);
            comment.clear();
            return text;
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            return value;
        }
    }

    public static class ConfigValue<T> {
        private final List<String> path;
        private final T defaultValue;
        private final String comment;
        private final Predicate<Object> valid;
        private Object value;

        ConfigValue(List<String> path, T defaultValue, String comment, Predicate<Object> valid) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.comment = comment;
            this.valid = valid;
        }

        @SuppressWarnings("unchecked")
        public T get() {
            if (value == null) {
                throw new IllegalStateException("Config value " + String.join(".", path) + " read before its config was loaded");
            }
            return (T) value;
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(List<String> path, int defaultValue, String comment, int min, int max) {
            super(path, defaultValue, comment, v -> v instanceof Integer i && i >= min && i <= max);
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, boolean defaultValue, String comment) {
            super(path, defaultValue, comment, v -> v instanceof Boolean);
        }
    }
}
