/*
 * Robolectric tests of the menu and the plain screens it opens. The first test taps each of the
 * five menu entries in turn and checks the activity each one starts. The others check the about
 * screen's action bar title, and that the contact form refuses an empty title and then sends a
 * mail chooser whose subject carries the title. The last checks that the privacy screen loads the
 * address in its privacy_url string.
 */
package app.web.brainGame;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Test
    public void eachEntryOpensItsScreen() throws Exception {
        // A database file is still set because MainActivity reads its ad settings on creation; an
        // empty object holds no Adsettings node.
        Host.database("{}");
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] entries = {R.id.maths, R.id.words, R.id.about, R.id.contact, R.id.privacy};
        Class<?>[] screens = {PlayMaths.class, WordActivity.class, AboutGame.class, Contact_us.class, PrivacyPolicy.class};
        for (int i = 0; i < entries.length; i++) {
            menu.findViewById(entries[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass of the loop sees
            // only the start caused by its own click.
            assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void aboutIsTitled() {
        AboutGame about = Robolectric.buildActivity(AboutGame.class).setup().get();
        assertEquals("About EasyGames", about.getSupportActionBar().getTitle());
    }

    @Test
    public void contactUsNeedsATitleThenMailsIt() {
        Contact_us contact = Robolectric.buildActivity(Contact_us.class).setup().get();
        EditText title = contact.findViewById(R.id.title);
        Button submit = contact.findViewById(R.id.submit_button);
        ((EditText) contact.findViewById(R.id.desc)).setText("The word game froze");
        submit.performClick();
        // With an empty title the form marks the field "Required" and starts nothing, even though
        // the description is filled.
        assertEquals("Required", title.getError().toString());
        assertEquals(null, shadowOf(contact).getNextStartedActivity());

        title.setText("Bug");
        submit.performClick();
        Intent chooser = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the mail intent in EXTRA_INTENT, and the bare "mailto:" leaves the
        // recipient to the mail app.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertEquals("BrainGames IQ: Bug", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void privacyPolicyLoadsItsAddress() {
        PrivacyPolicy policy = Robolectric.buildActivity(PrivacyPolicy.class).setup().get();
        WebView webView = policy.findViewById(R.id.webview);
        assertEquals(policy.getString(R.string.privacy_url), shadowOf(webView).getLastLoadedUrl());
    }
}
