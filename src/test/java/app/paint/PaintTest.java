/*
 * Checks PaintApp's layer bookkeeping and ShapePaintObject's mouse-driven moving without calling
 * start. Each test gets a fresh PaintApp from the field, and mouse builds bare events whose type
 * is the only part handleMouse reads.
 */
package app.paint;

import tool.PaintTool;

import javafx.event.EventType;
import javafx.geometry.Point2D;
import javafx.scene.input.MouseEvent;
import javafx.scene.paint.Color;

import org.junit.Test;

import static org.junit.Assert.*;

/**
 * Tests of the paint layers and objects.
 */
public class PaintTest {
    private final PaintApp app = new PaintApp();

    @Test
    public void layersAreAddedUnlessLocked() {
        // The rectangle normalizes to 10..50 on both axes and covers (30,40); the ellipse is
        // centred at (150,125) with radii 50 and 25, so (60,120) lies outside both.
        app.addLayer(app.createLayer("rectangle", 50, 50, 10, 10));
        app.addLayer(app.createLayer("ellipse", 100, 100, 200, 150));
        assertTrue(app.containsPoint(30, 40));
        assertFalse(app.containsPoint(60, 120));
        assertThrows(IllegalArgumentException.class, () -> app.createLayer("star", 0, 0, 1, 1));
        app.setLocked(true);
        // Locked, so the line is refused and the count stays at two.
        app.addLayer(app.createLayer("line", 0, 0, 5, 5));
        assertEquals("PaintController with 2 layers, locked", app.describe());
        app.reset();
        assertFalse(app.containsPoint(30, 40));
    }

    @Test
    public void objectMovesWithItsToolUntilPinned() {
        PaintObject object = new ShapePaintObject(app.createLayer("rectangle", 0, 0, 10, 10));
        MouseEvent press = mouse(MouseEvent.MOUSE_PRESSED);
        Point2D start = new Point2D(5, 5);
        assertFalse(object.handleMouse(press, start));
        object.setTool(PaintTool.MOVE);
        assertTrue(object.handleMouse(press, start));
        // Grab (5,5) and pointer (25,15) translate the shape to (20,10), so its bounds 20..30 by
        // 10..20 overlap the box 12..40.
        object.handleMouse(mouse(MouseEvent.MOUSE_DRAGGED), new Point2D(25, 15));
        assertTrue(object.intersects(40, 40, 12, 12, false));
        assertFalse(object.intersects(40, 40, 12, 12, true));
        object.applyFill(Color.RED, 1, false);
        assertEquals(Color.RED, object.getColor());
        object.applyStroke(Color.BLUE, 2, true);
        // The pin set by applyStroke makes handleMouse refuse even with a tool set.
        assertFalse(object.handleMouse(press, start));
    }

    private static MouseEvent mouse(EventType<MouseEvent> type) {
        return new MouseEvent(type, 0, 0, 0, 0, null, 1, false, false, false, false, true, false, false, false, false, false, null);
    }
}
