// Robolectric host (the device here): the Facebook SDK's Graph API calls (https://graph.facebook.com/...)
// go to the host's Graph stand-in on this machine (GraphStandIn), with the same path and parameters.
package host.facebook;

import com.facebook.FacebookSdk;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

@Implements(className = "com.facebook.GraphRequest$Companion")
public class ShadowGraphRequestCompanion {

    /** As the SDK's own, with the stand-in's address in place of Graph's (the JDK's connection takes no chunked mode for a GET). */
    @Implementation
    protected HttpURLConnection createConnection(URL url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(GraphStandIn.base() + url.getFile()).openConnection();
        connection.setRequestProperty("User-Agent", "FBAndroidSDK." + FacebookSdk.getSdkVersion());
        connection.setRequestProperty("Accept-Language", Locale.getDefault().toString());
        return connection;
    }
}
