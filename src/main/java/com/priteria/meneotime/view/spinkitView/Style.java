package com.priteria.meneotime.view.spinkitView;

/**
 * The loading animations this app carries (see style/).
 */
public enum Style {
    PULSE,
    PULSE_RING,
    THREE_BOUNCE
}
