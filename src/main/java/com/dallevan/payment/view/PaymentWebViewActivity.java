/*
 * Hosts a payment page in a WebView and turns its outcome into navigation. After each page load,
 * the page's HTML is passed back through a JavaScript bridge. The bridge's processHTML scans that
 * HTML for one of the PAYMENT_CODES names and calls paymentFinished with 1, 0 or -1.
 * paymentFinished shows a short message, then either opens TransactionActivity or closes this
 * screen. Back presses from the system or the title bar go through a confirmation dialog whose OK
 * counts as a cancellation.
 */
package com.dallevan.payment.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.dallevan.R;
import com.dallevan.app.Logger;
import com.dallevan.app.Utils;
import com.dallevan.transactions.view.TransactionActivity;
import com.dallevan.views.LoadingProgressDialog;

public class PaymentWebViewActivity extends AppCompatActivity {
	
	WebView paymentWebView;
	ImageView btnBack;
	private LoadingProgressDialog loadingProgressDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The theme is applied before setContentView so the inflated layout picks up the dark or
		// light styling.
		if (Utils.isDarkThemeEnabled()) {
			setAppTheme(R.style.AppThemeDark);
		} else {
			setAppTheme(R.style.AppTheme);
		}
		
		setContentView(R.layout.activity_payment_webview);
		ButterKnife.bind(this);
		bindView();
		
		loadingProgressDialog = new LoadingProgressDialog(this, R.style.DialogThemeProgress, false);
		loadingProgressDialog.setDimDialog(false);
		loadingProgressDialog.showProgress();
		
		// JavaScript must be enabled both for the page itself and for the injected call in
		// onPageFinished that reaches the bridge registered on the next line.
		paymentWebView.getSettings().setJavaScriptEnabled(true);
		paymentWebView.addJavascriptInterface(new HTMLParserJavascriptInterface(), getString(R.string.html_out));
		paymentWebView.loadUrl(getIntent().getStringExtra("url"));
		paymentWebView.setWebViewClient(new WebViewClient() {
			
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// This runs on every finished page, so the dialog is dismissed repeatedly and the
				// HTML scan is repeated on each page or redirect until a result code appears.
				loadingProgressDialog.dismiss();
				// Hand the page's HTML to the JavaScript interface to detect the payment result
				paymentWebView.loadUrl("javascript:window.HTMLOUT.processHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
			}
			
			@Override
			public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
				super.onReceivedError(view, request, error);
				Log.i("in error", error + "");
			}
		});
		
		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onPaymentBackPressed();
			}
		});
	}
	
	private void bindView() {
		paymentWebView = (WebView) findViewById(R.id.payment_webview);
		btnBack = (ImageView) findViewById(R.id.title_bar_back);
	}
	
	/**
	 * Maps a result code to a message and navigation: 1 opens the transactions screen, -1 and 0
	 * close this screen with a failure or cancel message, and any other value just closes it.
	 */
	public void paymentFinished(int resultCode) {
		String message = "";
		switch (resultCode) {
			case -1:
				message = getString(R.string.payment_failed);
				finish();
				break;
			
			case 1:
				message = getString(R.string.payment_success);
				onPaymentSuccess();
				break;
			
			case 0:
				message = getString(R.string.payment_cancel);
				finish();
				break;
			
			default:
				finish();
		}
		Logger.showShortMessage(this, message);
	}
	
	public void setAppTheme(int style) {
		setTheme(style);
	}
	
	void onPaymentBackPressed() {
		onBackPressed();
	}
	
	@Override
	public void onBackPressed() {
		showCancelTransactionDialog();
	}
	
	private void onPaymentSuccess() {
		Intent intent = new Intent(this, TransactionActivity.class);
		intent.putExtra("subscription", true);
		// CLEAR_TOP removes the activities above an existing TransactionActivity in the task
		// rather than stacking another copy on top.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}
	
	/**
	 * Method to show dialog to confirm cancel transactions
	 */
	public void showCancelTransactionDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(R.string.cancel_warning_message);
		builder.setPositiveButton(R.string.dialog_ok, new
				DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						paymentFinished(0);
						
					}
				});
		builder.setNegativeButton(R.string.dialog_cancel, new
				DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.dismiss();
					}
				});
		final AlertDialog alert = builder.create();
		alert.show();
	}
	
	private class HTMLParserJavascriptInterface {
		@JavascriptInterface
		public void processHTML(String html) {
			// Order matters: a page containing several code names counts as success first, then
			// cancelled, then failed, and a page with none leaves the screen open.
			if (html.contains(PAYMENT_CODES.CODE_PAYMENT_SUCCESS.name())) {
				paymentFinished(1);
			} else if (html.contains(PAYMENT_CODES.CODE_PAYMENT_CANCELLED.name())) {
				paymentFinished(0);
			} else if (html.contains(PAYMENT_CODES.CODE_ERR_PAYMENT_FAILED.name())) {
				paymentFinished(-1);
			}
		}
	}
	
	private enum PAYMENT_CODES {
		CODE_PAYMENT_SUCCESS,
		CODE_ERR_PAYMENT_FAILED,
		CODE_PAYMENT_CANCELLED;
	}
}
