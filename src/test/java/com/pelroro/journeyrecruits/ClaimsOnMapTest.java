/*
 * Checks how JMPlugin turns Recruits claims into JourneyMap overlays, run through the Example host
 * and the printing stubs. Before each test the mod loads on the client side, three label settings
 * are saved through its settings screen, a plugin is initialised on this ClientAPI and the
 * overworld is entered. sync swaps the claims and posts 200 end ticks, and overlays are compared
 * as printed text.
 */
package com.pelroro.journeyrecruits;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.talhanation.recruits.client.ClientManager;

import journeymap.client.api.ClientAPI;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent.Phase;

class ClaimsOnMapTest {
    final ClientAPI api = new ClientAPI();

    @BeforeEach
    void start() {
        Example.load(Dist.CLIENT);
        Example.applySettings(List.of("nameShowMaxZoom=4.6", "labelFontScale=1.5", "showLabelOnMinimap=true"));
        new JMPlugin().initialize(api);
        Example.enterLevel();
    }

    void sync(String... claims) throws Exception {
        ClientManager.claims = Example.readClaims(List.of(claims));
        // 200 end ticks are enough for one read, as the first test shows.
        Example.tick(Phase.END, 200);
    }

    String shown(String id) {
        return api.overlays.get(id).toString();
    }

    @Test
    void readsClaimsOnEveryTwoHundredthEndTickOnceInitialised() throws Exception {
        ClientManager.claims = Example.readClaims(List.of("a;A;1;One;0,0"));
        // With no plugin instance, ticks must pass without error and draw nothing.
        JMPlugin.INSTANCE = null;
        assertDoesNotThrow(() -> Example.tick(Phase.END, 200));
        new JMPlugin().initialize(api);
        // Start-phase ticks are not counted, and 199 end ticks still draw nothing; the next one
        // does.
        Example.tick(Phase.START, 200);
        Example.tick(Phase.END, 199);
        assertTrue(api.overlays.isEmpty());
        Example.tick(Phase.END, 1);
        assertEquals(Set.of("cl_a_0", "lbl_a"), api.overlays.keySet());
    }

    @Test
    void drawsEachChunkInItsClaimAndOneLabelAtTheFactionsMiddle() throws Exception {
        sync("n;Northmen;5;Keep;2,-3 -1,0", "n;Other name;7;Farm;0,0");
        // Chunk (2,-3) spans x 32..48 and z -48..-32, drawn at y 70 with fill opacity 0.4 and no
        // stroke.
        assertEquals("cl_n_0 \"Keep\" in minecraft:overworld: fill #337B9A at 0.4, stroke 0.0 at 0.0, "
                + "corners (32,70,-48) (48,70,-48) (48,70,-32) (32,70,-32)", shown("cl_n_0"));
        assertTrue(shown("cl_n_1").startsWith("cl_n_1 \"Keep\" in minecraft:overworld: fill #337B9A"));
        assertTrue(shown("cl_n_2").endsWith("corners (0,70,0) (16,70,0) (16,70,16) (0,70,16)"));
        assertTrue(shown("cl_n_2").startsWith("cl_n_2 \"Farm\" in minecraft:overworld: fill #337B9A"));
        // The label takes the first claim's faction name in upper case and sits at the mean of the
        // chunk centres: x (40-8+8)/3 = 13, z (-40+8+8)/3 = -8, at y 100; the 4.6 zoom setting
        // shows as 5.
        assertTrue(shown("lbl_n").matches("lbl_n \"NORTHMEN\" in minecraft:overworld: at \\(13,100,-8\\), icon .* #337B9A .*"
                + ", text #FFFFFF x1.5 up to zoom 5, minimap true"), shown("lbl_n"));
    }

    @Test
    void fallsBackToTheIdsColourSkipsEmptyClaimsAndKeepsLabelsOffTheMinimap() throws Exception {
        Example.applySettings(List.of("showLabelOnMinimap=false"));
        // A claim with an empty faction id has no faction, and a claim with no chunks draws
        // nothing, not even a label.
        sync("b;B;25;Camp;1,1", ";;0;Nobody's;2,2", "c;C;3;Nothing;");
        assertEquals(Set.of("cl_b_0", "lbl_b"), api.overlays.keySet());
        // Colour 25 is expected to take one of four fallback colours, picked by the faction id's
        // hash.
        int fallback = new int[] {0xFF4444, 0x44FF44, 0x4488FF, 0xFFFF44}[Math.abs("b".hashCode()) % 4];
        assertTrue(shown("cl_b_0").contains(String.format("fill #%06X at 0.4", fallback)), shown("cl_b_0"));
        assertTrue(shown("lbl_b").endsWith("minimap false"), shown("lbl_b"));
    }

    @Test
    void redrawLeavesNoneOfADroppedClaimAndNoClaimsClearTheMap() throws Exception {
        sync("a;A;1;One;0,0", "b;B;2;Two;1,1 1,2");
        sync("a;A;1;One;0,0");
        assertEquals(Set.of("cl_a_0", "lbl_a"), api.overlays.keySet());
        sync();
        assertTrue(api.overlays.isEmpty());
    }
}
