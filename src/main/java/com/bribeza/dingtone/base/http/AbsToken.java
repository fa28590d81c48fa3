/*
 * Names the header key for an extra token and lets subclasses check and refresh it, and
 * refreshToken guards refresh with an atomic flag.
 */
package com.bribeza.dingtone.base.http;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AbsToken {
    String                    key;
    private AtomicBoolean mRefreshingToken = new AtomicBoolean(false);

    public AbsToken(String key) {
        this.key = key;
    }

    void refreshToken() {
        // A caller that finds a refresh already running returns at once without waiting for it.
        if (mRefreshingToken.compareAndSet(false, true)) {
            try {
                refresh();
            } finally {
                mRefreshingToken.set(false);
            }
        }
    }

    /**
     * 检查本地token是否过期，可结合实际业务场景，用业务接口验证，也可以用jwt方式验证
     *
     * @return true 过期需要刷新token
     */
    protected abstract boolean isTokenExpire();

    /**
     * 刷新token的方法，如果使用sp存储token，记得加锁，防止出现多线程重复刷新token
     */
    protected abstract void refresh();
}
