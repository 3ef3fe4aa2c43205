/*
 * Exposes a request's URL, an arbitrary tag object and an int method code.
 */
package com.pelmelin.lighthttp.reqheader;

public interface IRequestAddress {

    String url();

    Object tag();

    int method();
}
