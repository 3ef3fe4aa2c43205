/*
 * Lets any view receive a failure message as a string.
 */
package com.priteria.meneotime.mvp.view;

public interface BaseView {
    void showFailedError(String commonReultBean);
}
