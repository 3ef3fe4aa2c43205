/*
 * Declares one boolean query, callback(), for implementers to answer.
 */
package com.pelmelin.lighthttp.reqwith;

public interface ICallbackOpportunity {

    boolean callback();
}
