/* Stand-in for the maker's network library (not served): the server's answer, its data or its error. */
package com.bazooka.networklibs.core.network;

public class NetResponse<T> {
    private boolean error;
    private String message;
    private T data;

    public boolean isError() { return error; }
    public String getMessage() { return message; }
    public T getData() { return data; }
}
