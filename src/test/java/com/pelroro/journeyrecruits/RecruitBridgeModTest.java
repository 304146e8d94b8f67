/*
 * Checks that loading the mod registers its client config with the same spec and file name on
 * either side, and offers a settings-screen factory only when the side is the client.
 */
package com.pelroro.journeyrecruits;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.pelroro.journeyrecruits.config.RecruitBridgeConfig;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.fml.ModContainer;
import net.minecraftforge.fml.config.ModConfig;

class RecruitBridgeModTest {
    @Test
    void registersTheClientConfigAndOnTheClientOnlyTheSettingsScreen() {
        List<ModConfig> config = List.of(new ModConfig(ModConfig.Type.CLIENT, RecruitBridgeConfig.CLIENT_SPEC, "journeyrecruits-client.toml"));
        ModContainer client = Example.load(Dist.CLIENT);
        assertEquals(config, client.configs);
        assertTrue(client.getCustomExtension(ConfigScreenHandler.ConfigScreenFactory.class).isPresent());

        // A second load gets a new container, so nothing carries over from the client load.
        ModContainer server = Example.load(Dist.DEDICATED_SERVER);
        assertEquals(config, server.configs);
        assertTrue(server.getCustomExtension(ConfigScreenHandler.ConfigScreenFactory.class).isEmpty());
    }
}
