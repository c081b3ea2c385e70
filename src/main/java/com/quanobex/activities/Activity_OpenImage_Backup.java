/*
 * Shows a single remote page or image inside a WebView, using a session cookie taken from
 * ReturningClass. onCreate sets up a toolbar with a white back arrow and configures the WebView.
 * It then places that cookie in the CookieManager for Service_Operations.iPass_Domain and also
 * sends it as a Cookie header when it loads the "loadURL" intent extra. A circular progress bar is
 * shown while a page loads and hidden when it finishes or fails. onDestroy dismantles the WebView
 * before calling super. The back key, the back button and the toolbar home item all simply finish
 * the activity.
 */
package com.quanobex.activities;

import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.quanobex.R;
import com.cyvador.CustomExceptionHandler;
import com.cyvador.ReturningClass;
import com.cyvador.Service_Operations;
import com.ipassapp_view.ProgressBarCircularIndeterminate;

import java.util.HashMap;
import java.util.Map;

public class Activity_OpenImage_Backup extends AppCompatActivity {

    Toolbar mToolbar;
    /**
     * Created in onCreate and set to null at the end of onDestroy, so nothing may use it after the
     * activity is destroyed.
     */
    private WebView webView;

    @Override
    protected void onStop() {
        super.onStop();
        EasyTracker.getInstance(getApplicationContext()).activityStop(this);
        // onTrimMemory and TRIM_MEMORY_UI_HIDDEN only exist from API 14, so older devices skip the
        // call.
        if (Build.VERSION.SDK_INT >= 14) {
            this.onTrimMemory(TRIM_MEMORY_UI_HIDDEN);
        }
        System.gc();
        System.runFinalization();
        Runtime.getRuntime().gc();
    }

    @Override
    protected void onDestroy(){
        System.gc();
        // JavaScript is switched off and about:blank is loaded before destroy(), so the running
        // page stops before the view's resources are released.
        webView.setVisibility(View.GONE);
        webView.getSettings().setJavaScriptEnabled(false);
        webView.loadUrl("about:blank");
        webView.removeAllViews();
        webView.destroyDrawingCache();
        webView.clearCache(true);
        webView.clearHistory();
        webView.freeMemory();
        webView.destroy();
        webView = null;

        // Emptying the decor view removes this activity's whole view tree from the window before
        // super.onDestroy runs.
        ViewGroup vg = (ViewGroup)(getWindow().getDecorView());
        vg.removeAllViews();
        super.onDestroy();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the handler for the whole process, not just this activity, and does so again
        // each time the activity is created.
        Thread.setDefaultUncaughtExceptionHandler(new CustomExceptionHandler(Activity_OpenImage_Backup.this));
        setContentView(R.layout.open_image);

        mToolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
        TextView textview = (TextView)findViewById(R.id.apptitlename);
        textview.setText("Open Image");
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle("");
        // SRC_ATOP keeps the arrow's alpha shape but paints every visible pixel white.
        Drawable d=getResources().getDrawable(R.drawable.abc_ic_ab_back_mtrl_am_alpha);
        d.setColorFilter(getResources().getColor(android.R.color.white), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(d);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Declared final so the anonymous WebViewClient below can show and hide it.
        final ProgressBarCircularIndeterminate pb = (ProgressBarCircularIndeterminate) findViewById(R.id.progressBar1);

        webView = (WebView) findViewById(R.id.webView1);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        String cookiesString;
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                pb.setVisibility(View.GONE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                pb.setVisibility(View.GONE);
                // The WebView is forced visible once a page completes, so a view hidden in the
                // layout appears with the first loaded page.
                if (webView.getVisibility() != View.VISIBLE)
                    webView.setVisibility(View.VISIBLE);
                webView.scrollTo(0, 100);
                webView.scrollTo(0, 0);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                pb.setVisibility(View.VISIBLE);
            }

        });
        webView.setWebChromeClient(new WebChromeClient());
        // With the wide viewport off, the page is laid out at the WebView's own width and is not
        // zoomed out to fit.
        webView.getSettings().setLoadWithOverviewMode(false);
        webView.getSettings().setUseWideViewPort(false);
        // createInstance must run before CookieSyncManager.getInstance() below, which throws
        // IllegalStateException otherwise.
        CookieSyncManager.createInstance(Activity_OpenImage_Backup.this);
        CookieManager cookieManager = CookieManager.getInstance();
        // Existing session cookies are cleared before the client cookie string is stored, so only
        // that string's session is sent to the domain.
        cookieManager.removeSessionCookie();
        cookiesString = ReturningClass.getCOOKIESfromClient();
        cookieManager.setCookie(Service_Operations.iPass_Domain, cookiesString);
        CookieSyncManager.getInstance().sync();
        Map<String, String> headerMap = new HashMap<String, String>();
        // The same cookie string is passed as a header on the first load, so that request carries
        // it directly.
        headerMap.put("Cookie", cookiesString);

        String url;
        try {
            // If "loadURL" is absent, getStringExtra returns null and trim() throws; the catch
            // swallows it, so nothing is loaded.
            url = getIntent().getStringExtra("loadURL").trim();
            webView.loadUrl(url, headerMap);
            Log.d("Loading URL",getIntent().getStringExtra("loadURL").trim());
        }catch(NullPointerException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return true;
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here and finishes the activity directly, so onBackPressed is
        // not reached for it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
