/*
 * Draws Recruits faction claims on the JourneyMap client map. JourneyMap finds the plugin through
 * the @ClientPlugin annotation and passes it the API in initialize. updateClaims then receives a
 * raw list of claim objects and reads them only through reflection. Each refresh clears everything
 * shown under the mod id, groups claimed chunks by faction id, draws one translucent square per
 * chunk titled with its claim's name, and places one labelled marker at each faction's average
 * chunk centre. Reflected methods and faction colours are cached in fields.
 */
package com.pelroro.journeyrecruits;

import com.pelroro.journeyrecruits.config.RecruitBridgeConfig;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import journeymap.client.api.ClientPlugin;
import journeymap.client.api.IClientAPI;
import journeymap.client.api.IClientPlugin;
import journeymap.client.api.display.MarkerOverlay;
import journeymap.client.api.display.PolygonOverlay;
import journeymap.client.api.event.ClientEvent;
import journeymap.client.api.model.MapImage;
import journeymap.client.api.model.MapPolygon;
import journeymap.client.api.model.ShapeProperties;
import journeymap.client.api.model.TextProperties;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;

import org.apache.logging.log4j.Logger;

@ClientPlugin
public class JMPlugin implements IClientPlugin {

    private static final String MOD_ID = RecruitBridgeMod.MOD_ID;
    /**
     * Set in initialize and read by the client tick handler to reach the plugin, so it stays null
     * until JourneyMap has initialized this plugin.
     */
    static JMPlugin INSTANCE;
    private IClientAPI api;
    private final Logger logger = RecruitBridgeMod.LOGGER;

    // Кэш Рефлексии
    private Method mGetUUID, mGetName, mGetClaimedChunks, mGetOwnerFaction;
    /**
     * reflectionSetup records that the claim methods were found. reflectionFailed can be set by a
     * failed claim or faction lookup, and it makes every later updateClaims return before touching
     * the map.
     */
    private boolean reflectionSetup = false;
    private boolean reflectionFailed = false;

    // Кэш методов фракции
    private Method mGetStringID, mGetTeamDisplayName;
    private boolean factionReflectionSetup = false;

    // Кэш цветов
    private final Map<String, Integer> factionColorCache = new HashMap<>();

    /**
     * Indexed by the faction's unitColor byte. Only ids 0 to 24 select an entry; any other value
     * falls through to the fallback palette.
     */
    private static final int[] RECRUITS_PALETTE = {
            0xFFFFFF, 0x000000, 0xD3D3D3, 0x808080, 0x404040, 0x337B9A, 0x335C9A,
            0x15253E, 0x269C08, 0x008000, 0x0E3903, 0xB91515, 0x941010, 0x4A0808,
            0x8C4C18, 0x5E3B1D, 0x3F2713, 0x009696, 0x174444, 0x0B2222, 0xEDCA12,
            0xE56A11, 0xFF00FF, 0x570265, 0xDD9A19
    };

    /**
     * Picked from the faction id's hash when no palette colour is found, so a given id keeps the
     * same colour across refreshes.
     */
    private static final int[] FALLBACK_PALETTE = { 0xFF4444, 0x44FF44, 0x4488FF, 0xFFFF44 };

    /**
     * Per-faction accumulator for one refresh. allChunks and claimNames are parallel lists: entry
     * i of claimNames names the claim that owns chunk i, and both the per-chunk titles and the
     * overlay ids depend on that pairing.
     */
    private static class FactionData {
        final String displayName;
        final int color;
        final List<ChunkPos> allChunks = new ArrayList<>(); // Все чанки для расчета центра
        final List<String> claimNames = new ArrayList<>();  // ИМЕНА Аванпостов (каждый для своего слоя)

        FactionData(String displayName, int color) {
            this.displayName = displayName;
            this.color = color;
        }
    }

    @Override
    public void initialize(IClientAPI api) {
        this.api = api;
        INSTANCE = this;
    }

    @Override
    public String getModId() {
        return MOD_ID;
    }

    @Override
    public void onEvent(ClientEvent event) { }

    /**
     * True once initialize has run. The tick handler checks it so nothing calls the API before
     * JourneyMap has supplied it.
     */
    public boolean isReady() {
        return api != null;
    }

    public void updateClaims(List<?> claims) {
        // A null or empty list clears all of this mod's overlays, so claims that vanish from the
        // list also vanish from the map.
        if (claims == null || claims.isEmpty()) {
            if (isReady()) {
                try { api.removeAll(MOD_ID); } catch (Exception e) {}
            }
            return;
        }

        // The methods are looked up once, from the first element's class, and then invoked on
        // every claim.
        setupReflection(claims.get(0).getClass());
        if (reflectionFailed) return;

        Minecraft mc = Minecraft.getInstance();
        // Without a loaded level there is no dimension to attach overlays to, so the refresh is
        // skipped and the existing overlays stay.
        if (mc.level == null) return;
        ResourceKey<Level> dim = mc.level.dimension();

        try {
            // Everything is removed and redrawn on each refresh rather than compared, so overlays
            // from earlier refreshes never linger.
            api.removeAll(MOD_ID);
            factionColorCache.clear();
            // LinkedHashMap keeps the factions in the order their first claim appears in the list.
            Map<String, FactionData> factionMap = new LinkedHashMap<>();

            // 1. Сбор данных
            for (Object claim : claims) {
                // A reflective failure skips only that claim; the remaining claims are still
                // collected.
                try {
                    List<ChunkPos> chunks = (List<ChunkPos>) mGetClaimedChunks.invoke(claim);
                    if (chunks == null || chunks.isEmpty()) continue;

                    String claimName = (String) mGetName.invoke(claim); // Получаем имя
                    Object faction = mGetOwnerFaction.invoke(claim);
                    if (faction == null) continue;

                    setupFactionReflection(faction.getClass());
                    String factionId = (String) mGetStringID.invoke(faction);

                    // Display name and colour are fetched only for a faction's first claim; later
                    // claims of the same faction just append their chunks.
                    if (!factionMap.containsKey(factionId)) {
                        String displayName = (String) mGetTeamDisplayName.invoke(faction);
                        int color = getUnitColorFromFaction(faction, factionId);
                        factionMap.put(factionId, new FactionData(displayName, color));
                    }

                    FactionData fd = factionMap.get(factionId);
                    for (ChunkPos chunk : chunks) {
                        fd.allChunks.add(chunk);
                        fd.claimNames.add(claimName); // Запоминаем имя для этого чанка
                    }
                } catch (Exception e) { }
            }

            // 2. Отрисовка
            for (Map.Entry<String, FactionData> entry : factionMap.entrySet()) {
                String factionId = entry.getKey();
                FactionData data = entry.getValue();

                // Рисуем каждый чанк со СВОИМ названием
                for (int i = 0; i < data.allChunks.size(); i++) {
                    ChunkPos chunk = data.allChunks.get(i);
                    String claimName = data.claimNames.get(i); // Получаем имя аванпоста для этого чанка

                    // Multiplying chunk coordinates by 16 gives the block-space corners. For
                    // example, chunk (-2, 3) spans x -32 to -16 and z 48 to 64.
                    int x1 = chunk.x * 16;
                    int z1 = chunk.z * 16;
                    int x2 = x1 + 16;
                    int z2 = z1 + 16;

                    MapPolygon polygon = new MapPolygon(
                            new BlockPos(x1, 70, z1),
                            new BlockPos(x2, 70, z1),
                            new BlockPos(x2, 70, z2),
                            new BlockPos(x1,  70, z2)
                    );

                    ShapeProperties shape = new ShapeProperties()
                            .setStrokeWidth(0)
                            .setStrokeOpacity(0)
                            .setFillColor(data.color)
                            .setFillOpacity(0.4f);

                    // ID оверлея: клеймы_фракция_индекс
                    String polyId = "cl_" + factionId + "_" + i;
                    // The index i runs across all claims of the faction, so "cl_" + id + "_" + i
                    // stays unique within one refresh even when several claims share a faction.
                    PolygonOverlay overlay = new PolygonOverlay(MOD_ID, polyId, dim, shape, polygon);

                    // === ВАЖНО! Устанавливаем название для ПКМ меню ===
                    // Теперь, когда вы нажмете ПКМ на чанке, в меню будет написано название аванпоста.
                    overlay.setTitle(claimName);

                    // A failure to show one chunk is swallowed so the remaining chunks still draw.
                    try { api.show(overlay); } catch (Exception e) { }
                }

                // Рисуем единую метку по центру всей фракции
                BlockPos centerPos = calculateCenter(data.allChunks);

                // The icon is tinted with the faction colour but drawn at 0.01 opacity, so it is
                // nearly transparent. Anchors of 8,8 centre the 16x16 image on the marker
                // position.
                MapImage icon = new MapImage(ICON_LOC, 0, 0, 16, 16, data.color, 0.01f);
                icon.setAnchorX(8);
                icon.setAnchorY(8);

                String markerId = "lbl_" + factionId;
                MarkerOverlay marker = new MarkerOverlay(MOD_ID, markerId, centerPos, icon);
                marker.setDimension(dim);
                marker.setLabel(data.displayName.toUpperCase());

                // Config values are read on every refresh, and the max zoom double is rounded to
                // an int (4.6 becomes 5). Any failure leaves the marker with default text
                // properties.
                try {
                    final double scale = RecruitBridgeConfig.CLIENT.labelFontScale.get();
                    final double maxZoom = RecruitBridgeConfig.CLIENT.nameShowMaxZoom.get();
                    TextProperties tp = new TextProperties()
                            .setColor(0xFFFFFF)
                            .setScale((float) scale) // Масштаб текста
                            .setMaxZoom((int) Math.round(maxZoom)); // Макс. зум для видимости текста
                    marker.setTextProperties(tp);
                } catch (Exception ex) { /* ignore */ }

                // Флаг видимости на миникарте (если доступен)
                if (RecruitBridgeConfig.CLIENT.showLabelOnMinimap.get()) {
                    setOverlayDisplayOnMinimap(marker, true);
                }

                try { api.show(marker); } catch (Exception e) { }
            }

        } catch (Exception e) {
            logger.error("[RecruitBridge-JM] Error drawing claims", e);
        }
    }

    /**
     * Averages the block centre of each chunk (chunk*16+8) and truncates toward zero. For chunks
     * (0,0) and (1,0) the centres are x 8 and 24, so the marker sits at (16, 100, 8). The caller
     * only passes non-empty lists, because a faction entry always receives at least one chunk.
     */
    private BlockPos calculateCenter(List<ChunkPos> chunks) {
        double totalX = 0;
        double totalZ = 0;
        for (ChunkPos c : chunks) {
            totalX += (c.x * 16) + 8;
            totalZ += (c.z * 16) + 8;
        }
        return new BlockPos((int)(totalX / chunks.size()), 100, (int)(totalZ / chunks.size()));
    }

    /**
     * Tries the declared unitColor field first, then the getUnitColor method, accepting each only
     * when its byte is a valid palette index. Otherwise it hashes the id: a hash of -7 gives abs
     * 7, and 7 % 4 = 3 picks 0xFFFF44. The result is cached under the id.
     */
    private int getUnitColorFromFaction(Object faction, String factionId) {
        if (factionColorCache.containsKey(factionId)) return factionColorCache.get(factionId);
        int color = -1;
        try {
            Field f = faction.getClass().getDeclaredField("unitColor");
            f.setAccessible(true);
            byte id = f.getByte(faction);
            if (id >= 0 && id < RECRUITS_PALETTE.length) color = RECRUITS_PALETTE[id];
        } catch (Exception e) { }
        if (color == -1) {
            try {
                Method m = faction.getClass().getMethod("getUnitColor");
                byte id = (byte) m.invoke(faction);
                if (id >= 0 && id < RECRUITS_PALETTE.length) color = RECRUITS_PALETTE[id];
            } catch (Exception e) { }
        }
        if (color == -1) color = FALLBACK_PALETTE[Math.abs(factionId.hashCode()) % FALLBACK_PALETTE.length];
        factionColorCache.put(factionId, color);
        return color;
    }

    /**
     * Runs once, on the first faction class seen. On failure it sets the shared reflectionFailed
     * flag, which stops every later refresh at the check after setupReflection.
     */
    private void setupFactionReflection(Class<?> factionClass) {
        if (factionReflectionSetup) return;
        try {
            mGetStringID = factionClass.getMethod("getStringID");
            mGetTeamDisplayName = factionClass.getMethod("getTeamDisplayName");
            factionReflectionSetup = true;
        } catch (Exception e) {
            logger.error("Faction reflection failed", e);
            reflectionFailed = true;
        }
    }

    /**
     * Looks up the claim accessors once. Both success and failure are final, so a missing method
     * is logged only once.
     */
    private void setupReflection(Class<?> claimClass) {
        if (reflectionSetup || reflectionFailed) return;
        try {
            mGetUUID = claimClass.getMethod("getUUID");
            mGetName = claimClass.getMethod("getName");
            mGetClaimedChunks = claimClass.getMethod("getClaimedChunks");
            mGetOwnerFaction = claimClass.getMethod("getOwnerFaction");
            reflectionSetup = true;
        } catch (Exception e) {
            logger.error("Reflection setup failed", e);
            reflectionFailed = true;
        }
    }

    /**
     * Пытаемся безопасно установить опцию "показывать на миникарте".
     * Ищем в классе MarkerOverlay методы с именами, похожими на setDisplayOnMinimap/setShowOnMinimap.
     * Если не найдено — просто игнорируем.
     */
    private void setOverlayDisplayOnMinimap(MarkerOverlay overlay, boolean showOnMinimap) {
        try {
            final String[] candidates = new String[] { "setDisplayOnMinimap", "setShowOnMinimap", "setMinimapVisible" };
            for (String name : candidates) {
                try {
                    Method m = overlay.getClass().getMethod(name, boolean.class);
                    m.invoke(overlay, showOnMinimap);
                    return;
                } catch (NoSuchMethodException ignored) { }
            }
            // Если не нашли подходящий метод — ничего не делаем.
        } catch (Exception ignored) { }
    }
    private static final ResourceLocation ICON_LOC = new ResourceLocation("journeymap", "ui/img/waypoint-icon.png");
}
