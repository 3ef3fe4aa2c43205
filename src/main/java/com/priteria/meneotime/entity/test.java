/*
 * Declares an empty public class named test, with no fields or methods.
 */
package com.priteria.meneotime.entity;

public class test {
}
