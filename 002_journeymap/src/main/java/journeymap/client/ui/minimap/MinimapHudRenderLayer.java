package journeymap.client.ui.minimap;

/**
 * Where in the HUD order the minimap is drawn.
 */
public enum MinimapHudRenderLayer {
    First, BeforeEffects, AfterEffects, BeforeScoreboard, AfterScoreboard, Last
}
