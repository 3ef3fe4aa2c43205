package com.pelmelin.model;

/**
 * Base of the sale reminder rows; RemindSaleText adds its line of text. Nothing else is shared.
 */
public class RemindSale {
}
