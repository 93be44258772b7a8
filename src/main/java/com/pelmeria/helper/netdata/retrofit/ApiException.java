/*
 * Turns a failed server result into a RuntimeException that carries the result's message.
 */
package com.pelmeria.helper.netdata.retrofit;

import com.pelmeria.helper.base.BaseHttpResult;
import com.pelmeria.helper.event.ExceptionEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 服务器返回 code 不是 200: 带上服务器的 message, 并通知订阅 ExceptionEvent 的页面.
 */
public class ApiException extends RuntimeException {

    public ApiException(BaseHttpResult result) {
        super(result.getMessage());
        // Posting happens in the constructor, so every instance that is created broadcasts the
        // event, whether or not it is thrown.
        EventBus.getDefault().post(new ExceptionEvent(result.getMessage()));
    }
}
