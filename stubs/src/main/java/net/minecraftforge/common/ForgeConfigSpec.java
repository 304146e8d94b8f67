// Stand-in for Forge's ForgeConfigSpec: a mod's config values, kept in a TOML file by night-config.
package net.minecraftforge.common;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.ConfigSpec;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

public class ForgeConfigSpec {
    static {
        // Values and sections keep the order in which they are defined, in the spec and in the file.
        Config.setInsertionOrderPreserved(true);
    }

    private final ConfigSpec spec = new ConfigSpec();
    private final Map<List<String>, String> comments = new LinkedHashMap<>();
    private CommentedFileConfig config;

    /** Loads the file, puts the default where a value is missing, of another type or out of range, and saves it. */
    public void load(Path file) {
        file.getParent().toFile().mkdirs();
        config = CommentedFileConfig.builder(file, TomlFormat.instance()).sync().build();
        config.load();
        spec.correct(config);
        comments.forEach(config::setComment);
        config.save();
    }

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();
        private List<String> path = new ArrayList<>();
        private String comment;

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        /** The key that names the value on a settings screen; nothing here shows it. */
        public Builder translation(String key) {
            return this;
        }

        public Builder push(String name) {
            path = path(name);
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            List<String> valuePath = path(name);
            spec.spec.defineInRange(valuePath, defaultValue, min, max);
            return new DoubleValue(spec, valuePath);
        }

        public BooleanValue define(String name, boolean defaultValue) {
            List<String> valuePath = path(name);
            spec.spec.define(valuePath, defaultValue);
            return new BooleanValue(spec, valuePath);
        }

        public ForgeConfigSpec build() {
            return spec;
        }

        /** The path of name in the pushed section; the pending comment goes to it. */
        private List<String> path(String name) {
            List<String> valuePath = new ArrayList<>(path);
            valuePath.add(name);
            if (comment != null) spec.comments.put(List.copyOf(valuePath), comment);
            comment = null;
            return valuePath;
        }
    }

    public static class ConfigValue<T> {
        private final ForgeConfigSpec spec;
        private final List<String> path;

        ConfigValue(ForgeConfigSpec spec, List<String> path) {
            this.spec = spec;
            this.path = path;
        }

        public T get() {
            return spec.config.get(path);
        }

        public void set(T value) {
            spec.config.set(path, value);
        }

        /** Writes the whole file. */
        public void save() {
            spec.config.save();
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(ForgeConfigSpec spec, List<String> path) {
            super(spec, path);
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(ForgeConfigSpec spec, List<String> path) {
            super(spec, path);
        }
    }
}
