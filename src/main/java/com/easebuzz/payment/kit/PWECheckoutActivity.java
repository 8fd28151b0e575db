/*
 * Runs a hosted payment inside a WebView and returns its outcome to the calling activity. onCreate
 * reads the two extras, wires the WebView to the checkout's web client, chrome client and
 * JavaScript bridge, then loads the pay page. Back opens a cancel dialog whose buttons are handled
 * by RetryClickListener. The public static methods act on the activity passed to them; the only
 * state they write is upiAppPackage, in extractUpiUrl. Every result set in this class goes through
 * finishWithResult, so the caller always gets RESULT_OK and must read the result extra to learn
 * the outcome.
 */
package com.easebuzz.payment.kit;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import java.net.URISyntaxException;

import app.checkout.CheckoutChromeClient;
import app.checkout.CheckoutWebViewClient;
import app.checkout.ConfirmClickListener;
import app.checkout.OtpLongClickListener;
import app.checkout.PaymentJsBridge;
import app.checkout.RetryClickListener;

import util.StringUtils;

/**
 * The checkout screen: the payment page in a WebView, started with the intent extras access_key
 * and base_url. It ends with RESULT_OK and the extras result, payment_response and message.
 */
public class PWECheckoutActivity extends Activity {
    /**
     * The page's JavaScript reaches PaymentJsBridge by this name, so changing it breaks every call
     * the page makes to the bridge.
     */
    public static final String JS_BRIDGE_NAME = "PaymentBridge";

    /** The access key of the payment. */
    public String accessKey;
    /** The payment host's URL, without a trailing slash. */
    public String baseUrl;
    /** The package that the last intent: link named. */
    public String upiAppPackage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.accessKey = getIntent().getStringExtra("access_key");
        this.baseUrl = getIntent().getStringExtra("base_url");

        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new CheckoutWebViewClient(this));
        // Debuggable builds give the chrome client mode 1, in which it logs page alerts. Release
        // builds give mode 0, in which onConsoleMessage returns true (see CheckoutActivityTest).
        boolean debuggable = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        webView.setWebChromeClient(new CheckoutChromeClient(this, debuggable ? 1 : 0));
        webView.addJavascriptInterface(new PaymentJsBridge(this), JS_BRIDGE_NAME);
        // No long-press menu on the payment page.
        webView.setOnLongClickListener(new OtpLongClickListener(webView, 0));
        setContentView(webView);
        // For example, base_url B and access_key key123 load B/pay/key123. A base_url ending in a
        // slash would give a double slash here.
        webView.loadUrl(this.baseUrl + "/pay/" + this.accessKey);
    }

    @Override
    public void onBackPressed() {
        // The buttons get null listeners here only so that they exist. Their real handlers are set
        // after show(), because getButton returns null until the dialog is shown.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage("Do you want to cancel this payment?")
                .setPositiveButton("Yes", null)
                .setNegativeButton("No", null)
                .create();
        dialog.show();
        // Setting the button View's listener replaces AlertDialog's own handler, which would
        // dismiss the dialog on any click, so RetryClickListener alone decides what happens. Per
        // CancelTest, mode 1 (Yes) sends the cancellation and mode 0 (No) only closes the dialog.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new RetryClickListener(this, dialog, 1));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new RetryClickListener(this, dialog, 0));
    }

    /**
     * Opens the link outside the checkout; throws when nothing can open it.
     */
    public static void openLink(PWECheckoutActivity activity, String url) {
        // startActivity throws ActivityNotFoundException when no installed app handles the URL,
        // and this method does not catch it.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * The link's package_name query parameter, or null.
     */
    public static String getPackageNameParameter(PWECheckoutActivity activity, String url) {
        // getQueryParameter returns null when the parameter is absent, an empty string for
        // "package_name=" with no value, and throws UnsupportedOperationException for an opaque
        // URI.
        return Uri.parse(url).getQueryParameter("package_name");
    }

    /**
     * Starts the UPI app named by packageName, or any that takes the URL when it is empty.
     */
    public static void startUpiApp(PWECheckoutActivity activity, String url, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // A null or empty name leaves the intent implicit, so Android picks or offers any app that
        // handles the URL. A named package with no matching activity makes startActivity throw
        // ActivityNotFoundException.
        if (!StringUtils.isNullOrEmpty(packageName)) {
            intent.setPackage(packageName);
        }
        activity.startActivity(intent);
    }

    /**
     * The UPI URL inside an intent: link, or null when the link cannot be parsed; sets
     * upiAppPackage to the package that the link names.
     */
    public static String extractUpiUrl(PWECheckoutActivity activity, String intentUrl) {
        try {
            Intent intent = Intent.parseUri(intentUrl, Intent.URI_INTENT_SCHEME);
            // This is written before the data is read, so a link that names no package sets the
            // field to null. When parseUri throws, the earlier value stays.
            activity.upiAppPackage = intent.getPackage();
            return intent.getDataString();
        } catch (URISyntaxException ex) {
            return null;
        }
    }

    /**
     * Ends the checkout as cancelled by the user, with the server's body.
     */
    public static void finishUserCancelled(PWECheckoutActivity activity, String body) {
        // The caller gets the server's body as payment_response, the fixed result user_cancelled
        // and an empty message.
        activity.finishWithResult("user_cancelled", body, "");
    }

    /**
     * Ends the checkout with its result.
     */
    public void finishWithResult(String result, String response, String message) {
        // RESULT_OK is used for every outcome. The caller tells success, failure and cancellation
        // apart by the result extra: the page's status, user_cancelled or payment_failed.
        Intent data = new Intent();
        data.putExtra("result", result);
        data.putExtra("payment_response", response);
        data.putExtra("message", message);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Shows a failure; its OK ends the checkout as payment_failed.
     */
    public void showFailure(String title, String message) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", null)
                .create();
        dialog.show();
        // This replaces the OK button's own dismiss. Per CheckoutActivityTest, the listener closes
        // the dialog and ends the checkout with result payment_failed, an empty payment_response
        // and this message.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new ConfirmClickListener(this, "payment_failed", "", message, dialog));
    }
}
