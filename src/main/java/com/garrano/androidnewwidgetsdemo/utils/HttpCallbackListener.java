/*
 * Receives one request's outcome on HttpUtil's worker thread: the body text or the exception.
 */
package com.garrano.androidnewwidgetsdemo.utils;

public interface HttpCallbackListener {
    void onFinish(String response);

    void onError(Exception e);
}
