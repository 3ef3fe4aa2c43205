/*
 * Adds nothing to FashionCenter; it only inherits its static launcher and listener interface.
 */
package com.pelmelin.model;

public class CurrentHeader extends FashionCenter {
}
