/*
 * Empty class with no fields or methods; it only declares the type.
 */
package com.priteria.meneotime.entity;

public class Coupon {
}
