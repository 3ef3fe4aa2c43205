/*
 * Callback that produces a Value wrapping a result of type _Tx.
 */
package com.pelmelin.async.core;

import com.pelmelin.async.model.Value;

public interface IAsyncValue<_Tx> {
    Value<_Tx> onHandle();
}
