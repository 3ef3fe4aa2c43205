package com.priteria.meneotime.view.spinkitView;

/**
 * The loading animations, in the order of the SpinKit set this package follows (callers pick one by
 * index). SpriteFactory draws the ones this app carries in style/ and three bouncing dots for the rest.
 */
public enum Style {
    ROTATING_PLANE,
    DOUBLE_BOUNCE,
    WAVE,
    WANDERING_CUBES,
    PULSE,
    CHASING_DOTS,
    THREE_BOUNCE,
    CIRCLE,
    CUBE_GRID,
    FADING_CIRCLE,
    FOLDING_CUBE,
    ROTATING_CIRCLE,
    MULTIPLE_PULSE,
    PULSE_RING,
    MULTIPLE_PULSE_RING
}
