/*
 * Runtime-retained annotation for types, carrying a required URL and a charset name defaulting to
 * UTF-8, readable by reflection.
 */
package com.pelmelin.lighthttp.reqheader.v2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface PutRequest {

    String url();

    String charset() default "UTF-8";
}
