/*
 * Carries the server's code and message; RxSubscriber reads the public message field directly.
 */
package com.ixvirel.http.exception;

/**
 * 接口错误：服务器返回的错误码和信息
 */
public class ApiException extends RuntimeException {
    public int code;
    public String message;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }
}
