/*
 * Robolectric tests of the word game on a database holding one word, answer AB with key A-B, and a
 * wallet of 3 coins. spell taps, for each letter, the first tile in layoutParent that shows it,
 * then drains the looper. Spelling AB must toast "Correct", add 5 coins to the stored and shown
 * score and lay out fresh tiles. BA pays nothing, shows no toast and also lays out fresh tiles. A
 * used tile adds no second letter. Repeated right answers sometimes open a verify dialog that
 * wants the number named in its hint. Offline, both games show "No Internet".
 */
package app.web.brainGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WordTest {
    /**
     * The tests rely on each round serving AB again: the next layout has two tiles, and the verify
     * test spells AB up to 200 times.
     */
    private static final String ONE_WORD = "{\"Words\": {\"max\": 1, \"0\": {\"answer\": \"AB\", \"key\": \"A-B\"}},"
            + " \"Users\": {\"player\": {\"walletcoin\": \"3\"}}}";

    private static WordActivity open() throws Exception {
        Host.phone();
        Host.database(ONE_WORD);
        WordActivity game = Robolectric.buildActivity(WordActivity.class).setup().get();
        Host.idle();
        return game;
    }

    private static void spell(WordActivity game, String... letters) {
        LinearLayout tiles = game.findViewById(R.id.layoutParent);
        for (String letter : letters) {
            // Only the first matching tile is clicked for each letter, and a used tile still
            // matches, so a repeated letter taps the same tile again. A letter with no tile is
            // skipped silently.
            for (int i = 0; i < tiles.getChildCount(); i++) {
                TextView tile = (TextView) tiles.getChildAt(i);
                if (tile.getText().toString().equals(letter)) {
                    tile.performClick();
                    break;
                }
            }
        }
        // One idle after all letters lets the answer's database write and its reply finish before
        // the asserts.
        Host.idle();
    }

    @Test
    public void rightSpellingPaysAndLaysOutTheNextWord() throws Exception {
        WordActivity game = open();
        assertEquals("3", ((TextView) game.findViewById(R.id.score_Tv)).getText().toString());
        LinearLayout tiles = game.findViewById(R.id.layoutParent);
        TextView firstTile = (TextView) tiles.getChildAt(0);

        spell(game, "A", "B");
        assertEquals("Correct", ShadowToast.getTextOfLatestToast());
        assertEquals("8", Host.read("Users/player/walletcoin"));
        assertEquals("8", ((TextView) game.findViewById(R.id.score_Tv)).getText().toString());
        assertEquals(2, tiles.getChildCount());
        // A different first child shows the row was rebuilt with new views rather than the old
        // tiles being reused.
        assertNotSame(firstTile, tiles.getChildAt(0));
    }

    @Test
    public void wrongSpellingPaysNothingAndLaysOutTheNextWord() throws Exception {
        WordActivity game = open();
        LinearLayout tiles = game.findViewById(R.id.layoutParent);
        TextView firstTile = (TextView) tiles.getChildAt(0);

        spell(game, "B", "A");
        // Robolectric clears toasts between tests, so null means the wrong spelling showed no
        // toast at all.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        assertEquals("3", Host.read("Users/player/walletcoin"));
        assertEquals(2, tiles.getChildCount());
        assertNotSame(firstTile, tiles.getChildAt(0));
    }

    @Test
    public void usedTileAddsNoLetter() throws Exception {
        WordActivity game = open();
        spell(game, "A", "A");
        assertEquals("A", ((EditText) game.findViewById(R.id.editText)).getText().toString());
    }

    @Test
    public void rightWordsSometimesAskToVerifyNotRobot() throws Exception {
        WordActivity game = open();
        Dialog verify = null;
        // The dialog appears only sometimes, so up to 200 right rounds are tried; if none shows
        // it, verify stays null and the lookup below throws.
        for (int round = 0; round < 200 && verify == null; round++) {
            spell(game, "A", "B");
            for (Dialog shown : ShadowDialog.getShownDialogs()) {
                // Closed dialogs stay in the shown list, so isShowing and the verify button
                // together pick the open verify dialog.
                if (shown.isShowing() && shown.findViewById(R.id.verify) != null) {
                    verify = shown;
                }
            }
        }
        EditText number = verify.findViewById(R.id.verifyNumber);
        String hint = number.getHint().toString();

        number.setText("1");
        verify.findViewById(R.id.verify).performClick();
        // A wrong number puts the hint text on the field as its error and leaves the dialog open.
        assertEquals(hint, number.getError().toString());
        assertTrue(verify.isShowing());

        // Stripping "Enter " from the hint gives the expected number, so a hint of "Enter 42"
        // leads to typing "42".
        number.setText(hint.substring("Enter ".length()));
        verify.findViewById(R.id.verify).performClick();
        assertFalse(verify.isShowing());
    }

    @Test
    public void eachGameSaysNoInternetWithoutAConnection() throws Exception {
        Host.database(ONE_WORD);
        // offline() without phone() clears only the active network.
        Host.offline();
        Robolectric.buildActivity(PlayMaths.class).setup();
        // The maths game shows its No Internet dialog during setup, without the looper being
        // idled.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No Internet", shadowOf(dialog).getTitle().toString());
        dialog.dismiss();

        Robolectric.buildActivity(WordActivity.class).setup();
        Host.idle();
        // A different dialog proves the word game opened its own dialog rather than the dismissed
        // one being found again.
        assertNotSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("No Internet", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }
}
