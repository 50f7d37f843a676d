/*
 * Loads one URL into a WebView with JavaScript enabled, shows a progress bar until loading reaches
 * 100, and passes downloads to whichever app can view their URL. onCreate reads the title, wires
 * the back button and calls loadurl, which loads nothing without network. The back button and the
 * hardware BACK key follow the same rule; onKeyDown also passes other keys to the base class. The
 * inner WebChromeClient is the only code that hides the progress bar.
 */
package com.dk.mp.core.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dk.mp.core.R;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.Logger;

import java.util.HashMap;

@SuppressLint("JavascriptInterface")
@TargetApi(Build.VERSION_CODES.FROYO)
/**
 * Web page screen: shows the page at extra "url" under the title in extra "title". BACK goes back in
 * the page history, and closes the screen when there is none.
 */
public class HttpWebActivity extends MyActivity {
    private WebView mWebView;
    private LinearLayout progressbar;
   
    private Context context = this;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ky_webview);
        String title = getIntent().getStringExtra("title");
        mWebView = (WebView) findViewById(R.id.webview);
        progressbar = (LinearLayout) findViewById(R.id.progressbar);
        setTitle(title);
      
        // This replaces the listener MyActivity set on the same back view, which would only
        // finish. Any exception here is swallowed, so the page still loads when the layout has no
        // back button.
        try{
	        Button back = (Button) findViewById(R.id.back);
	        back.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					if(mWebView.canGoBack()){
						mWebView.goBack(); 
					}else{
						finish() ;
					}
				}
	        });
        }catch(Exception e){
        	
        }
        
        loadurl();
    }

    private void loadurl() {
    	
    	// When checkNet returns false the WebView stays unloaded, and this code sets no error
    	// view.
    	if(DeviceUtil.checkNet(context)){
        
	        progressbar.setVisibility(View.VISIBLE) ;
	        
	        String url = getIntent().getStringExtra("url");
	        Logger.info("url:"+url);
	        WebSettings webSetting = mWebView.getSettings();
	        webSetting.setJavaScriptEnabled(true);
	
	        webSetting.setLightTouchEnabled(true);
	        webSetting.setSupportZoom(false);
	        // The Java object named "android" is added only from API 17, where the page can call
	        // only methods marked @JavascriptInterface.
	        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
	        	mWebView.addJavascriptInterface(this, "android");
	        }
	        mWebView.setVisibility(View.VISIBLE);
	        mWebView.requestFocus();
	
	        // The header map is empty, so loadUrl sends only the WebView's own headers.
	        HashMap<String, String> extraHeaders = new HashMap<String, String>();
	        mWebView.loadUrl(url, extraHeaders);
	
	        mWebView.setWebChromeClient(new WebChromeClient());
	        
	        //处理download链接，如附件
	        mWebView.setDownloadListener(new DownloadListener() {
				@Override
				public void onDownloadStart(String url, String userAgent,
						String contentDisposition, String mimetype,
						long contentLength) {
					// The download is not fetched here: its URL is opened with ACTION_VIEW by
					// whichever app handles it.
					Uri uri = Uri.parse(url);        
					Intent intent = new Intent(Intent.ACTION_VIEW, uri); startActivity(intent);
				}
			});
    	}
    }

    
    public boolean onKeyDown(int keyCode, KeyEvent event) {	
        boolean consumed = false;	
        // BACK with page history steps back and is consumed. BACK without history finishes the
        // screen and still reaches the base class. Other keys go straight to the base class.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            consumed = true;	
        } else {	    
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
            }
            consumed = super.onKeyDown(keyCode, event);
        }	
        return consumed;	
    }
    
    public class WebChromeClient extends android.webkit.WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Only the final value 100 hides the bar; loadurl runs once, so the bar is never shown
            // again for later pages.
            if (newProgress == 100) {
                progressbar.setVisibility(View.GONE);
            }
            super.onProgressChanged(view, newProgress);
        }
    }
}
