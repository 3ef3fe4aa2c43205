package com.pelmelin.lighthttp.sync;

/**
 * Generic wrapper declaring one private field whose type is the type parameter _Tx.
 */
public class SyncResponse<_Tx> {
    private _Tx object;
}
