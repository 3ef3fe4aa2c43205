/*
 * Describes a request body through its charset, media type, text data and OkHttp headers.
 */
package com.pelmelin.lighthttp.reqbody;

import java.nio.charset.Charset;

import okhttp3.Headers;

public interface IRequestParameter {

    Charset charset();
    String mediaType();
    String data();
    Headers headers();
}
