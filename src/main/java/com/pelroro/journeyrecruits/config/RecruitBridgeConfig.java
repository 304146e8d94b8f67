package com.pelroro.journeyrecruits.config;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Клиентский конфиг: отображение названий государств на карте JourneyMap.
 */
public class RecruitBridgeConfig {

    public static final String CATEGORY_LABELS = "labels";

    public static final Client CLIENT;
    public static final ForgeConfigSpec CLIENT_SPEC;

    static {
        // Client must be constructed before build(): its constructor registers the entries on this
        // builder, and build() only captures what was defined by then.
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        CLIENT = new Client(builder);
        CLIENT_SPEC = builder.build();
    }

    public static class Client {
        /** При каком приближении (зуме) показывать название государства. При большом значении текст виден при маленьком зуме (виден издалека). */
        public final ForgeConfigSpec.DoubleValue nameShowMaxZoom;
        /** Масштаб шрифта названия государства на карте (1.0 = базово). */
        public final ForgeConfigSpec.DoubleValue labelFontScale;
        /** Показывать название государства на мини-карте (угол экрана). */
        public final ForgeConfigSpec.BooleanValue showLabelOnMinimap;

        public Client(ForgeConfigSpec.Builder builder) {
            // Every value defined between this push and the pop below belongs to the labels
            // section, so the two calls must stay paired.
            builder.comment(" Настройки отображения названий государств на карте JourneyMap ")
                    .push(CATEGORY_LABELS);

            // Default 2.0 within 0.5–10.0; the settings screen repeats the default and range, so change
            // both together.
            this.nameShowMaxZoom = builder
                    .comment(" При каком приближении (зуме) появляется название государства. Больше значение = название видно при более отдалённом виде. Обычно 1–5. ")
                    .translation("config.journeyrecruits.nameShowMaxZoom")
                    .defineInRange("nameShowMaxZoom", 2.0, 0.5, 10.0);

            // Default 3.0 within 0.5–8.0; the settings screen repeats this default and range as well.
            this.labelFontScale = builder
                    .comment(" Размер шрифта названия государства (1.0 = стандарт, 2–4 = крупнее). ")
                    .translation("config.journeyrecruits.labelFontScale")
                    .defineInRange("labelFontScale", 3.0, 0.5, 8.0);

            this.showLabelOnMinimap = builder
                    .comment(" Показывать название на мини-карте в углу экрана. ")
                    .translation("config.journeyrecruits.showLabelOnMinimap")
                    .define("showLabelOnMinimap", true);

            builder.pop();
        }
    }
}
