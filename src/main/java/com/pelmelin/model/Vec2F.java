package com.pelmelin.model;

/**
 * A point in relative image coordinates (0..1 on each axis).
 */
public class Vec2F {
    public float x;
    public float y;
}
