package com.just.agentweb;

/**
 * Stand-in for the AgentWeb library's WebViewClient: android.webkit.WebViewClient as is, the type
 * this app subclasses.
 */
public class WebViewClient extends android.webkit.WebViewClient {
}
