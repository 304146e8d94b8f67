// Stand-in for JourneyMap's MapPolygon: the corners of a shape.
package journeymap.client.api.model;

import java.util.List;

import net.minecraft.core.BlockPos;

public class MapPolygon {
    private final List<BlockPos> points;

    public MapPolygon(BlockPos... points) {
        this.points = List.of(points);
    }

    @Override
    public String toString() {
        return String.join(" ", points.stream().map(BlockPos::toString).toList());
    }
}
