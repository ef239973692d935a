/*
 * Shows the page whose address arrives in the "URL" intent extra, inside a WebView with
 * JavaScript, DOM storage and pinch zoom turned on and the page fitted to the screen width; the
 * top image works as a back button.
 */
package com.renririx.aiart.welcome;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.renririx.aiart.base.BaseBindingActivity;
import com.renririx.aiart.databinding.BrowserActivityBinding;

public class BrowserActivity extends BaseBindingActivity<BrowserActivityBinding> {
    @Override
    protected void initViews() {
        // The key must match the one callers put, as the agreement links in WelcomeOneFragment do.
        String uri = getIntent().getStringExtra("URL");
        WebSettings webSettings = binding.browserWeb.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(true);
        // Built-in zoom enables pinch gestures, while the following call hides only the on-screen
        // zoom buttons.
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        //设置自适应屏幕，两者合用
        webSettings.setUseWideViewPort(true);
        //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true);
        binding.browserWeb.setBackgroundColor(Color.parseColor("#000000"));//颜色
        // Setting any WebViewClient keeps link navigation inside this WebView instead of handing
        // the link to another app.
        binding.browserWeb.setWebViewClient(new WebViewClient());
        binding.browserWeb.loadUrl(uri);
        binding.imgTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected BrowserActivityBinding createBinding() {
        return BrowserActivityBinding.inflate(getLayoutInflater());
    }
}
