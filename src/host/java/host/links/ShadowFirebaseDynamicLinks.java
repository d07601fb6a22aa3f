// Robolectric host (the device here): stands in for Google Play services' Firebase Dynamic Links service,
// which this host lacks. It shortens the long link that the app sends to a short link on this machine's
// host (localhost), which opens the app's activity that takes the long link's deep link (as the link
// domain's association with the app does on a device), and resolves an opened short link back to the
// deep link for getDynamicLink.
package host.links;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.PatternMatcher;

import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.google.firebase.dynamiclinks.internal.DynamicLinkData;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/** The library's client of the service (FirebaseDynamicLinks.getInstance()). */
@Implements(className = "com.google.firebase.dynamiclinks.internal.zze")
public class ShadowFirebaseDynamicLinks {

    private static final String HOST = "localhost";
    private static final String EXTRA_LINK_DATA = "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA";

    /** The long links the service has shortened, by short link. */
    private static final Map<String, Uri> LONG_LINKS = new HashMap<>();

    /** DynamicLink.Builder.buildShortDynamicLink(): the builder's parameters, with the long link under "dynamicLink". */
    @Implementation
    protected Task<ShortDynamicLink> zza(Bundle parameters) {
        Uri longLink = parameters.getParcelable("dynamicLink");
        String deepLink = longLink == null ? null : longLink.getQueryParameter("link");
        if (deepLink == null) {
            return Tasks.forException(new IllegalArgumentException("the long link names no deep link: " + longLink));
        }
        String suffix = Integer.toString(longLink.toString().hashCode() & 0x7fffffff, 36);
        Uri shortLink = new Uri.Builder().scheme("https").authority(HOST).appendPath(suffix).build();
        LONG_LINKS.put(shortLink.toString(), longLink);

        Intent byDeepLink = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink)).addCategory(Intent.CATEGORY_BROWSABLE)
                .setPackage(longLink.getQueryParameter("apn"));
        ResolveInfo handler = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(byDeepLink, 0);
        if (handler != null) {
            IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            filter.addCategory(Intent.CATEGORY_BROWSABLE);
            filter.addDataScheme("https");
            filter.addDataAuthority(HOST, null);
            filter.addDataPath(shortLink.getPath(), PatternMatcher.PATTERN_LITERAL);
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(
                    new ComponentName(handler.activityInfo.packageName, handler.activityInfo.name), filter);
        }
        Uri previewLink = shortLink.buildUpon().appendQueryParameter("d", "1").build();
        return Tasks.forResult(new ShortDynamicLink() {
            @Override
            public Uri getShortLink() {
                return shortLink;
            }

            @Override
            public Uri getPreviewLink() {
                return previewLink;
            }

            @Override
            public List<? extends Warning> getWarnings() {
                return Collections.emptyList();
            }
        });
    }

    /**
     * The link data that an opened link carries (as Play services hands it in), else the data of the short
     * link that the intent opens; none for a link the service did not make.
     */
    @Implementation
    protected Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        DynamicLinkData handed = SafeParcelableSerializer.deserializeFromIntentExtra(intent, EXTRA_LINK_DATA, DynamicLinkData.CREATOR);
        if (handed != null) {
            return Tasks.forResult(new PendingDynamicLinkData(handed));
        }
        Uri longLink = LONG_LINKS.get(intent.getDataString());
        if (longLink == null) {
            return Tasks.forResult(null);
        }
        return Tasks.forResult(new PendingDynamicLinkData(new DynamicLinkData(intent.getDataString(), longLink.getQueryParameter("link"),
                0, System.currentTimeMillis(), null, null)));
    }
}
