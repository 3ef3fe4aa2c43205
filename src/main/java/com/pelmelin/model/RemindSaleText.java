/*
 * Adds one lineText string to RemindSale, stored and returned unchanged.
 */
package com.pelmelin.model;

public class RemindSaleText extends RemindSale {
    private String lineText;

    public String getLineText() {
        return lineText;
    }

    public void setLineText(String lineText) {
        this.lineText = lineText;
    }

}
