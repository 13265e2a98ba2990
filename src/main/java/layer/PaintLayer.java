package layer;

import javafx.scene.shape.Shape;

/**
 * A drawn shape registered under an identifier.
 */
public record PaintLayer(String id, Shape shape) {
}
