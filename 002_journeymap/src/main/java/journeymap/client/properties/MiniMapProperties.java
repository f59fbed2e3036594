package journeymap.client.properties;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import journeymap.client.ui.minimap.MinimapHudRenderLayer;

/**
 * The minimap settings: the HUD slot it is drawn in, and whether it is shown.
 */
public class MiniMapProperties {
    public final AtomicReference<MinimapHudRenderLayer> hudRenderLayer = new AtomicReference<>(MinimapHudRenderLayer.First);
    public final AtomicBoolean enabled = new AtomicBoolean(true);
}
