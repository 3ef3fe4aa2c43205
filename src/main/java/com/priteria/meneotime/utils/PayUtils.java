/*
 * Declares an empty PayUtils class with no fields or methods.
 */
package com.priteria.meneotime.utils;

public class PayUtils {
}
