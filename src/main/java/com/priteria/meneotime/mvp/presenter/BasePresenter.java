package com.priteria.meneotime.mvp.presenter;

/**
 * Lifecycle pair for presenters: subscribe starts a presenter's work and unSubscribe releases it.
 */
public interface BasePresenter {
    /**
     * presenter 的加载方法
     */
    public void subscribe();

    /**
     * presenter 的关闭方法
     */
    public void unSubscribe();
}
