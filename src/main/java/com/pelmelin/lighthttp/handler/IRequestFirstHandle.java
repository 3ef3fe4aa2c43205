/*
 * Declares four hooks that each take a URL, body, response or header map and return the same type.
 */
package com.pelmelin.lighthttp.handler;

import java.util.Map;

public interface IRequestFirstHandle {

    String handlerUrl(String url);

    String handlerBody(String body);

    String handlerResponse(String response);

    Map<String, String> handlerHeader(Map<String, String> header);
}
