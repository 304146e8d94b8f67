// Stand-in for JourneyMap's MarkerOverlay: an icon with a label at a point, printed in place of drawn.
package journeymap.client.api.display;

import journeymap.client.api.model.MapImage;
import net.minecraft.core.BlockPos;

public class MarkerOverlay extends Overlay {
    private final BlockPos point;
    private final MapImage icon;
    private boolean displayOnMinimap;

    public MarkerOverlay(String modId, String id, BlockPos point, MapImage icon) {
        super(modId, id);
        this.point = point;
        this.icon = icon;
    }

    public void setDisplayOnMinimap(boolean displayOnMinimap) {
        this.displayOnMinimap = displayOnMinimap;
    }

    @Override
    public String toString() {
        return id + " \"" + label + "\" in " + dimension + ": at " + point + ", " + icon + ", " + textProperties
                + ", minimap " + displayOnMinimap;
    }
}
