/*
 * Maps a Style to a new sprite: PULSE, PULSE_RING and CIRCLE get their own classes, and every
 * other style, THREE_BOUNCE included, falls back to ThreeBounce. Each call builds a fresh
 * instance, so callers never share animation state. A null style throws from the switch.
 */
package com.priteria.meneotime.view.spinkitView;

import com.priteria.meneotime.view.spinkitView.sprite.Sprite;
import com.priteria.meneotime.view.spinkitView.style.Circle;
import com.priteria.meneotime.view.spinkitView.style.Pulse;
import com.priteria.meneotime.view.spinkitView.style.PulseRing;
import com.priteria.meneotime.view.spinkitView.style.ThreeBounce;

public class SpriteFactory {

    public static Sprite create(Style style) {
        switch (style) {
            case PULSE:
                return new Pulse();
            case PULSE_RING:
                return new PulseRing();
            case CIRCLE:
                return new Circle();
            default:
                return new ThreeBounce();
        }
    }
}
