/*
 * Generic wrapper holding a numeric code, a message and a payload of type T in attr, all read-only
 * through getters. toString prints all three.
 */
package com.pelmeria.helper.base;

/**
 * 服务器返回的统一格式: {"code":200,"message":"…","attr":{…}}
 */
public class BaseHttpResult<T> {
    private int code;
    private String message;
    private T attr;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getAttr() {
        return attr;
    }

    @Override
    public String toString() {
        return "BaseHttpResult{code=" + code + ", message='" + message + "', attr=" + attr + "}";
    }
}
