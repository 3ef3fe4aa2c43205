package com.pelmelin.lighthttp.reqheader;

import com.priteria.meneotime.Constant;

/**
 * A POST to a path of the app's server (Constant.BASEURL + path, through the server setting).
 */
public class PostRequest implements IRequestAddress {
    public static final int METHOD_POST = 1;
    private final String url;

    private PostRequest(String url) {
        this.url = url;
    }

    public static PostRequest create(String path) {
        return new PostRequest(Constant.onServer(Constant.BASEURL + path));
    }

    @Override
    public String url() {
        return url;
    }

    @Override
    public Object tag() {
        return null;
    }

    @Override
    public int method() {
        return METHOD_POST;
    }
}
