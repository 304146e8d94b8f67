// Stand-in for JourneyMap's side of IClientAPI: keeps the overlays shown, by id, in place of a map.
package journeymap.client.api;

import java.util.LinkedHashMap;
import java.util.Map;

import journeymap.client.api.display.Overlay;

public class ClientAPI implements IClientAPI {
    public final Map<String, Overlay> overlays = new LinkedHashMap<>();

    @Override
    public void show(Overlay overlay) {
        overlays.put(overlay.id, overlay);
    }

    @Override
    public void removeAll(String modId) {
        overlays.values().removeIf(overlay -> overlay.modId.equals(modId));
    }
}
