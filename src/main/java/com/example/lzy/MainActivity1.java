/*
 * An Activity that shows a shop's mobile web pages in one WebView, with four image buttons as a
 * bottom tab bar. onCreate makes links open inside the WebView and ties each button to setTab,
 * which highlights that button's icon; the button then loads a page or asks to exit. It also sets
 * up the WebView and loads the home page. The Back key first steps back through WebView history.
 * When no history is left, two presses within 1300 ms end the process.
 */
package com.example.lzy;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.Toast;

public class MainActivity1 extends Activity {
	protected Context mContext;

	public ProgressDialog dialog;
	private static final int PROGRESS_ID = 1; 
	private ImageButton _ibtldingdan,_ibtlgerenzhongxin,_ibtlshouye,_ibtlexit;
	/**
	 * 内置浏览器
	 */
	public WebView webView = null;
	@SuppressLint({ "SetJavaScriptEnabled", "JavascriptInterface" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// webView must be bound before the listeners and settings below, since every handler and
		// the key logic use it.
		webView = this.findViewById(R.id.webview);

		// 设置默认加载方式
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Loading the URL in this same view and returning true keeps link navigation
				// inside the WebView instead of passing it to another app.
				view.loadUrl(url);
				return true;
			}

		});
		_ibtldingdan = findViewById(R.id.ldingdan);
		_ibtlgerenzhongxin = findViewById(R.id.lgerenzhongxin);
		_ibtlshouye = findViewById(R.id.lshouye);
		_ibtlexit = findViewById(R.id.lexit);

		_ibtldingdan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Tabs 1 and 2 load the same login page and differ only in which icon setTab
				// highlights.
				setTab(1);
				webView
						.loadUrl("http://www.shop.example/userSystem/initLoginwap.jspx");
			}
		});
		_ibtlgerenzhongxin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				setTab(2);
				webView
						.loadUrl("http://www.shop.example/userSystem/initLoginwap.jspx");
			}
		});
		_ibtlshouye.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				setTab(0);
				webView.loadUrl("http://www.shop.example/webwap/index.jspx");
			}
		});

		_ibtlexit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// The exit icon stays highlighted even when the user picks 返回, because that
				// button's handler does nothing.
				setTab(3);
				showExitDialog();
			}
		});

		// Wide viewport together with overview mode scales pages so they fit the screen width.
		WebSettings mWebSettings = webView.getSettings();
		mWebSettings.setUseWideViewPort(true);
		mWebSettings.setLoadWithOverviewMode(true);
		// 适应屏幕
		// Sets whether the WebView should enable support for the "viewport"
		// HTML meta tag or should use a wide viewport.
		// When the value of the setting is false, the layout width is always
		// set to the width of the WebView control in device-independent (CSS)
		// pixels.
		// When the value is true and the page contains the viewport meta tag,
		// the value of the width specified in the tag is used.
		// If the page does not contain the tag or does not provide a width,
		// then a wide viewport will be used.

		mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

		// 设置支持javascript
		mWebSettings.setJavaScriptEnabled(true);
		// 开启 DOM storage API 功能
		mWebSettings.setDomStorageEnabled(true);

		webView.setWebChromeClient(new WebChromeClient());

		webView.loadUrl("http://www.shop.example/webwap/index.jspx");
	}

	public void onPageStarted(WebView view) {
	}

	public void showExitDialog() {
		new AlertDialog.Builder(this)
				.setTitle("确认退出吗？")
				.setIcon(android.R.drawable.ic_dialog_info)
				.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
							// 确定按钮响应事件
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// Ends the whole process at once without calling finish() first.
								System.exit(0);
							}
						})
				.setNegativeButton("返回", new DialogInterface.OnClickListener() {
					// 返回按钮响应事件
					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				}).show();
	}

	DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			switch (which) {
			case DialogInterface.BUTTON_POSITIVE:
				MainActivity1.this.finish();
				break;
			default:
				break;
			}
		}
	};

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Stays false for keys that are not handled below, so the system still does its default
		// handling for them.
		boolean retValue = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// When the page history has entries, Back is used up here, so the exit logic below
			// runs only when no history is left.
			if (webView.canGoBack()) {
				webView.goBack();
				return true;
			}
			break;
		}

		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			// Example: a press at t=5000 with exitTime 0 gives 5000 > 1300, so a toast shows and
			// exitTime becomes 5000. A second press at 5800 gives 800, so the app exits.
			if ((System.currentTimeMillis() - exitTime) > 1300) { 
				Toast.makeText(getApplicationContext(), "连续按返回键退出程序", Toast.LENGTH_SHORT)
						.show();
				exitTime = System.currentTimeMillis();
			} else {
				finish();
				System.exit(0);
			}
			retValue = true;
		} else if (keyCode == KeyEvent.KEYCODE_HOME) {// 按home键返回
			// Home reloads the home page with an app query but leaves retValue false, so the event
			// is not marked as used.
			webView.loadUrl("http://www.shop.example/webwap/index.jspx?loadType=app&mobileno=");
		}

		return retValue;
	}

	/**
	 * Starts at 0, so the first Back press always exceeds 1300 ms and only shows the toast.
	 */
	private long exitTime = 0; // 返回键退出

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		// Returning true lets the inflated menu be shown.
		return true;
	}

  
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// No item is handled here; every selection goes to the Activity default.
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Sets all four buttons to their unselected drawables, so setTab can then highlight exactly
	 * one.
	 */
	private void resetImgs() {
		_ibtldingdan.setImageResource(R.drawable.l2dingdan);
		_ibtlgerenzhongxin.setImageResource(R.drawable.l2gerenzhongxin);
		_ibtlshouye.setImageResource(R.drawable.l2shouye);
		_ibtlexit.setImageResource(R.drawable.l2exit);
	}

	/**
	 * 0 highlights _ibtlshouye, 1 _ibtldingdan, 2 _ibtlgerenzhongxin and 3 _ibtlexit. Any other
	 * value leaves all four reset.
	 */
	private void setTab(int i) {
		resetImgs();
		switch (i) {
		case 0:
			_ibtlshouye.setImageResource(R.drawable.l2shouye2);
			break;
		case 1:
			_ibtldingdan.setImageResource(R.drawable.l2dingdan2);
			break;
		case 2:
			_ibtlgerenzhongxin.setImageResource(R.drawable.l2gerenzhongixn2);
			break;
		case 3:
			_ibtlexit.setImageResource(R.drawable.l2exit2);
			break;

		default:
			break;
		}
	}
}
