package app.paint;

import tool.PaintTool;

import com.cloudease.animation.paint.dto.DraggableObjectDto;

import java.util.List;

import javafx.animation.Animation;
import javafx.geometry.Point2D;
import javafx.scene.Node;
import javafx.scene.input.MouseEvent;
import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;
import javafx.util.Duration;

import layer.PaintLayer;

/**
 * High level contract describing an editable paint object.
 */
public interface PaintObject {
    /**
     * Same signature as PaintController.describe(), so a class implementing both interfaces
     * supplies one method for both and cannot return different text for each.
     */
    String describe();
    
    void setSelected(boolean selected);
    
    boolean isPinned();
    
    /**
     * The point is passed alongside the event rather than taken from it, so an implementation has
     * two positions to hand and they need not be in the same coordinate space.
     */
    boolean handleMouse(MouseEvent event, Point2D point);
    /**
     * Convert current state into a transferable DTO.
     *
     * @return DTO describing current state
     */
    DraggableObjectDto toDto();

    /**
     * Create a list of transitions between two DTOs.
     *
     * @param from starting DTO
     * @param to ending DTO
     * @param duration transition duration
     * @param nodeGroupId group identifier
     * @return list of animations
     */
    List<Animation> fastCreateTransition(DraggableObjectDto from, DraggableObjectDto to, Duration duration, int nodeGroupId);

    /**
     * Create a show animation.
     *
     * @param duration animation duration
     * @return animation instance
     */
    Animation createShowAnimation(Duration duration);

    /**
     * Create a hide animation.
     *
     * @param duration animation duration
     * @return animation instance
     */
    Animation createHideAnimation(Duration duration);

    /**
     * Assign the active tool that manipulates this object.
     *
     * @param tool tool handling the object
     */
    void setTool(PaintTool tool);
    
    /**
     * Access the backing node instance.
     *
     * @return JavaFX node
     */
    Node getNode();

    /**
     * Move the object using the provided coordinates.
     *
     * @param dx X value
     * @param dy Y value
     */
    void moveTo(int dx, int dy);

    /**
     * Check if the selection rectangle intersects with the bounds of this node.
     *
     * @param anchorX anchor coordinate
     * @param anchorY anchor coordinate
     * @param currentX current coordinate
     * @param currentY current coordinate
     * @param isPan selection mode flag
     * @return {@code true} when intersecting
     */
    boolean intersects(int anchorX, int anchorY, int currentX, int currentY, boolean isPan);

    /**
     * Whether the node is visible.
     *
     * @return {@code true} when the node is visible
     */
    boolean isVisible();

    /**
     * Current colour used by the object.
     *
     * @return assigned colour
     */
    Color getColor();

    /**
     * Get the object opacity.
     *
     * @return opacity
     */
    double getOpacity();

    /**
     * Current tool responsible for handling the object.
     *
     * @return tool instance
     */
    PaintTool getTool();

    /**
     * Apply the provided stroke settings.
     *
     * @param color new colour
     * @param width stroke width
     * @param pin stroke flag
     */
    void applyStroke(Paint color, double width, boolean pin);

    /**
     * Apply the provided fill settings.
     *
     * @param color fill colour
     * @param opacity desired opacity
     * @param blend fill flag
     */
    void applyFill(Paint color, double opacity, boolean blend);

    /**
     * Reset the object to its initial state.
     */
    void reset();

    /**
     * Find the layer stored with the provided key.
     *
     * @param key lookup key
     * @return layer for the key
     */
    PaintLayer findLayer(String key);

    /**
     * Store a layer keyed by the provided identifier.
     *
     * @param key lookup key
     * @param layer layer instance
     */
    void putLayer(String key, PaintLayer layer);

    /**
     * Apply a scale to the object.
     *
     * @param scale scale factor
     */
    void setScale(double scale);
}
