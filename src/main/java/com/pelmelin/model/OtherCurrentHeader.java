/*
 * Adds nothing to FashionCenter; inherits all its state and behavior.
 */
package com.pelmelin.model;

public class OtherCurrentHeader extends FashionCenter {
}
