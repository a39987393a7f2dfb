/*
 * Robolectric tests of the maths game against a database where the player's wallet holds 10 coins.
 * rightAnswer reads the two numbers and the operator from the screen, computes the result and
 * finds the one choice among four that shows it; the tests use it to answer right or to pick a
 * wrong choice. They check that a right answer adds 5 coins to the stored wallet and to the shown
 * score. A wrong one toasts "Wrong", asks anew and leaves the wallet alone. Offline the choices
 * stay fully shown, and the back card opens the menu.
 */
package app.web.brainGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MathsTest {
    private static final String WALLET_10 = "{\"Users\": {\"player\": {\"walletcoin\": \"10\"}}}";

    private static PlayMaths open() throws Exception {
        Host.phone();
        Host.database(WALLET_10);
        PlayMaths game = Robolectric.buildActivity(PlayMaths.class).setup().get();
        Host.idle();
        return game;
    }

    static String text(Activity game, int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    /** The one answer that holds the result of the shown numbers under the shown operator. */
    static TextView rightAnswer(Activity game) {
        // Operands are parsed as int, so the screen must show plain integers; decimal or empty
        // text throws NumberFormatException.
        int a = Integer.parseInt(text(game, R.id.var1));
        int b = Integer.parseInt(text(game, R.id.var2));
        String operator = text(game, R.id.operatorId);
        // Any symbol other than + or * falls through to subtraction: for a=7 and b=3, "*" gives 21
        // and "-" gives 4.
        int result = operator.equals("+") ? a + b : operator.equals("*") ? a * b : a - b;
        TextView right = null;
        for (int id : new int[]{R.id.var3, R.id.var4, R.id.var5, R.id.var6}) {
            if (text(game, id).equals(String.valueOf(result))) {
                // A second matching choice would make the question ambiguous, so the assert fails.
                // With no match at all, right stays null and the caller's click throws.
                assertEquals("one right answer", null, right);
                right = game.findViewById(id);
            }
        }
        return right;
    }

    @Test
    public void rightAnswerPaysTheWalletAndShowsTheTotal() throws Exception {
        PlayMaths game = open();
        assertEquals("10", text(game, R.id.score_Tv));

        rightAnswer(game).performClick();
        Host.idle();
        assertEquals("15", Host.read("Users/player/walletcoin"));
        assertEquals("15", text(game, R.id.score_Tv));
    }

    @Test
    public void wrongAnswerSaysWrongAndAsksAgain() throws Exception {
        PlayMaths game = open();
        TextView right = rightAnswer(game);
        // Any choice other than the right one is wrong: var4 when var3 is right, otherwise var3.
        TextView wrong = game.findViewById(right.getId() == R.id.var3 ? R.id.var4 : R.id.var3);

        wrong.performClick();
        Host.idle();
        assertEquals("Wrong", ShadowToast.getTextOfLatestToast());
        // This compares TextView objects, so it passes only if the new right answer sits in a
        // different choice from the old one.
        assertNotSame(right, rightAnswer(game));
        assertEquals("10", Host.read("Users/player/walletcoin"));
    }

    @Test
    public void answerWithoutAConnectionLeavesTheChoicesShown() throws Exception {
        PlayMaths game = open();
        Host.offline();
        rightAnswer(game).performClick();
        // idleFor moves the main looper's clock forward 3 seconds and runs every task posted for
        // that window; an alpha of 1 then means var6 was never faded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1f, game.findViewById(R.id.var6).getAlpha(), 0f);
    }

    @Test
    public void backCardOpensTheMenu() throws Exception {
        PlayMaths game = open();
        game.findViewById(R.id.back_card).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }
}
