/*
 * Adds no members to SelectMedia; it exists only as a separate subtype.
 */
package com.pelmelin.model;

public class SelectImageMedia extends SelectMedia {

}
