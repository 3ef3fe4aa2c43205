/*
 * Declares a chainable setup: ui(), io(), onValueHandler and both push overloads return
 * ISignleAsync, and run() ends the chain.
 */
package com.pelmelin.async.core;

public interface ISignleAsync {

    /**
     * 描述:循环发送,加入UI线程消息队列
     */
    ISignleAsync ui();

    /**
     * 描述:循环发送,加入子线程消息队列
     */
    ISignleAsync io();

    ISignleAsync onValueHandler(IAsyncValueHandler handler);

    /**
     * 描述:发送一次
     */
    ISignleAsync push(Runnable runnable);

    ISignleAsync push(IAsyncValue value);

    void run();
}
