/*
 * Keeps no fields; each call forwards the WebView and script, unchanged, to a static method on
 * webview.ScriptInjection.
 */
package com.iab.omid.library.mmadbridge.utils;

import android.webkit.WebView;

import androidx.annotation.NonNull;

import java.util.Set;

public class WebViewJsInjector {
    public void injectScript(@NonNull WebView webView, @NonNull String scriptJs) {
        webview.ScriptInjection.inject(webView, scriptJs);
    }

    public void injectScriptWithCallback(@NonNull WebView webView, @NonNull String scriptJs, @NonNull Set<String> resourceFunctionNames, @NonNull webview.ScriptCallback callback) {
        webview.ScriptInjection.injectWithCallback(webView, scriptJs, resourceFunctionNames, callback);
    }
}
