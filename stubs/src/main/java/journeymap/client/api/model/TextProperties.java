// Stand-in for JourneyMap's TextProperties: how a label is written, and up to which zoom.
package journeymap.client.api.model;

public class TextProperties {
    private int color = 0xFFFFFF;
    private float scale = 1;
    private int maxZoom;

    public TextProperties setColor(int color) {
        this.color = color;
        return this;
    }

    public TextProperties setScale(float scale) {
        this.scale = scale;
        return this;
    }

    public TextProperties setMaxZoom(int maxZoom) {
        this.maxZoom = maxZoom;
        return this;
    }

    @Override
    public String toString() {
        return String.format("text #%06X x%s up to zoom %d", color, scale, maxZoom);
    }
}
