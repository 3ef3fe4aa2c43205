package com.pelmelin.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 需要变色的Activity添加该注解，
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface StatusBarColor {
    /**
     * 默认为true
     */
    boolean lightStatusBar() default true;
    /**
     * 默认为白灰色:#f8f8f8
     */
    int color() default 0xfff8f8f8;
}
