/*
 * Mutable holder for one value of type _Tx; set replaces it, get returns it, and toString
 * delegates to it.
 */
package com.pelmelin.async.model;

/**
 * 描述:模型参数
 */
public class Value<_Tx> {
    _Tx value;

    public Value(_Tx object) {
        value = object;
    }

    public _Tx get() {
        return value;
    }

    public void set(_Tx object) {
        value = object;
    }

    @Override
    public String toString() {
        return value.toString();
    }
}
