package com.priteria.im.asynchttp;

/**
 * The answer of an APIHttp request: HTTP status, the body as text (getData) and as bytes.
 */
public class ResultData {
    private final int statusCode;
    private final byte[] mbyte;

    public ResultData(int statusCode, byte[] mbyte) {
        this.statusCode = statusCode;
        this.mbyte = mbyte == null ? new byte[0] : mbyte;
    }

    public int getStatusCode() {
        return statusCode;
    }

    /** The body as UTF-8 text. */
    public Object getData() {
        try {
            return new String(mbyte, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public byte[] getMbyte() {
        return mbyte;
    }
}
