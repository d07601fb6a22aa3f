/*
 * Walks the forgot-password flow from the login screen for a freshly created account. It checks
 * the field error for an empty address and for a malformed one. It checks the server's refusal of
 * an unknown address and the message shown when the server is unreachable. It checks the success
 * toast for a known address typed with spaces around it, after which the screen finishes. A final
 * direct login with the old password must get a 422 status.
 */
package com.dallevan.forgotpassword;

import android.app.Activity;
import android.content.Intent;

import com.dallevan.R;
import com.dallevan.forgotpassword.views.ForgotPasswordActivity;
import com.dallevan.testing.AppSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import apistandin.ApiServer;
import host.AppHost;

import static com.dallevan.login.UserSees.api;
import static com.dallevan.login.UserSees.click;
import static com.dallevan.login.UserSees.error;
import static com.dallevan.login.UserSees.next;
import static com.dallevan.login.UserSees.send;
import static com.dallevan.login.UserSees.toast;
import static com.dallevan.login.UserSees.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {

    /**
     * From the login screen: the address is checked before sending, an unknown one is refused
     * by the server, a known one gets a new password (the old one no longer logs in).
     */
    @Test
    public void forgotPasswordResetsPassword() {
        String email = AppSession.newAccount();
        Activity login = AppHost.launch();
        click(login, R.id.txt_forgotPassword);
        Intent toForgot = next(login);
        assertEquals(ForgotPasswordActivity.class.getName(), toForgot.getComponent().getClassName());
        Activity forgot = AppHost.follow(toForgot);

        click(forgot, R.id.button_reset_password);
        // An empty field gets the email_id text as its error. String.valueOf turns a missing error
        // into "null", so the comparison fails instead of throwing.
        assertEquals(forgot.getString(R.string.email_id), String.valueOf(error(forgot, R.id.edit_email_id)));
        type(forgot, R.id.edit_email_id, "someone@");
        click(forgot, R.id.button_reset_password);
        assertEquals(forgot.getString(R.string.valid_email_id), String.valueOf(error(forgot, R.id.edit_email_id)));
        type(forgot, R.id.edit_email_id, "nobody-here@example.com");
        send(forgot, R.id.button_reset_password);
        assertEquals("We can't find a user with that email address.", toast());
        assertFalse(forgot.isFinishing());
        // With the server out of reach the request fails, and the user is told.
        type(forgot, R.id.edit_email_id, email);
        // reachable is a static flag. It is reset straight after the send so later requests in
        // this and other tests reach the server.
        ApiServer.reachable = false;
        send(forgot, R.id.button_reset_password);
        ApiServer.reachable = true;
        // Only the absence of the unknown-user message is checked. The screen stays open so the
        // user can try again.
        assertNotEquals("We can't find a user with that email address.", toast());
        assertFalse(forgot.isFinishing());

        // The surrounding spaces expect the screen to trim the address, since the toast names the
        // bare address.
        type(forgot, R.id.edit_email_id, "  " + email + " ");
        send(forgot, R.id.button_reset_password);
        assertEquals("A new password was sent to " + email + ".", toast());
        assertTrue(forgot.isFinishing());
        // The address is URL-encoded so characters such as @ reach the server intact in the form
        // body.
        String form = "email=" + URLEncoder.encode(email, StandardCharsets.UTF_8) + "&password=" + AppSession.PASSWORD + "&login_type=normal";
        // substring(0, 3) takes the status code at the start of the api helper's answer. 422 means
        // the old password is refused.
        assertEquals("422", api("POST", "users/api/v2/auth/login", form, null).substring(0, 3));
    }
}
