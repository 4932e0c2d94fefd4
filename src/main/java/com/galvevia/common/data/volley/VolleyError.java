package com.galvevia.common.data.volley;

/**
 * A failed request: the server's code and message, or code -1 when no answer came back.
 */
public class VolleyError extends Exception {

    private final int code;

    public VolleyError(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
