/*
 * Chainable contract: ui(), io() and push() each return IAsync for further calls.
 */
package com.pelmelin.async.core;

public interface IAsync {

    /**
     * 描述:循环发送,加入UI线程消息队列
     */
    IAsync ui();

    /**
     * 描述:循环发送,加入子线程消息队列
     */
    IAsync io();

    /**
     * 描述:发送一次
     */
    IAsync push(Runnable runnable);
}
