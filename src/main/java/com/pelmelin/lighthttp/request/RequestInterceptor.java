/*
 * Offers an overridable request hook over URL, method, content type, charset, headers and body.
 */
package com.pelmelin.lighthttp.request;

import java.nio.charset.Charset;
import java.util.Map;

public class RequestInterceptor {
    /**
     * The body here is empty, so calling it on this class changes nothing.
     */
    public void request(String url, String method, String contentType, Charset charset, Map<String, String> headers, String body) {

    }
}
