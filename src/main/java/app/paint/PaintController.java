package app.paint;

import layer.PaintAnchor;
import layer.PaintLayer;

/**
 * Controller contract for rendering/state management.
 */
public interface PaintController {
    /**
     * Create a new layer using the provided shape helper.
     *
     * @param shape helper descriptor
     * @param startX initial X coordinate
     * @param startY initial Y coordinate
     * @param endX final X coordinate
     * @param endY final Y coordinate
     * @return layer representing the drawn shape
     */
    PaintLayer createLayer(Object shape, double startX, double startY, double endX, double endY);

    /**
     * Check if the given coordinates hit a layer.
     *
     * @param x X coordinate
     * @param y Y coordinate
     * @return {@code true} when the coordinates hit
     */
    boolean containsPoint(double x, double y);

    /**
     * Register an existing layer with the controller.
     *
     * @param layer layer to register
     */
    void addLayer(PaintLayer layer);

    /**
     * Reset the controller to its initial state.
     */
    void reset();

    /**
     * Describe the controller.
     *
     * @return descriptive string
     */
    String describe();

    /**
     * Lock or unlock interactions.
     *
     * @param locked {@code true} to lock manipulations
     */
    void setLocked(boolean locked);

    /**
     * Link two layers through anchors.
     *
     * @param sourceLayerId source layer identifier
     * @param sourceAnchor anchor on the source layer
     * @param targetLayerId target layer identifier
     * @param targetAnchor anchor on the target layer
     */
    void link(String sourceLayerId, PaintAnchor sourceAnchor, String targetLayerId, PaintAnchor targetAnchor);
}
