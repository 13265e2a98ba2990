package com.cloudease.animation.paint.dto;

/**
 * Transferable state of a paint object.
 */
public class DraggableObjectDto {
}
