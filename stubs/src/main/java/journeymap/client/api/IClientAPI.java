// Stand-in for JourneyMap's IClientAPI: what a plugin asks JourneyMap to draw or remove.
package journeymap.client.api;

import journeymap.client.api.display.Overlay;

public interface IClientAPI {
    void show(Overlay overlay) throws Exception;

    void removeAll(String modId);
}
