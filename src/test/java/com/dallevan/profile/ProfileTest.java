/*
 * Robolectric tests of the profile edit screen reached from the drawer header. Each test logs in a
 * new account, opens the screen and types into its fields. It then compares the screen's errors,
 * toasts and result with what the app stores in preferences and what the server's profile answer
 * contains. `Wire` records server answers while it is open, which lets the OTP and the uploaded
 * picture be read back. The shared helpers open the screen, fetch the raw profile and fill the six
 * OTP boxes.
 */
package com.dallevan.profile;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dallevan.R;
import com.dallevan.aboutus.MediaStoreStandIn;
import com.dallevan.app.AppController;
import com.dallevan.model.StateFields;
import com.dallevan.navigationdrawer.view.MainActivity;
import com.dallevan.otp.view.OtpActivity;
import com.dallevan.profile.view.ProfileEditActivity;
import com.dallevan.testing.AppSession;
import com.hbb20.CountryCodePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import host.AppHost;

import static com.dallevan.login.UserSees.api;
import static com.dallevan.login.UserSees.click;
import static com.dallevan.login.UserSees.drawer;
import static com.dallevan.login.UserSees.error;
import static com.dallevan.login.UserSees.next;
import static com.dallevan.login.UserSees.returned;
import static com.dallevan.login.UserSees.send;
import static com.dallevan.login.UserSees.toast;
import static com.dallevan.login.UserSees.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * The six OTP boxes in entry order; `enterOtp` writes digit i into box i.
     */
    private static final int[] OTP_BOXES = {R.id.editTextOne, R.id.editTextTwo, R.id.editTextThree,
            R.id.editTextFour, R.id.editTextFive, R.id.editTextSix};

    /**
     * From the drawer's profile button: the fields are checked before anything is sent; a new
     * name and city are kept by the server and stored by the app.
     */
    @Test
    public void editProfile() {
        // The prefilled values come from the registration in `loggedInWithFullProfile`; runs of
        // spaces in the country text are collapsed before the "US +1" comparison.
        Activity profile = openProfile(loggedInWithFullProfile());
        assertTrue(text(profile, R.id.edit_email_id).endsWith("@example.com"));
        assertEquals("Test User", text(profile, R.id.edit_username));
        assertEquals("US +1", text(profile, R.id.textView_selectedCountry).trim().replaceAll(" +", " "));
        // The raw server answer is kept so that equality later proves that none of the refused
        // attempts reached the server.
        String before = profileOnServer();

        // Each invalid field is tried on its own and put back before the next one: a short name,
        // letters outside English, a five-digit mobile number, then a city made only of spaces.
        type(profile, R.id.edit_username, "Al");
        click(profile, R.id.button_update_profile);
        assertEquals(profile.getString(R.string.usernamelength), String.valueOf(error(profile, R.id.edit_username)));
        type(profile, R.id.edit_username, "José Ñúñez");
        click(profile, R.id.button_update_profile);
        assertEquals(profile.getString(R.string.please_enter_only_in_english), String.valueOf(error(profile, R.id.edit_username)));
        type(profile, R.id.edit_username, "Asha Verma");
        String phone = text(profile, R.id.edit_mobile_no);
        type(profile, R.id.edit_mobile_no, "98765");
        click(profile, R.id.button_update_profile);
        assertEquals(profile.getString(R.string.valid_mobile_number), String.valueOf(error(profile, R.id.edit_mobile_no)));
        type(profile, R.id.edit_mobile_no, phone);
        type(profile, R.id.city_number_edit, "  ");
        click(profile, R.id.button_update_profile);
        assertEquals(profile.getString(R.string.city_validation), String.valueOf(error(profile, R.id.city_number_edit)));
        assertFalse(profile.isFinishing());
        assertEquals(before, profileOnServer());

        type(profile, R.id.city_number_edit, "Dallas");
        // Back with valid edits asks whether to save them; the screen stays
        AppHost.back(profile);
        assertFalse(profile.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        send(profile, R.id.button_update_profile);
        assertEquals("Profile updated.", toast());
        assertTrue(profile.isFinishing());
        // The screen finishes with result code 102 after a successful save.
        assertEquals(102, shadowOf(profile).getResultCode());
        assertEquals("Asha Verma", AppController.getStringPreference("name", ""));
        String stored = profileOnServer();
        // The stored body is passed as the message so a failed check prints it; both the new name
        // and the city must appear in it.
        assertTrue(stored, stored.contains("\"name\":\"Asha Verma\"") && stored.contains("\"city\":\"Dallas\""));
    }

    /** A new +91 number goes through the OTP screen; resend texts it; a wrong OTP is refused, the right one changes the number. */
    @Test
    public void changeMobileWithOtp() {
        Activity profile = openProfile(loggedInWithFullProfile());
        // 9100000000 plus up to 99999998 keeps a ten-digit number starting with 91, so each run
        // uses a new number.
        String phone = String.valueOf(9100000000L + (long) (Math.random() * 99999999));
        ((CountryCodePicker) profile.findViewById(R.id.cpp)).setCountryForPhoneCode(91);
        type(profile, R.id.edit_mobile_no, phone);
        // The wire is opened around the OTP flow so the resend answer can be read; it is closed
        // before the stored values are checked.
        try (com.dallevan.login.UserSees.Wire wire = new com.dallevan.login.UserSees.Wire()) {
            send(profile, R.id.button_update_profile);
            Intent toOtp = next(profile);
            assertEquals(OtpActivity.class.getName(), toOtp.getComponent().getClassName());
            assertTrue(toOtp.getBooleanExtra("isFromProfile", false));
            Activity otpScreen = AppHost.follow(toOtp);
            assertEquals(phone, text(otpScreen, R.id.tv_mobile_no));
            // Resend goes to the new number. The OTP travels by SMS; the stand-in's answer carries it.
            send(otpScreen, R.id.resend_otp);
            assertEquals("An OTP was sent to " + phone + ".", toast());
            // The resend answer carries the code as a six-digit "otp" field, which this pattern
            // extracts.
            Matcher sent = Pattern.compile("\"otp\":\"(\\d{6})\"").matcher(wire.answerOf("users/api/v2/auth/resend_otp"));
            assertTrue(sent.find());
            String otp = sent.group(1);
            // The wrong code is chosen to differ from the real one: "000000", or "111111" when the
            // real code is "000000".
            enterOtp(otpScreen, otp.equals("000000") ? "111111" : "000000");
            send(otpScreen, R.id.button_sign_up);
            assertEquals("The OTP is not valid.", toast());
            // A refused code starts no activity.
            assertNull(next(otpScreen));

            enterOtp(otpScreen, otp);
            send(otpScreen, R.id.button_sign_up);
            Intent after = next(otpScreen);
            assertEquals(MainActivity.class.getName(), after.getComponent().getClassName());
        }
        assertEquals(phone, AppController.getStringPreference("user_mobile", ""));
        String stored = profileOnServer();
        // Both the new number and country code 91 must be stored on the server.
        assertTrue(stored, stored.contains("\"phone\":\"" + phone + "\"") && stored.contains("\"country_code\":\"91\""));
    }

    /**
     * With a fresh account (a country, no state): the profile opens without selecting a state
     * that isn't there, its pickers show the names of the server's languages, countries and
     * philosophies, and picking a state saves it.
     */
    @Test
    public void freshAccountPicksState() {
        // `AppSession.loggedIn()` supplies an account with a country but no state.
        Activity profile = openProfile(AppSession.loggedIn());
        assertEquals("English", selected(profile, R.id.language_spinner));
        // The pickers' first entries show names rather than ids.
        assertEquals("India", ((Spinner) profile.findViewById(R.id.country_spinner)).getAdapter().getItem(0).toString());
        assertEquals("Bhakti", ((Spinner) profile.findViewById(R.id.philosophy_spinner)).getAdapter().getItem(0).toString());
        Spinner state = profile.findViewById(R.id.state_spinner);
        AppHost.tap(state);
        // The second entry of the state popup is picked.
        AppHost.tapPopupEntry(1);
        type(profile, R.id.city_number_edit, "Austin");
        send(profile, R.id.button_update_profile);
        assertEquals("Profile updated.", toast());
        String stored = profileOnServer();
        // The server must store the id of the `StateFields` the spinner ended on.
        assertTrue(stored, stored.contains("\"state\":\"" + ((StateFields) state.getSelectedItem()).getId() + "\""));
    }

    /**
     * A PNG picked from the gallery is cropped on the profile screen and uploaded with Save; the
     * server keeps the cropped image, and the drawer shows the picture of its answer.
     */
    @Test
    public void newPictureFromGallery() throws IOException {
        Activity main = loggedInWithFullProfile();
        Activity profile = openProfile(main);
        AppHost.tap(profile.findViewById(R.id.profile_image));
        // The gallery option is found by its visible text, since the dialog's view is only
        // searched by that text here.
        AppHost.tap(AppHost.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                v -> v instanceof TextView && "Select from Gallery".equals(((TextView) v).getText().toString())));
        Intent pick = next(profile);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The gallery answers with a 640x480 PNG of the device's media store.
        MediaStoreStandIn.install();
        Uri png = profile.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        try (OutputStream out = profile.getContentResolver().openOutputStream(png)) {
            Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The inserted image's URI is delivered as the result of the pick intent.
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(png));
        AppHost.settle();
        // The Done button lies below the picture being cropped, not over its top.
        assertTrue(profile.findViewById(R.id.select_crop_img_button).getTop() >= profile.findViewById(R.id.crop_imageLayout).getBottom());
        AppHost.tap(profile.findViewById(R.id.select_crop_img_button));
        String answer;
        try (com.dallevan.login.UserSees.Wire wire = new com.dallevan.login.UserSees.Wire()) {
            send(profile, R.id.button_update_profile);
            // The answer of the profile upload is captured while the wire is still open.
            answer = wire.answerOf("users/api/v2/customerProfile");
        }
        assertEquals("Profile updated.", toast());
        String picture = AppController.getStringPreference("profile_picture", "");
        assertTrue(answer, answer.contains("\"profile_picture\":\"" + picture + "\""));
        // The stored picture URL must appear in the answer and serve JPEG, even though a PNG was
        // picked.
        assertEquals("image/jpeg", new URL(picture).openConnection().getContentType());

        ImageView avatar = drawer(main).getHeaderView(0).findViewById(R.id.profile_iv);
        // The drawer's bitmap is kept so that a change can be detected after the result returns.
        Bitmap before = ((BitmapDrawable) avatar.getDrawable()).getBitmap();
        // The profile screen's result is delivered back to main for the edit request, which must
        // replace the drawer picture.
        returned(main, new Intent(main, ProfileEditActivity.class), profile);
        AppHost.settle();
        assertFalse(((BitmapDrawable) avatar.getDrawable()).getBitmap().sameAs(before));
    }

    /** The text that the spinner shows for its selected item. */
    private static String selected(Activity activity, int spinner) {
        return ((TextView) ((Spinner) activity.findViewById(spinner)).getSelectedView()).getText().toString();
    }

    /** An account signed up with country, state and city (as the sign-up screen sends them), logged in. */
    private static Activity loggedInWithFullProfile() {
        // A random address and a ten-digit number from 5550000000 keep each registration new.
        String email = "p" + UUID.randomUUID().toString().substring(0, 8) + "@example.com";
        String phone = String.valueOf(5550000000L + (long) (Math.random() * 999999));
        // The form is URL-encoded ("%20" for the space) and sent without a token.
        String answer = api("POST", "users/api/v2/auth/otp/register", "name=Test%20User&email=" + email + "&password=" + AppSession.PASSWORD
                + "&phone=" + phone + "&country_code=1&country_id=231&state=10&city=Austin&preferred_language=1", null);
        // The answer text starts with its status code, so a failed registration fails here and
        // prints the answer.
        assertTrue(answer, answer.startsWith("200 "));
        return AppSession.logIn(email, AppSession.PASSWORD);
    }

    private static Activity openProfile(Activity main) {
        assertEquals(MainActivity.class, main.getClass());
        // Intents that are already pending are cleared, so `next` returns the one the header tap
        // starts.
        shadowOf(main).clearNextStartedActivities();
        AppHost.tap(drawer(main).getHeaderView(0).findViewById(R.id.edit_profile_iv));
        Intent toProfile = next(main);
        assertEquals(ProfileEditActivity.class.getName(), toProfile.getComponent().getClassName());
        Activity profile = AppHost.follow(toProfile);
        // What the home screen started meanwhile (the notification permission request).
        shadowOf(profile).clearNextStartedActivities();
        return profile;
    }

    private static String profileOnServer() {
        // The profile is fetched with the access token that login stored in preferences.
        String answer = api("GET", "users/api/v2/profile", null, AppController.getStringPreference("login_user_access_token", ""));
        assertTrue(answer, answer.startsWith("200 "));
        return answer;
    }

    private static void enterOtp(Activity otpScreen, String otp) {
        for (int i = 0; i < 6; i++) {
            // Each box receives a single character of the six-character code.
            type(otpScreen, OTP_BOXES[i], otp.substring(i, i + 1));
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
