/*
 * Empty class with no fields or methods of its own.
 */
package com.pelmelin.model;

public class LiveSuccess {
    }
