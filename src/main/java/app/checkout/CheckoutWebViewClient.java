package app.checkout;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.easebuzz.payment.kit.PWECheckoutActivity;

import util.StringUtils;

public final class CheckoutWebViewClient extends WebViewClient {

    public final Activity activity;
    public int type;

    public CheckoutWebViewClient(Activity activity, int type) {
        super();
        this.type = type;
        this.activity = activity;
    }

    /**
     * Defaults to type 0, the URL-routing behaviour.
     */
    public CheckoutWebViewClient(PWECheckoutActivity activity) {
        this(activity, 0);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        String str;
        switch (type) {
            case 0:
                // Casting this activity to PWECheckoutActivity below throws when it is another
                // Activity; the outer catch then logs it and returns false.
                Activity activity = this.activity;
                try {
                    str = webResourceRequest.getUrl().toString();
                    if (!StringUtils.isNullOrEmpty(str)) {
                        // Links on the Easebuzz host are handled by the checkout activity itself
                        boolean isEasebuzzHost;
                        try {
                            isEasebuzzHost = "easebuzz.in".equalsIgnoreCase(Uri.parse(str).getHost());
                        } catch (Exception e) {
                            Log.e("Exception", e.getMessage());
                            isEasebuzzHost = false;
                        }
                        if (isEasebuzzHost) {
                            try {
                                PWECheckoutActivity.openLink((PWECheckoutActivity) activity, str);
                                return true;
                            } catch (Exception e) {
                                // If openLink throws, its message is logged and the URL loads in the
                                // WebView.
                                str = e.getMessage();
                            }
                        } else if (str.startsWith("upi://")) {
                            String packageName = PWECheckoutActivity.getPackageNameParameter((PWECheckoutActivity) activity, str);
                            PWECheckoutActivity.startUpiApp(
                                    (PWECheckoutActivity) activity,
                                    str,

                                    StringUtils.isNullOrEmpty(packageName) ? "" : packageName
                            );
                            return true;
                        } else if (str.contains("&package_name=")) {
                            String packageName = PWECheckoutActivity.getPackageNameParameter((PWECheckoutActivity) activity, str);
                            if (StringUtils.isNullOrEmpty(packageName)) {
                                return false;
                            }
                            PWECheckoutActivity.startUpiApp(
                                    (PWECheckoutActivity) activity,
                                    str,
                                    packageName);
                            return true;
                        } else if (!str.startsWith("intent")) {
                            return false;
                        } else {
                            // For intent URLs, extractUpiUrl's result is passed along with
                            // upiAppPackage; a null result is logged and the URL loads in the WebView.
                            String upiUrl = PWECheckoutActivity.extractUpiUrl((PWECheckoutActivity) activity, str);
                            if (upiUrl == null) {
                                str = "Failed to extract UPI URL";
                            } else {
                                PWECheckoutActivity.startUpiApp((PWECheckoutActivity) activity, upiUrl, ((PWECheckoutActivity) activity).upiAppPackage);
                                return true;
                            }
                        }
                    } else {
                        str = "URL is null or empty.";
                    }
                    // Reached only after the null-or-empty check, a failed openLink or a failed
                    // UPI extraction; by then str holds the message to log.
                    Log.e("Exception", str);
                } catch (Exception e2) {
                    // Any exception thrown while routing, such as a failed cast, ends here and
                    // lets the WebView load the URL.
                    Log.e("Exception", e2.getMessage());
                    return false;
                }
                return false;
            default:
                webView.loadUrl(webResourceRequest.getUrl().toString());
                return false;
        }
    }
}
