// Stand-in for JourneyMap's PolygonOverlay: a filled shape on the map, printed in place of drawn.
package journeymap.client.api.display;

import journeymap.client.api.model.MapPolygon;
import journeymap.client.api.model.ShapeProperties;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

/**
 * Keeps shape and corners only to print them; JourneyMap draws them instead.
 */
public class PolygonOverlay extends Overlay {
    private final ShapeProperties shape;
    private final MapPolygon polygon;

    public PolygonOverlay(String modId, String id, ResourceKey<Level> dimension, ShapeProperties shape, MapPolygon polygon) {
        super(modId, id);
        this.dimension = dimension;
        this.shape = shape;
        this.polygon = polygon;
    }

    @Override
    public String toString() {
        return id + " \"" + title + "\" in " + dimension + ": " + shape + ", corners " + polygon;
    }
}
