/*
 * Fills the screen with a WebView that loads the starting intent's url extra, with the window
 * title set from its desc extra.
 */
package com.garrano.androidnewwidgetsdemo.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

public class WebDemo extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        setTitle(intent.getStringExtra("desc"));
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(intent.getStringExtra("url"));
    }
}
