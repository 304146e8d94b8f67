/*
 * Checks the client config file and the Cloth Config screen together: the file written on first
 * load, the values the screen shows and saves, what a reload keeps, and how an out-of-range value
 * in the file is handled. The file is shared state on disk, kept between tests and read again by
 * each Example.load.
 */
package com.pelroro.journeyrecruits;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.pelroro.journeyrecruits.config.RecruitBridgeConfig;

import net.minecraftforge.api.distmarker.Dist;

class SettingsTest {
    /**
     * Relative, so it resolves against the directory the tests run in.
     */
    static final Path FILE = Path.of("config/journeyrecruits-client.toml");
    static final RecruitBridgeConfig.Client CLIENT = RecruitBridgeConfig.CLIENT;

    static List<Object> values() {
        return List.of(CLIENT.nameShowMaxZoom.get(), CLIENT.labelFontScale.get(), CLIENT.showLabelOnMinimap.get());
    }

    @Test
    void firstLoadWritesTheDefaultsUnderLabels() throws Exception {
        Files.deleteIfExists(FILE);
        Example.load(Dist.CLIENT);
        String file = Files.readString(FILE);
        // TOML comments are stripped first, so only the section header and the three values, in
        // order, are matched.
        assertTrue(file.replaceAll("\\s*#.*", "").matches(
                "\\s*\\[labels]\\s+nameShowMaxZoom = 2.0\\s+labelFontScale = 3.0\\s+showLabelOnMinimap = true\\s*"), file);
    }

    @Test
    void screenShowsCurrentValuesAndSaveWritesTheNewOnes() {
        Example.load(Dist.CLIENT);
        Example.applySettings(List.of("nameShowMaxZoom=2.0", "labelFontScale=3.0", "showLabelOnMinimap=true"));
        String shown = Example.openSettings().toString();
        // A key left in the text means a label or tooltip was missing from the language file.
        assertFalse(shown.contains("config.journeyrecruits"), shown);
        assertTrue(shown.contains(": 2.0 (default 2.0) - ") && shown.contains(": 3.0 (default 3.0) - ")
                && shown.contains(": true (default true) - "), shown);

        Example.applySettings(List.of("nameShowMaxZoom=4.5", "labelFontScale=1.5", "showLabelOnMinimap=false"));
        assertEquals(1.5, CLIENT.labelFontScale.get());
        Example.load(Dist.CLIENT);
        assertEquals(List.of(4.5, 1.5, false), values());

        // Both values are out of range, so the screen shows an error, Save does nothing and the
        // reload still gives the earlier values.
        Example.applySettings(List.of("nameShowMaxZoom=0", "labelFontScale=100"));
        Example.load(Dist.CLIENT);
        assertEquals(List.of(4.5, 1.5, false), values());
    }

    @Test
    void loadPutsTheDefaultInPlaceOfAValueOutOfRange() throws Exception {
        Files.writeString(FILE, "[labels]\nnameShowMaxZoom = 50.0\nlabelFontScale = 1.5\n");
        Example.load(Dist.CLIENT);
        assertEquals(List.of(2.0, 1.5, true), values());
        assertTrue(Files.readString(FILE).contains("nameShowMaxZoom = 2.0"));
    }
}
