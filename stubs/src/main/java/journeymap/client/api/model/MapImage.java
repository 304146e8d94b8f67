// Stand-in for JourneyMap's MapImage: a part of a texture, tinted, drawn at its anchor.
package journeymap.client.api.model;

import net.minecraft.resources.ResourceLocation;

public class MapImage {
    private final ResourceLocation image;
    private final int color;
    private final float opacity;
    private double anchorX;
    private double anchorY;

    /**
     * The texture offsets and size are ignored here; JourneyMap's MapImage keeps them.
     */
    public MapImage(ResourceLocation image, int textureX, int textureY, int width, int height, int color, float opacity) {
        this.image = image;
        this.color = color;
        this.opacity = opacity;
    }

    public void setAnchorX(double anchorX) {
        this.anchorX = anchorX;
    }

    public void setAnchorY(double anchorY) {
        this.anchorY = anchorY;
    }

    @Override
    public String toString() {
        return String.format("icon %s #%06X at %s anchored %s,%s", image, color, opacity, anchorX, anchorY);
    }
}
