// Stand-in for JourneyMap's ShapeProperties: how a shape is stroked and filled.
package journeymap.client.api.model;

/**
 * Has no stroke colour, unlike JourneyMap's; values never set stay zero here.
 */
public class ShapeProperties {
    private float strokeWidth;
    private float strokeOpacity;
    private int fillColor;
    private float fillOpacity;

    public ShapeProperties setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }

    public ShapeProperties setStrokeOpacity(float strokeOpacity) {
        this.strokeOpacity = strokeOpacity;
        return this;
    }

    public ShapeProperties setFillColor(int fillColor) {
        this.fillColor = fillColor;
        return this;
    }

    public ShapeProperties setFillOpacity(float fillOpacity) {
        this.fillOpacity = fillOpacity;
        return this;
    }

    @Override
    public String toString() {
        return String.format("fill #%06X at %s, stroke %s at %s", fillColor, fillOpacity, strokeWidth, strokeOpacity);
    }
}
