package com.pelroro.journeyrecruits;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import com.talhanation.recruits.client.ClientManager;
import com.talhanation.recruits.world.Claim;
import com.talhanation.recruits.world.Faction;

import journeymap.client.api.ClientAPI;
import me.shedaniel.clothconfig2.api.ConfigBuilder;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModContainer;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLEnvironment;

/**
 * The host's part, done as Forge, Minecraft, JourneyMap and Recruits do it, to try the mod without the game.
 * Arguments: {@code <claims file>... [name=value ...]}; a claims file holds one claim a line,
 * {@code factionId;faction name;colour byte;claim name;x,z x,z ...} (an empty faction id: no faction).
 */
public class Example {
    public static void main(String[] args) throws Exception {
        load(Dist.CLIENT);
        List<String> settings = Arrays.stream(args).filter(arg -> arg.contains("=")).toList();
        if (!settings.isEmpty()) applySettings(settings);

        ClientAPI api = new ClientAPI();
        new JMPlugin().initialize(api);
        enterLevel();
        for (String file : args) {
            if (file.contains("=")) continue;
            ClientManager.claims = readClaims(Files.readAllLines(Path.of(file)));
            tick(TickEvent.Phase.END, 200);
            System.out.println(file + ": " + api.overlays.size() + " overlays");
            api.overlays.values().forEach(overlay -> System.out.println("  " + overlay));
        }
    }

    /** Forge: sets the side, then constructs the mod in a new container. */
    static ModContainer load(Dist dist) {
        FMLEnvironment.dist = dist;
        ModLoadingContext.get().activeContainer = new ModContainer();
        new RecruitBridgeMod();
        return ModLoadingContext.get().activeContainer;
    }

    /** Minecraft: the mods list opens the mod's settings screen through the factory it registered. */
    static ConfigBuilder.SettingsScreen openSettings() {
        return (ConfigBuilder.SettingsScreen) ModLoadingContext.get().activeContainer
                .getCustomExtension(ConfigScreenHandler.ConfigScreenFactory.class).orElseThrow()
                .screenFunction().apply(Minecraft.getInstance(), null);
    }

    /** The player: types each name=value into its field, presses Save, and sees the screen. */
    static void applySettings(List<String> settings) {
        ConfigBuilder.SettingsScreen screen = openSettings();
        for (String setting : settings) {
            String[] nameValue = setting.split("=", 2);
            screen.entry(nameValue[0]).type(nameValue[1]);
        }
        screen.save();
        System.out.println(screen);
    }

    static void enterLevel() {
        Minecraft.getInstance().level = new Level(new ResourceKey<>(new ResourceLocation("minecraft", "overworld")));
    }

    /** Recruits: the claims that the server sent, one line each. */
    static List<Claim> readClaims(List<String> lines) {
        List<Claim> claims = new ArrayList<>();
        for (String line : lines) {
            if (line.isBlank() || line.startsWith("#")) continue;
            String[] fields = line.split(";", 5);
            List<ChunkPos> chunks = new ArrayList<>();
            for (String chunk : fields[4].trim().split("\\s+")) {
                if (chunk.isEmpty()) continue;
                String[] xz = chunk.split(",");
                chunks.add(new ChunkPos(Integer.parseInt(xz[0]), Integer.parseInt(xz[1])));
            }
            Faction faction = fields[0].isEmpty() ? null : new Faction(fields[0], fields[1], Byte.parseByte(fields[2]));
            claims.add(new Claim(UUID.randomUUID(), fields[3], chunks, faction));
        }
        return claims;
    }

    /** Forge's bus: posts client ticks to the mod's subscribers for this side. */
    static void tick(TickEvent.Phase phase, int count) throws Exception {
        for (Class<?> type : RecruitBridgeMod.class.getDeclaredClasses()) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber == null || !Arrays.asList(subscriber.value()).contains(FMLEnvironment.dist)) continue;
            for (Method method : type.getMethods()) {
                if (!method.isAnnotationPresent(SubscribeEvent.class)
                        || method.getParameterTypes()[0] != TickEvent.ClientTickEvent.class) continue;
                for (int i = 0; i < count; i++) method.invoke(null, new TickEvent.ClientTickEvent(phase));
            }
        }
    }
}
