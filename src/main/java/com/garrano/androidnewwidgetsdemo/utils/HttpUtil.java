/*
 * Fetches an address's text on a new thread per call and hands the body or any exception to the
 * listener on that worker thread, so listeners must post view updates to the main thread.
 */
package com.garrano.androidnewwidgetsdemo.utils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URI;
import java.net.URL;

public class HttpUtil {

    // 中文路径转成%编码
    public static void sendHttpRequest(final String address, final HttpCallbackListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // toASCIIString percent-encodes non-ASCII characters such as 前端 in the path; a
                    // malformed address throws URISyntaxException, which goes to onError.
                    URL url = new URL(new URI(address).toASCIIString());
                    BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream(), "UTF-8"));
                    StringBuilder response = new StringBuilder();
                    String line;
                    // readLine strips line breaks, so a multi-line body comes back joined with no
                    // separator.
                    while ((line = reader.readLine()) != null) {
                        response.append(line);
                    }
                    reader.close();
                    // Inside the try, so an exception thrown by onFinish also reaches onError.
                    listener.onFinish(response.toString());
                } catch (Exception e) {
                    listener.onError(e);
                }
            }
        }).start();
    }
}
