/*
 * Checked exception carrying a numeric error code next to its message, handed to
 * CallBack.onFailed.
 */
package com.eltator.twsdk.order;

public class OrderException extends Exception {
    private final int code;

    public OrderException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
