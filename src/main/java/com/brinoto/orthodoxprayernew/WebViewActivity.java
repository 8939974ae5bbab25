/*
 * Shows the page named by the "url" extra in a WebView with JavaScript enabled and UTF-8 as the
 * default text encoding. Setting a plain WebViewClient keeps link navigation inside this view
 * instead of handing it to another app.
 */
package com.brinoto.orthodoxprayernew;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewActivity extends Activity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.web_view);
		
		Intent intent = getIntent();
		String url = intent.getStringExtra("url");
		final WebView webView = findViewById(R.id.webView1);
		WebSettings settings = webView.getSettings();
		settings.setDefaultTextEncodingName("utf-8");
		settings.setJavaScriptEnabled(true);
		webView.loadUrl(url);
		webView.setWebViewClient(new WebViewClient());
	}

	/**
	 * The color 0x00FFFFFF has zero alpha, so the view's background becomes fully transparent. The
	 * view is then switched to a software layer.
	 */
	@SuppressLint("NewApi") public static void clearWebViewBackground(WebView view) {
	    view.setBackgroundColor(0x00FFFFFF);
	    view.setWebViewClient(new WebViewClient());
	    view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	}
}
