/*
 * Tests the sign-up screen reached from the launch screen's sign-up link. It covers the full path
 * through the OTP screen to a working login, sign-up with the "Mobile Number" type, and each field
 * check in the order the screen makes them. fill enters every field, picks a country and then a
 * state, whose list comes from a server answer, and makes sure terms end up ticked. enterOtp types
 * one digit per OTP box, and text reads a TextView. Random emails and phone numbers let every run
 * create a new account.
 */
package com.dallevan.signup;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.login.UserSees;
import com.dallevan.login.view.LoginActivity;
import com.dallevan.otp.view.OtpActivity;
import com.dallevan.signup.view.SignUpActivity;
import com.dallevan.testing.AppSession;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.hbb20.CountryCodePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import host.AppHost;

import static com.dallevan.login.UserSees.answers;
import static com.dallevan.login.UserSees.api;
import static com.dallevan.login.UserSees.awaitAnswer;
import static com.dallevan.login.UserSees.click;
import static com.dallevan.login.UserSees.error;
import static com.dallevan.login.UserSees.next;
import static com.dallevan.login.UserSees.send;
import static com.dallevan.login.UserSees.toast;
import static com.dallevan.login.UserSees.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    /**
     * Box order matches digit order; enterOtp puts digit i in OTP_BOXES[i].
     */
    private static final int[] OTP_BOXES = {R.id.editTextOne, R.id.editTextTwo, R.id.editTextThree,
            R.id.editTextFour, R.id.editTextFive, R.id.editTextSix};

    /**
     * Sign up with a +91 number; the OTP screen does not show the code; a wrong OTP is
     * refused; Resend OTP sends a new code and stays on the screen; the SMS Retriever's message fills the six boxes (from its fixed position);
     * the login screen opens and the account can log in.
     */
    @Test
    public void signUpWithOtpThenLogIn() {
        // "s" plus the first 8 characters of a random UUID, so repeated runs do not hit an already
        // taken email.
        String email = "s" + UUID.randomUUID().toString().substring(0, 8) + "@example.com";
        // Math.random() * 99999999 truncates to 0 through 99999998, so the number runs from
        // 9000000000 to 9099999998: always ten digits starting with 9.
        String phone = String.valueOf(9000000000L + (long) (Math.random() * 99999999));
        Activity signUp = openSignUp();
        fill(signUp, email, phone);
        send(signUp, R.id.button_sign_up);

        Intent toOtp = next(signUp);
        assertEquals(OtpActivity.class.getName(), toOtp.getComponent().getClassName());
        // The +91 picked in fill is stored as "91" by the time the OTP screen starts.
        assertEquals("91", AppController.getStringPreference("country_code", ""));
        Activity otpScreen = AppHost.follow(toOtp);
        assertEquals(phone, text(otpScreen, R.id.tv_mobile_no));
        assertEquals(android.view.View.GONE, otpScreen.findViewById(R.id.otp_hint).getVisibility());
        // The code reaches the OTP screen as the intent's "otp" extra.
        String otp = toOtp.getStringExtra("otp");
        assertEquals(6, otp.length());

        // A wrong code is always chosen: "000000", or "111111" if the real code is "000000".
        enterOtp(otpScreen, otp.equals("000000") ? "111111" : "000000");
        send(otpScreen, R.id.button_sign_up);
        assertEquals("The OTP is not valid.", toast());
        assertNull(next(otpScreen));

        // A resend sends a new code and verifies nothing: the OTP screen stays.
        try (UserSees.Wire wire = new UserSees.Wire()) {
            send(otpScreen, R.id.resend_otp);
            assertEquals("An OTP was sent to " + phone + ".", toast());
            assertNull(next(otpScreen));
            assertFalse(otpScreen.isFinishing());
            // Pulls the six digits after "otp":" in the resend answer; the new code replaces the
            // old one for the steps below.
            Matcher sent = Pattern.compile("\"otp\":\"(\\d{6})\"").matcher(wire.answerOf("users/api/v2/auth/resend_otp"));
            assertTrue(sent.find());
            otp = sent.group(1);
        }

        // %-29s left-pads the prefix to 29 characters, so the code always starts at index 29,
        // where the screen reads it; a fixed trailing token follows the six digits.
        String sms = String.format("%-29s%s", "<#> Your Media App code:", otp) + " FA+9qCX9VSu";
        // The broadcast is limited to the app's package and sent with the SMS Retriever's send
        // permission, with a SUCCESS status, as the retriever would send it.
        otpScreen.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION).setPackage(otpScreen.getPackageName())
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, sms), SmsRetriever.SEND_PERMISSION);
        // Idling runs the receiver so the boxes are filled before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(otp, text(otpScreen, R.id.editTextOne) + text(otpScreen, R.id.editTextTwo)
                + text(otpScreen, R.id.editTextThree) + text(otpScreen, R.id.editTextFour)
                + text(otpScreen, R.id.editTextFive) + text(otpScreen, R.id.editTextSix));
        send(otpScreen, R.id.button_sign_up);
        Intent toLogin = next(otpScreen);
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        assertTrue(otpScreen.isFinishing());

        // Logs in straight through the API with the fixed test password; the answer string starts
        // with the status code, so "200 " means success.
        String logIn = api("POST", "users/api/v2/auth/login", "email=" + email + "&password=" + AppSession.PASSWORD + "&login_type=normal", null);
        assertTrue(logIn, logIn.startsWith("200 "));
    }

    /** The "Mobile Number" type hides the user name, and sign-up goes on to the OTP screen without it. */
    @Test
    public void signUpByMobileNumberNeedsNoUserName() {
        Activity signUp = openSignUp();
        AppHost.tap(signUp.findViewById(R.id.login_spinner));
        // Popup entry 1 is the "Mobile Number" type.
        AppHost.tapPopupEntry(1);
        assertEquals(android.view.View.GONE, signUp.findViewById(R.id.userName).getVisibility());
        // A null name makes fill skip the hidden user name field.
        fill(signUp, null, "m" + UUID.randomUUID().toString().substring(0, 8) + "@example.com",
                String.valueOf(9000000000L + (long) (Math.random() * 99999999)));
        send(signUp, R.id.button_sign_up);
        assertEquals(OtpActivity.class.getName(), next(signUp).getComponent().getClassName());
    }

    /** Fields the sign-up screen checks before anything is sent; refused input from the server. */
    @Test
    public void signUpChecksFields() {
        // newAccount's email belongs to a verified account, so the final sign-up is refused as
        // taken.
        String email = AppSession.newAccount();
        Activity signUp = openSignUp();

        // Each press shows only the first failing check, in order: user name, email, valid email,
        // mobile, password length, then terms.
        click(signUp, R.id.button_sign_up);
        assertEquals(signUp.getString(R.string.username), String.valueOf(error(signUp, R.id.edit_username)));
        type(signUp, R.id.edit_username, "Ravi Kumar");
        click(signUp, R.id.button_sign_up);
        assertEquals(signUp.getString(R.string.email_id), String.valueOf(error(signUp, R.id.edit_email_id)));
        type(signUp, R.id.edit_email_id, "not-an-email");
        click(signUp, R.id.button_sign_up);
        assertEquals(signUp.getString(R.string.valid_email_id), String.valueOf(error(signUp, R.id.edit_email_id)));

        // fill supplies every field but gives the five-digit "12345" as the number, so the mobile
        // check is the one that fails.
        fill(signUp, email, "12345");
        click(signUp, R.id.button_sign_up);
        assertEquals(signUp.getString(R.string.valid_mobile_number), String.valueOf(error(signUp, R.id.edit_mobile_no)));

        type(signUp, R.id.edit_mobile_no, "9123456780");
        type(signUp, R.id.edit_password, "abc");
        click(signUp, R.id.button_sign_up);
        assertEquals(signUp.getString(R.string.password_min_length), String.valueOf(error(signUp, R.id.edit_password)));

        type(signUp, R.id.edit_password, AppSession.PASSWORD);
        // fill left terms ticked, so this click unticks it for the terms check.
        click(signUp, R.id.terms_checkbox);
        click(signUp, R.id.button_sign_up);
        assertEquals(signUp.getString(R.string.terms_validation), toast());
        assertNull(next(signUp));

        // The email of a verified account is taken.
        click(signUp, R.id.terms_checkbox);
        send(signUp, R.id.button_sign_up);
        assertEquals("The email or phone has already been taken.", toast());
        assertNull(next(signUp));
    }

    private static Activity openSignUp() {
        // The app starts on the login screen, which holds the sign-up link.
        Activity login = AppHost.launch();
        click(login, R.id.sign_up_click);
        Intent toSignUp = next(login);
        assertEquals(SignUpActivity.class.getName(), toSignUp.getComponent().getClassName());
        return AppHost.follow(toSignUp);
    }

    private static void fill(Activity signUp, String email, String phone) {
        // Uses a fixed user name.
        fill(signUp, "Ravi Kumar", email, phone);
    }

    private static void fill(Activity signUp, String name, String email, String phone) {
        if (name != null) {
            type(signUp, R.id.edit_username, name);
        }
        type(signUp, R.id.edit_email_id, email);
        type(signUp, R.id.edit_password, AppSession.PASSWORD);
        ((CountryCodePicker) signUp.findViewById(R.id.cpp)).setCountryForPhoneCode(91);
        type(signUp, R.id.edit_mobile_no, phone);
        type(signUp, R.id.city_number_edit, "Pune");
        Spinner country = signUp.findViewById(R.id.country_spinner);
        assertTrue(country.getCount() > 0);
        // Picking a country loads its states from the server; awaitAnswer waits for an answer
        // count above the one taken before, so the state spinner is filled before it is read.
        int before = answers();
        AppHost.tap(country);
        AppHost.tapPopupEntry(0);
        awaitAnswer(before);
        Spinner state = signUp.findViewById(R.id.state_spinner);
        assertTrue(state.getCount() > 0);
        AppHost.tap(state);
        // Picks the last state listed.
        AppHost.tapPopupEntry(state.getCount() - 1);
        // A click toggles the box, so it is clicked only when unticked, leaving terms ticked
        // either way.
        if (!((AppCompatCheckBox) signUp.findViewById(R.id.terms_checkbox)).isChecked()) {
            click(signUp, R.id.terms_checkbox);
        }
    }

    private static void enterOtp(Activity otpScreen, String otp) {
        // Each box gets one character; a code shorter than six characters makes substring throw.
        for (int i = 0; i < 6; i++) {
            type(otpScreen, OTP_BOXES[i], otp.substring(i, i + 1));
        }
    }

    private static String text(Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }
}
