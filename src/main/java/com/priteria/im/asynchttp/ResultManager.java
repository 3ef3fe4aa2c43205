package com.priteria.im.asynchttp;

/** Checks APIHttp answers. */
public class ResultManager {
    /** True when the request was answered with a 2xx status. */
    public static boolean isOk(ResultData resultData) {
        return resultData != null && resultData.getStatusCode() >= 200 && resultData.getStatusCode() < 300;
    }
}
