package layer;

/**
 * Points on a layer's bounds where links attach.
 */
public enum PaintAnchor {
    /**
     * CENTER is first, so ordinal 0; the sides follow clockwise from TOP.
     */
    CENTER, TOP, RIGHT, BOTTOM, LEFT
}
