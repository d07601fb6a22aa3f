/*
 * Checks two kinds of drawer entry on a logged-in main screen. The contact form reports the first
 * missing or invalid field on each submit until all four pass; then it toasts thanks, clears the
 * message and finishes. The entries that leave the app must start ACTION_VIEW intents to fixed web
 * pages, or a share chooser carrying the app's store link and an image from the media store. The
 * drawer helper drains activities already started, opens the drawer, scrolls its list when the
 * entry is below the fold, and returns the intent that the tap starts.
 */
package com.dallevan.aboutus;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevan.R;
import com.dallevan.login.UserSees;
import com.dallevan.mypage.MyPageSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ContactAndLinksTest {

    /** Drawer → contact us; each field is checked in turn before the form is sent. */
    @Test
    public void contactFormChecksAndSends() {
        Activity main = MyPageSteps.loggedInMain();
        Activity contact = AppHost.follow(drawer(main, R.id.contact_us));
        assertEquals(ContactUsActivity.class, contact.getClass());

        EditText name = contact.findViewById(R.id.edit_username);
        EditText email = contact.findViewById(R.id.edit_email);
        EditText phone = contact.findViewById(R.id.edit_mobile_no);
        EditText message = contact.findViewById(R.id.comment_edit_text);
        // Submitting an empty form puts the error on the name; each later submit fixes one field
        // and expects the error to move on, which asserts the order name, email, phone, message.
        submit(contact);
        assertEquals(contact.getString(R.string.name_contact), String.valueOf(name.getError()));
        name.setText("Test User");
        email.setText("not-an-email");
        submit(contact);
        assertEquals(contact.getString(R.string.valid_email_id), String.valueOf(email.getError()));
        email.setText("user@example.com");
        // Five digits is expected to fail the phone check, while the ten-digit number set below
        // passes it.
        phone.setText("12345");
        submit(contact);
        assertEquals(contact.getString(R.string.valid_mobile_number), String.valueOf(phone.getError()));
        phone.setText("5551234567");
        submit(contact);
        assertEquals(contact.getString(R.string.message), String.valueOf(message.getError()));

        message.setText("The audio stops after a minute.");
        submit(contact);
        AppHost.settle();
        assertEquals(contact.getString(R.string.thanks_message), ShadowToast.getTextOfLatestToast());
        // The message field is emptied after a successful send, and the activity finishes.
        assertEquals("", message.getText().toString());
        assertTrue(contact.isFinishing());
    }

    /** The gift, about and privacy pages open in the browser; share app opens a chooser. */
    @Test
    public void externalPagesAndShareApp() {
        Activity main = MyPageSteps.loggedInMain();
        assertEquals("https://gift.appsite.example/", browser(drawer(main, R.id.my_gift)));
        assertEquals("https://appsite.example/content/about-us", browser(drawer(main, R.id.about_us)));
        assertEquals("https://appsite.example/content/privacy-policy", browser(drawer(main, R.id.privacy_policy)));
        MyPageSteps.tab(main, R.id.categories);
        AppHost.tap(main.findViewById(R.id.my_gift_rl));
        // The gift tile on the categories tab points at a different address from the drawer's gift
        // entry; its intent is read straight from the shadow, since drawer() is not involved.
        assertEquals("https://gift.app.example/", browser(shadowOf(main).getNextStartedActivity()));

        MediaStoreStandIn.install();
        Intent chooser = drawer(main, R.id.share_app);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=com.dallevan"));
        assertEquals("image/*", share.getType());
        assertTrue(String.valueOf(share.getParcelableExtra(Intent.EXTRA_STREAM)).startsWith("content://media/"));
    }

    /** Opens the drawer from the profile picture, taps its entry and returns what it starts. */
    private static Intent drawer(Activity main, int itemId) {
        // The condition itself pops each queued intent, and the empty body is intended; after the
        // tap, getNextStartedActivity then returns the entry's own start rather than an earlier
        // one.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the start opened before (permission requests)
        }
        ViewGroup nav = UserSees.drawer(main);
        if (UserSees.entry(nav, itemId) == null) { // below the drawer's fold: swipe its list down
            RecyclerView menu = (RecyclerView) nav.getChildAt(0);
            // Scrolling to the last item and running frames lays out the lower entries, so the
            // second entry lookup can find the view to tap.
            menu.scrollToPosition(menu.getAdapter().getItemCount() - 1);
            AppHost.frames(main);
        }
        AppHost.tap(UserSees.entry(nav, itemId));
        return shadowOf(main).getNextStartedActivity();
    }

    private static String browser(Intent intent) {
        // Fails the test unless the intent is a view intent, then returns its address for
        // comparison.
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    private static void submit(Activity contact) {
        AppHost.tap(contact.findViewById(R.id.button_submit));
    }
}
