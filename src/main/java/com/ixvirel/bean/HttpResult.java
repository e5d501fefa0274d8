/*
 * Reply envelope that DefaultTransformer unwraps; the fields have no setters and are filled when
 * the JSON reply is parsed.
 */
package com.ixvirel.bean;

/**
 * 接口返回的统一格式：code 为 0 表示成功，否则 message 为错误信息
 */
public class HttpResult<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == 0;
    }
}
