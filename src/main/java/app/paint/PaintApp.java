/*
 * Runs a JavaFX window where a drag on the canvas draws a rectangle, and keeps the drawn layers by
 * id in insertion order. A press stores its point in startX/startY. The release builds a layer
 * through createLayer, registers it with addLayer and wraps its shape in a ShapePaintObject with
 * the MOVE tool, whose handler then gets every mouse event on that shape. The locked flag gates
 * only addLayer, and reset clears layers, canvas children and the lock together.
 */
package app.paint;

import tool.PaintTool;

import java.util.LinkedHashMap;
import java.util.Map;

import javafx.application.Application;
import javafx.geometry.Point2D;
import javafx.scene.Scene;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.Pane;
import javafx.scene.shape.Ellipse;
import javafx.scene.shape.Line;
import javafx.scene.shape.Rectangle;
import javafx.scene.shape.Shape;
import javafx.stage.Stage;

import layer.PaintAnchor;
import layer.PaintLayer;

/**
 * Paint window and the controller of the layers on its canvas.
 */
public class PaintApp extends Application implements PaintController {
    private final Pane canvas = new Pane();
    private final Map<String, PaintLayer> layers = new LinkedHashMap<>();
    private boolean locked;
    /**
     * Id suffix that grows on every successful createLayer call, even for layers later refused by
     * a lock, so ids can skip numbers.
     */
    private int count;
    private double startX;
    private double startY;

    /**
     * Normalizes the two corners into a top-left box, so 50,50 to 10,10 gives x=10, y=10, width
     * 40, height 40. The ellipse is centred in that box with half sizes as radii, while a line
     * keeps the raw points in drag order.
     */
    @Override
    public PaintLayer createLayer(Object shape, double startX, double startY, double endX, double endY) {
        double x = Math.min(startX, endX);
        double y = Math.min(startY, endY);
        double width = Math.abs(endX - startX);
        double height = Math.abs(endY - startY);
        // String.valueOf lets a null shape reach the default branch too, and the throw comes
        // before count++, so a rejected shape uses up no id.
        Shape node = switch (String.valueOf(shape)) {
            case "rectangle" -> new Rectangle(x, y, width, height);
            case "ellipse" -> new Ellipse(x + width / 2, y + height / 2, width / 2, height / 2);
            case "line" -> new Line(startX, startY, endX, endY);
            default -> throw new IllegalArgumentException("Unknown shape: " + shape);
        };
        return new PaintLayer(shape + "-" + count++, node);
    }

    @Override
    public boolean containsPoint(double x, double y) {
        // Each point is mapped into the shape's local space first, so a translate set by a moved
        // object is honoured; with no layers the result is false.
        return layers.values().stream().map(PaintLayer::shape)
                .anyMatch(shape -> shape.contains(shape.parentToLocal(x, y)));
    }

    @Override
    public void addLayer(PaintLayer layer) {
        // A locked controller drops the layer silently, leaving both the map and the canvas
        // unchanged.
        if (!locked) {
            layers.put(layer.id(), layer);
            canvas.getChildren().add(layer.shape());
        }
    }

    @Override
    public void reset() {
        layers.clear();
        canvas.getChildren().clear();
        locked = false;
    }

    @Override
    public String describe() {
        return "PaintController with " + layers.size() + " layers" + (locked ? ", locked" : "");
    }

    @Override
    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    @Override
    public void link(String sourceLayerId, PaintAnchor sourceAnchor, String targetLayerId, PaintAnchor targetAnchor) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void start(Stage stage) {
        // Only the start point is kept here; nothing is drawn until the release.
        canvas.setOnMousePressed(event -> {
            startX = event.getX();
            startY = event.getY();
        });
        // A release on an unpinned shape that has a tool is consumed by that shape's handler and
        // does not bubble up, so only releases elsewhere draw a new rectangle.
        canvas.setOnMouseReleased(event -> {
            PaintLayer layer = createLayer("rectangle", startX, startY, event.getX(), event.getY());
            addLayer(layer);
            PaintObject object = new ShapePaintObject(layer);
            object.setTool(PaintTool.MOVE);
            // MouseEvent.ANY delivers presses, drags and releases alike, passed on with scene
            // coordinates.
            object.getNode().addEventHandler(MouseEvent.ANY,
                    mouse -> object.handleMouse(mouse, new Point2D(mouse.getSceneX(), mouse.getSceneY())));
        });
        stage.setScene(new Scene(canvas, 640, 480));
        stage.show();
    }

    public static void main(String[] args) {
        launch(args);
    }
}
