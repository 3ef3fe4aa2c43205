/*
 * Builds a form-encoded request body from string pairs. Callers start with create, fill the map
 * with addMap, and data then joins the pairs as key=value text separated by '&', each part
 * percent-encoded as UTF-8.
 */
package com.pelmelin.lighthttp.reqbody;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Headers;

/**
 * A form-encoded body (application/x-www-form-urlencoded, UTF-8).
 */
public class FormRequestParameter implements IRequestParameter {
    /**
     * LinkedHashMap keeps pairs in the order they were added, so the body order is stable. A
     * repeated key keeps its first position but takes the later value.
     */
    private final Map<String, String> params = new LinkedHashMap<>();

    public static FormRequestParameter create() {
        return new FormRequestParameter();
    }

    public FormRequestParameter addMap(Map<String, String> map) {
        params.putAll(map);
        return this;
    }

    @Override
    public Charset charset() {
        return Charset.forName("UTF-8");
    }

    @Override
    public String mediaType() {
        return "application/x-www-form-urlencoded";
    }

    @Override
    public String data() {
        StringBuilder body = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // A pair whose value is null is left out entirely, key included.
                if (entry.getValue() == null) {
                    continue;
                }
                if (body.length() > 0) {
                    body.append('&');
                }
                // Example: {"a b"="x&y", "c"=null} gives "a+b=x%26y".
                body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return body.toString();
    }

    @Override
    public Headers headers() {
        return Headers.of();
    }
}
