/*
 * Wraps one layer's shape as a draggable, styleable object whose position, scale, effect, fill and
 * stroke all live on that shape node. handleMouse drives moving: a press selects the shape and
 * records the grab offset between pointer and current translate, and a later drag under the MOVE
 * tool translates the shape so that offset is kept. A missing tool or the pinned flag, changed
 * only by applyStroke and reset, stops mouse handling. The layer map starts with the wrapped layer
 * under its id and grows through putLayer.
 */
package app.paint;

import tool.PaintTool;

import com.cloudease.animation.paint.dto.DraggableObjectDto;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javafx.animation.Animation;
import javafx.geometry.Point2D;
import javafx.scene.Node;
import javafx.scene.effect.BlendMode;
import javafx.scene.effect.DropShadow;
import javafx.scene.input.MouseEvent;
import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;
import javafx.scene.shape.Shape;
import javafx.util.Duration;

import layer.PaintLayer;

/**
 * Editable paint object made of one layer's shape.
 */
public class ShapePaintObject implements PaintObject {
    private final Shape shape;
    private final Map<String, PaintLayer> layers = new HashMap<>();
    private PaintTool tool;
    private boolean pinned;
    /**
     * Starts at zero, so a drag with no earlier press moves the shape's translate straight to the
     * pointer.
     */
    private Point2D grab = Point2D.ZERO;

    public ShapePaintObject(PaintLayer layer) {
        shape = layer.shape();
        layers.put(layer.id(), layer);
    }

    @Override
    public String describe() {
        return layers.keySet() + " at " + shape.getTranslateX() + ", " + shape.getTranslateY();
    }

    @Override
    public void setSelected(boolean selected) {
        // Any earlier effect is replaced, and null clears it.
        shape.setEffect(selected ? new DropShadow() : null);
    }

    @Override
    public boolean isPinned() {
        return pinned;
    }

    @Override
    public boolean handleMouse(MouseEvent event, Point2D point) {
        // Returns without consuming, so the event keeps travelling to parent handlers.
        if (pinned || tool == null) {
            return false;
        }
        if (event.getEventType() == MouseEvent.MOUSE_PRESSED) {
            setSelected(true);
            // With translate 0,0 a press at (5,5) stores grab (5,5); a drag to (25,15) then
            // translates the shape to (20,10).
            grab = point.subtract(shape.getTranslateX(), shape.getTranslateY());
        } else if (event.getEventType() == MouseEvent.MOUSE_DRAGGED && tool == PaintTool.MOVE) {
            Point2D offset = point.subtract(grab);
            // The int cast truncates toward zero, so an offset of 20.7 lands at 20.
            moveTo((int) offset.getX(), (int) offset.getY());
        }
        // Every handled event is consumed, including releases and SELECT-tool drags that move
        // nothing.
        event.consume();
        return true;
    }

    @Override
    public DraggableObjectDto toDto() {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<Animation> fastCreateTransition(DraggableObjectDto from, DraggableObjectDto to, Duration duration, int nodeGroupId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Animation createShowAnimation(Duration duration) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Animation createHideAnimation(Duration duration) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setTool(PaintTool tool) {
        this.tool = tool;
    }

    @Override
    public Node getNode() {
        return shape;
    }

    @Override
    public void moveTo(int x, int y) {
        shape.setTranslateX(x);
        shape.setTranslateY(y);
    }

    @Override
    public boolean intersects(int anchorX, int anchorY, int currentX, int currentY, boolean isPan) {
        // The drag box is normalized from its two corners, and a pan never selects.
        return !isPan && shape.getBoundsInParent().intersects(Math.min(anchorX, currentX),
                Math.min(anchorY, currentY), Math.abs(currentX - anchorX), Math.abs(currentY - anchorY));
    }

    @Override
    public boolean isVisible() {
        return shape.isVisible();
    }

    @Override
    public Color getColor() {
        // Gradient or absent fills give null rather than a colour.
        return shape.getFill() instanceof Color color ? color : null;
    }

    @Override
    public double getOpacity() {
        return shape.getOpacity();
    }

    @Override
    public PaintTool getTool() {
        return tool;
    }

    @Override
    public void applyStroke(Paint color, double width, boolean pin) {
        shape.setStroke(color);
        shape.setStrokeWidth(width);
        // Pinning rides on the stroke call, so every stroke change also sets or clears the pin.
        pinned = pin;
    }

    @Override
    public void applyFill(Paint color, double opacity, boolean blend) {
        shape.setFill(color);
        shape.setOpacity(opacity);
        // Null restores the node's default blending.
        shape.setBlendMode(blend ? BlendMode.MULTIPLY : null);
    }

    @Override
    public void reset() {
        // Restores position, scale, opacity, visibility, selection and pin only; fill, stroke,
        // blend mode, tool and layers stay as they are.
        moveTo(0, 0);
        setScale(1);
        shape.setOpacity(1);
        shape.setVisible(true);
        setSelected(false);
        pinned = false;
    }

    @Override
    public PaintLayer findLayer(String key) {
        return layers.get(key);
    }

    @Override
    public void putLayer(String key, PaintLayer layer) {
        layers.put(key, layer);
    }

    @Override
    public void setScale(double scale) {
        shape.setScaleX(scale);
        shape.setScaleY(scale);
    }
}
