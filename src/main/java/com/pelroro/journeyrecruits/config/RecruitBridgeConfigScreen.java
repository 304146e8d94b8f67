/*
 * Builds a Cloth Config screen for the three label settings in RecruitBridgeConfig.CLIENT. Each
 * entry opens with the current config value. When the screen is saved, each entry's save consumer
 * writes its edited value back into its config value, and the saving runnable then persists all
 * three.
 */
package com.pelroro.journeyrecruits.config;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * GUI настроек через Cloth Config (отображение названий государств на карте).
 */
public class RecruitBridgeConfigScreen {

    /**
     * A new screen is built on each call, so the entries always start from the config values as
     * they are at that moment.
     */
    public static Screen build(Screen parent) {
        ConfigBuilder builder = ConfigBuilder.create()
                .setParentScreen(parent)
                .setTitle(Component.translatable("config.journeyrecruits.title"))
                .setSavingRunnable(RecruitBridgeConfigScreen::save);

        ConfigEntryBuilder entryBuilder = builder.entryBuilder();

        ConfigCategory labels = builder.getOrCreateCategory(Component.translatable("config.journeyrecruits.category.labels"));
        // The min and max here bound what the field accepts on screen, and they match the range
        // that the spec itself enforces for this value.
        labels.addEntry(entryBuilder.startDoubleField(Component.translatable("config.journeyrecruits.nameShowMaxZoom"), RecruitBridgeConfig.CLIENT.nameShowMaxZoom.get())
                .setDefaultValue(2.0)
                .setMin(0.5)
                .setMax(10.0)
                .setTooltip(Component.translatable("config.journeyrecruits.nameShowMaxZoom.tooltip"))
                .setSaveConsumer(RecruitBridgeConfig.CLIENT.nameShowMaxZoom::set)
                .build());
        labels.addEntry(entryBuilder.startDoubleField(Component.translatable("config.journeyrecruits.labelFontScale"), RecruitBridgeConfig.CLIENT.labelFontScale.get())
                .setDefaultValue(3.0)
                .setMin(0.5)
                .setMax(8.0)
                .setTooltip(Component.translatable("config.journeyrecruits.labelFontScale.tooltip"))
                .setSaveConsumer(RecruitBridgeConfig.CLIENT.labelFontScale::set)
                .build());
        labels.addEntry(entryBuilder.startBooleanToggle(Component.translatable("config.journeyrecruits.showLabelOnMinimap"), RecruitBridgeConfig.CLIENT.showLabelOnMinimap.get())
                .setDefaultValue(true)
                .setTooltip(Component.translatable("config.journeyrecruits.showLabelOnMinimap.tooltip"))
                .setSaveConsumer(RecruitBridgeConfig.CLIENT.showLabelOnMinimap::set)
                .build());

        return builder.build();
    }

    /**
     * Runs after the save consumers have set the values in memory; each save() call then writes
     * its value to the config file.
     */
    public static void save() {
        RecruitBridgeConfig.CLIENT.nameShowMaxZoom.save();
        RecruitBridgeConfig.CLIENT.labelFontScale.save();
        RecruitBridgeConfig.CLIENT.showLabelOnMinimap.save();
    }
}
