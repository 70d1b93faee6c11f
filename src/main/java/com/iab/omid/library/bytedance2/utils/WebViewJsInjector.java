/*
 * Holds no state and only forwards WebView script injection, arguments untouched, to the static
 * webview.ScriptInjection methods.
 */
package com.iab.omid.library.bytedance2.utils;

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
