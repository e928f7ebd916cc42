/* Stand-in for the maker's network library (not served): why a call failed. */
package com.bazooka.networklibs.core.network;

public class NetworkError {
    private final String mMessage;

    public NetworkError(String message) {
        mMessage = message;
    }

    public String getMessage() { return mMessage; }
}
