// Robolectric host (the device here): stands in for Facebook's log-in page, which the Facebook SDK opens in
// the browser (a custom tab on m.facebook.com/.../dialog/oauth) when no Facebook app is installed, as on this
// host. The page answers as it does when the user confirms: it redirects to the redirect_uri that the SDK
// sent, with an access token for the scopes asked for and the state echoed; Android opens that address in
// the app's activity that filters it (the SDK's CustomTabActivity). The device's Facebook account is a host
// setting, -Dfacebook.account="Name <email>"; with none the user declines and the page answers access_denied.
package host.facebook;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.util.Base64;

import androidx.test.platform.app.InstrumentationRegistry;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;

import java.nio.charset.StandardCharsets;

import static org.robolectric.Shadows.shadowOf;

public final class FacebookLoginPage {

    private FacebookLoginPage() {
    }

    /** If the activity has opened Facebook's log-in page, the page answers (true). */
    @SuppressWarnings("unchecked")
    public static boolean answer(Activity activity) {
        Intent opened = shadowOf(activity).peekNextStartedActivity();
        Uri page = opened == null || !Intent.ACTION_VIEW.equals(opened.getAction()) ? null : opened.getData();
        if (page == null || !"m.facebook.com".equals(page.getHost()) || !page.getPath().matches("(/v\\d+\\.\\d+)?/dialog/oauth")) {
            return false;
        }
        shadowOf(activity).getNextStartedActivity();
        GraphStandIn.Account account = GraphStandIn.Account.fromSetting();
        Uri.Builder answer = Uri.parse(page.getQueryParameter("redirect_uri")).buildUpon();
        if (account == null) {
            answer.appendQueryParameter("error", "access_denied").appendQueryParameter("error_reason", "user_denied")
                    .appendQueryParameter("state", page.getQueryParameter("state"));
        } else {
            answer.encodedFragment(new Uri.Builder()
                    .appendQueryParameter("access_token", GraphStandIn.token(account, page.getQueryParameter("client_id")))
                    .appendQueryParameter("expires_in", "5184000")
                    .appendQueryParameter("granted_scopes", page.getQueryParameter("scope"))
                    .appendQueryParameter("denied_scopes", "")
                    .appendQueryParameter("signed_request", signedRequest(account))
                    .appendQueryParameter("graph_domain", "facebook")
                    .appendQueryParameter("state", page.getQueryParameter("state"))
                    .build().getEncodedQuery());
        }
        Intent redirect = new Intent(Intent.ACTION_VIEW, answer.build()).addCategory(Intent.CATEGORY_BROWSABLE);
        ActivityInfo filter = activity.getPackageManager().resolveActivity(redirect, 0).activityInfo;
        try {
            Activity redirected = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(filter.name),
                    redirect.setClassName(filter.packageName, filter.name)).setup().get();
            // It hands the address back to the SDK's activity that opened the page (SINGLE_TOP | CLEAR_TOP):
            // Android brings that one to the top with the new intent and clears the redirect's activity.
            Intent back = shadowOf(redirected).getNextStartedActivity();
            InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, back);
            redirected.finish();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return true;
    }

    /** The signed request names the user (no signature: nothing on this host checks it). */
    private static String signedRequest(GraphStandIn.Account account) {
        try {
            String payload = new JSONObject().put("user_id", account.id).put("algorithm", "HMAC-SHA256")
                    .put("issued_at", System.currentTimeMillis() / 1000).toString();
            return "." + Base64.encodeToString(payload.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
