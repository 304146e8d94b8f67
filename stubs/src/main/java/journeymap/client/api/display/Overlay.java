// Stand-in for JourneyMap's overlay base: what every overlay on the map keeps.
package journeymap.client.api.display;

import journeymap.client.api.model.TextProperties;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

/**
 * Setters here return void, unlike JourneyMap's, which return the overlay so calls chain.
 */
public abstract class Overlay {
    public final String modId;
    public final String id;
    protected ResourceKey<Level> dimension;
    protected String title;
    protected String label;
    protected TextProperties textProperties = new TextProperties();

    protected Overlay(String modId, String id) {
        this.modId = modId;
        this.id = id;
    }

    public void setDimension(ResourceKey<Level> dimension) {
        this.dimension = dimension;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setTextProperties(TextProperties textProperties) {
        this.textProperties = textProperties;
    }
}
