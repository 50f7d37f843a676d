/*
 * Shows the performance query as a web page in a WebView, loading the rootUrl string resource
 * followed by apps/ky/jxcx, with JavaScript on and zoom off.
 */
package com.dk.mp.apps.ky.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.dk.mp.apps.ky.R;
import com.dk.mp.core.activity.MyActivity;

public class KyjxcxActivity extends MyActivity {
	private WebView webview;
	
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kyjxcx);
		setTitle("绩效查询");
		
		webview=(WebView)this.findViewById(R.id.kyjxcxwebview);
		
		// 获得设置属性
        WebSettings webSetting = webview.getSettings();
    
        webSetting.setJavaScriptEnabled(true);
        webSetting.setBuiltInZoomControls(false);
        webSetting.setLightTouchEnabled(true);
        webSetting.setSupportZoom(false);
        
        // 关闭触感反馈
        webview.setHapticFeedbackEnabled(false);
        //向页面暴露JS接口
        webview.addJavascriptInterface(this, "android");
		webview.loadUrl(this.getResources().getString(R.string.rootUrl) + "apps/ky/jxcx");
	}
	
}
