/*
 * Bootstraps the mod and periodically feeds Recruits' client-side claim list into JMPlugin. The
 * constructor registers the client config file and, on the client, a config screen factory. The
 * nested ClientEvents class counts client ticks and, every UPDATE_INTERVAL ticks, reads the claims
 * from Recruits' ClientManager through reflection and passes them to
 * JMPlugin.INSTANCE.updateClaims. The reflected field is resolved once and cached in static state.
 */
package com.pelroro.journeyrecruits;

import com.pelroro.journeyrecruits.config.RecruitBridgeConfig;
import com.pelroro.journeyrecruits.config.RecruitBridgeConfigScreen;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.List;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(RecruitBridgeMod.MOD_ID)
public class RecruitBridgeMod {
    public static final String MOD_ID = "journeyrecruits";
    public static final Logger LOGGER = LogManager.getLogger("RecruitBridge");

    public RecruitBridgeMod() {
        ModLoadingContext.get().registerConfig(
                ModConfig.Type.CLIENT,
                RecruitBridgeConfig.CLIENT_SPEC,
                "journeyrecruits-client.toml"
        );

        // The screen factory refers to client-side classes, so it is registered only when running
        // on the physical client.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            ModLoadingContext.get().getActiveContainer().registerExtensionPoint(
                    ConfigScreenHandler.ConfigScreenFactory.class,
                    () -> new ConfigScreenHandler.ConfigScreenFactory((mc, parent) -> RecruitBridgeConfigScreen.build(parent))
            );
        }
    }

    @Mod.EventBusSubscriber(modid = MOD_ID, value = Dist.CLIENT)
    public static class ClientEvents {
        /**
         * tick, claimsField and reflectionFailed are static, so they are shared by every tick
         * event for the whole session.
         */
        private static int tick = 0;
        private static Field claimsField = null;
        private static boolean reflectionFailed = false;

        /**
         * 200 ticks is about ten seconds at Minecraft's normal 20 ticks per second.
         */
        private static final int UPDATE_INTERVAL = 200;

        @SubscribeEvent
        public static void onClientTick(TickEvent.ClientTickEvent event) {
            // ClientTickEvent fires in both the START and END phases; keeping only END counts each
            // tick once.
            if (event.phase != TickEvent.Phase.END) return;
            // Because of the pre-increment, the update runs on the 200th tick and the counter then
            // restarts from 0.
            if (++tick < UPDATE_INTERVAL) return;
            tick = 0;

            JMPlugin plugin = JMPlugin.INSTANCE;
            if (plugin != null && plugin.isReady()) {
                plugin.updateClaims(getClaimsFromRecruits());
            }
        }

        private static List<?> getClaimsFromRecruits() {
            // Once the lookup or read has failed, every later call returns an empty list, which
            // makes updateClaims clear the map overlays at each interval.
            if (reflectionFailed) return Collections.emptyList();

            try {
                if (claimsField == null) {
                    // Lookup order is a field named claims, then one named clientClaims, then the
                    // first static field whose type is a List.
                    Class<?> clientManagerClass = Class.forName("com.talhanation.recruits.client.ClientManager");

                    try { claimsField = clientManagerClass.getDeclaredField("claims"); }
                    catch (NoSuchFieldException e) {
                        try { claimsField = clientManagerClass.getDeclaredField("clientClaims"); }
                        catch (NoSuchFieldException e2) {}
                    }

                    if (claimsField == null) {
                        for (Field f : clientManagerClass.getDeclaredFields()) {
                            if (Modifier.isStatic(f.getModifiers()) && List.class.isAssignableFrom(f.getType())) {
                                claimsField = f;
                                LOGGER.info("[RecruitBridge] Found candidate field: " + f.getName());
                                break;
                            }
                        }
                    }

                    if (claimsField == null) {
                        LOGGER.error("[RecruitBridge] Could not find claims list in ClientManager!");
                        reflectionFailed = true;
                        return Collections.emptyList();
                    }

                    claimsField.setAccessible(true);
                    LOGGER.info("[RecruitBridge] Hooked into Recruits claims field successfully!");
                }

                // get(null) reads a static field; a value that is not a List yields an empty list.
                Object obj = claimsField.get(null);
                if (obj instanceof List) return (List<?>) obj;
            } catch (Exception e) {
                LOGGER.error("[RecruitBridge] Error fetching claims", e);
                // Any exception here, including a failed class lookup, disables further attempts
                // for the rest of the session.
                reflectionFailed = true;
            }
            return Collections.emptyList();
        }
    }
}
