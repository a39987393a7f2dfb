/*
 * Robolectric tests of the splash screen's start-up check against an Appsetting node. The launch
 * helper seeds the database and drains the main looper, so the splash screen's read has been
 * answered before the asserts. Version 1 opens the menu directly. Another version shows an "Update
 * Available" dialog with the notes, which cannot be cancelled when cancel is "no" and whose
 * positive button opens the url. When the dialog is cancelled, the menu opens. A database file
 * that is not JSON ends in a "Something went wrong ." toast.
 */
package app.web.brainGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private Splash_Screen launch(String appsetting) throws Exception {
        // appsetting is inserted raw, so it must be a JSON value; the last test passes plain text
        // so that the whole file becomes unreadable.
        Host.database("{\"Appsetting\": " + appsetting + "}");
        Splash_Screen splash = Robolectric.buildActivity(Splash_Screen.class).setup().get();
        Host.idle();
        return splash;
    }

    @Test
    public void versionOneOpensTheMenu() throws Exception {
        Splash_Screen splash = launch("{\"version\": \"1\", \"notes\": \"\", \"url\": \"\", \"cancel\": \"yes\"}");
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // getNextStartedActivity removes each intent it returns, so null on the second call shows
        // that exactly one activity was started.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void otherVersionOffersTheUpdate() throws Exception {
        Splash_Screen splash = launch("{\"version\": \"2\", \"notes\": \"Faster games\","
                + " \"url\": \"https://braingames.example/get\", \"cancel\": \"no\"}");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The cast shows the splash screen builds an androidx AlertDialog, whose title view
        // carries appcompat's alertTitle id.
        assertEquals("Update Available", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("Faster games", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertFalse(shadowOf(dialog).isCancelable());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
        // The update is expected as an ACTION_VIEW intent on the url, which passes the link to
        // whatever app handles it.
        Intent update = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, update.getAction());
        assertEquals("https://braingames.example/get", update.getDataString());
    }

    @Test
    public void dismissedOptionalUpdateOpensTheMenu() throws Exception {
        Splash_Screen splash = launch("{\"version\": \"2\", \"notes\": \"\", \"url\": \"\", \"cancel\": \"yes\"}");
        // cancel() acts as a back press would, and the dialog's cancel handling must then open the
        // menu.
        ShadowDialog.getLatestDialog().cancel();
        Host.idle();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unreadableDatabaseSaysSomethingWentWrong() throws Exception {
        launch("not json");
        assertEquals("Something went wrong .", ShadowToast.getTextOfLatestToast());
    }
}
