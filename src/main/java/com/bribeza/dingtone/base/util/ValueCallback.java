package com.bribeza.dingtone.base.util;

/**
 * A result callback; only success must be written, so lambdas fit.
 */
public interface ValueCallback<T> {
    void success(T value);

    default void failed(String msg) {
    }
}
