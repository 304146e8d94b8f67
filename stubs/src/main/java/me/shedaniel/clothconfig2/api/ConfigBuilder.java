// Stand-in for Cloth Config's ConfigBuilder: builds a settings screen that holds its entries and saves
// them as its Save button does; nothing is drawn.
package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ConfigBuilder {
    private Screen parent;
    private Component title;
    private Runnable savingRunnable = () -> { };
    private final List<ConfigCategory> categories = new ArrayList<>();

    public static ConfigBuilder create() {
        return new ConfigBuilder();
    }

    public ConfigBuilder setParentScreen(Screen parent) {
        this.parent = parent;
        return this;
    }

    public ConfigBuilder setTitle(Component title) {
        this.title = title;
        return this;
    }

    public ConfigBuilder setSavingRunnable(Runnable savingRunnable) {
        this.savingRunnable = savingRunnable;
        return this;
    }

    public ConfigEntryBuilder entryBuilder() {
        return new ConfigEntryBuilder();
    }

    public ConfigCategory getOrCreateCategory(Component name) {
        for (ConfigCategory category : categories) {
            if (category.name.key.equals(name.key)) return category;
        }
        ConfigCategory category = new ConfigCategory(name);
        categories.add(category);
        return category;
    }

    public Screen build() {
        return new SettingsScreen();
    }

    public class SettingsScreen extends Screen {
        /** The entry of the config value with this name, as the player finds it by its label. */
        public ConfigEntryBuilder.Field<?> entry(String name) {
            for (ConfigCategory category : categories) {
                for (ConfigEntryBuilder.Field<?> entry : category.entries) {
                    if (entry.name.key.endsWith("." + name)) return entry;
                }
            }
            throw new IllegalArgumentException("No setting " + name);
        }

        /**
         * Save: every entry hands its value to its save consumer, then the saving runnable runs. The
         * button is disabled while a field shows an error, and then nothing is saved.
         */
        public void save() {
            for (ConfigCategory category : categories) {
                if (category.entries.stream().anyMatch(entry -> entry.error() != null)) return;
            }
            categories.forEach(category -> category.entries.forEach(ConfigEntryBuilder.Field::save));
            savingRunnable.run();
        }

        @Override
        public String toString() {
            StringBuilder text = new StringBuilder(title.getString());
            for (ConfigCategory category : categories) {
                text.append("\n [").append(category.name.getString()).append("]");
                category.entries.forEach(entry -> text.append("\n  ").append(entry));
            }
            return text.toString();
        }
    }
}
