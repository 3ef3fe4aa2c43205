/*
 * Supplies core and maximum thread counts and a wait time as ints.
 */
package com.pelmelin.async.core;

public interface IAsyncConfig {
    int coreThreadSize();

    int maxThreadSize();

    int waitTime();
}
