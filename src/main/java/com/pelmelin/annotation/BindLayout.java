/*
 * Runtime-retained annotation for classes, carrying one int layout id that reflection can read.
 */
package com.pelmelin.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface BindLayout {
    int layoutId();
}
