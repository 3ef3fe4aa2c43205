/*
 * Callback that receives a Value wrapping a result of type _Tx.
 */
package com.pelmelin.async.core;

import com.pelmelin.async.model.Value;

public interface IAsyncValueHandler<_Tx> {
    void onReceive(Value<_Tx> value);
}
