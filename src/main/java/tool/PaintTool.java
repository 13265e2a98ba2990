package tool;

/**
 * Tools that handle paint objects.
 */
public enum PaintTool {
    /**
     * Only MOVE drags an object; SELECT only selects it on press.
     */
    SELECT, MOVE
}
