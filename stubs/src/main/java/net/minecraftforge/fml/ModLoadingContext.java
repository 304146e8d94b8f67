// Stand-in for Forge's ModLoadingContext: the mod being loaded, which the host sets.
package net.minecraftforge.fml;

import java.nio.file.Path;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext CONTEXT = new ModLoadingContext();

    public ModContainer activeContainer = new ModContainer();

    public static ModLoadingContext get() {
        return CONTEXT;
    }

    public ModContainer getActiveContainer() {
        return activeContainer;
    }

    /** Registers the config and loads it from config/fileName under the game directory, the working one. */
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec, String fileName) {
        activeContainer.configs.add(new ModConfig(type, spec, fileName));
        spec.load(Path.of("config", fileName));
    }
}
