// Robolectric host (the device here): stands in for Google Play services' sign-in screen (its account
// chooser), which answers the intent that the Google Sign-In library's SignInHubActivity sends to Play
// services. The device's Google account is a host setting, -Dgoogle.account="Name <email>"; with none the
// device has no account and the screen answers cancelled. The answer is made from the request: the account
// with the scopes the app asked for, and an ID token for the server client id that the app named.
package host.gms;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.SignInAccount;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.common.api.Scope;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Constructor;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.robolectric.Shadows.shadowOf;

public final class GoogleSignInStandIn {

    private GoogleSignInStandIn() {
    }

    /** If the activity has asked Play services' sign-in screen for an account, hands it the screen's answer (true). */
    public static boolean answer(Activity activity) {
        ShadowActivity.IntentForResult asked = shadowOf(activity).peekNextStartedActivityForResult();
        if (asked == null || !"com.google.android.gms.auth.GOOGLE_SIGN_IN".equals(asked.intent.getAction())
                || !"com.google.android.gms".equals(asked.intent.getPackage())) {
            return false;
        }
        shadowOf(activity).getNextStartedActivityForResult();
        Matcher account = Pattern.compile("(.*?)\\s*<(.+)>").matcher(System.getProperty("google.account", ""));
        if (!account.matches()) {
            shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
            return true;
        }
        GoogleSignInOptions options = ((SignInConfiguration) asked.intent.getParcelableExtra("config")).zba();
        String name = account.group(1), email = account.group(2);
        String id = Long.toString(UUID.nameUUIDFromBytes(email.getBytes(StandardCharsets.UTF_8)).getMostSignificantBits() & Long.MAX_VALUE);
        Set<Scope> scopes = new HashSet<>(options.getScopes());
        boolean withEmail = scopes.contains(new Scope("email"));
        long expires = System.currentTimeMillis() / 1000 + 3600;
        String idToken = options.isIdTokenRequested() ? idToken(options.getServerClientId(), id, withEmail ? email : null, name, expires) : null;
        int space = name.lastIndexOf(' ');
        GoogleSignInAccount signedIn = GoogleSignInAccount.zaa(id, idToken, withEmail ? email : null, name,
                space < 0 ? name : name.substring(0, space), space < 0 ? null : name.substring(space + 1), null, expires, id, scopes);
        try {
            Constructor<SignInAccount> result = SignInAccount.class.getDeclaredConstructor(String.class, GoogleSignInAccount.class, String.class);
            result.setAccessible(true);
            shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK,
                    new Intent().putExtra("signInAccount", result.newInstance(email, signedIn, id)));
            return true;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** An OpenID Connect ID token (unsigned: nothing on this host checks a Google signature) for the given audience. */
    private static String idToken(String audience, String subject, String email, String name, long expires) {
        try {
            JSONObject claims = new JSONObject().put("iss", "https://accounts.google.com").put("aud", audience)
                    .put("sub", subject).put("email", email).put("name", name).put("iat", expires - 3600).put("exp", expires);
            return encode("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + encode(claims.toString()) + ".";
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String encode(String json) {
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
