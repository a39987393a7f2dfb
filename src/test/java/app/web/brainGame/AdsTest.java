/*
 * Robolectric tests for the path from the database ad settings to the maths game. Each test seeds
 * an Adsettings node and a player wallet of 10 coins, then starts MainActivity so that it copies
 * the settings into preferences. It then opens PlayMaths and answers one question right. The first
 * test checks the copied values and that, with admob off, a right answer adds the configured 7
 * coins (10 to 17) and counts no ad. The second turns admob on and expects the ad counter to reach
 * 1.
 */
package app.web.brainGame;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /** Opens the menu on a database with these ad settings, then the maths game from it. */
    private static PlayMaths openMaths(String admob, int admobprio, int coins) throws Exception {
        Host.phone();
        // The JSON is built by joining strings, so admob must not contain a quote or a backslash.
        Host.database("{\"Adsettings\": {\"admob\": \"" + admob + "\", \"facebook\": \"off\", \"leadbolt\": \"off\","
                + " \"admob_banner\": \"banner-unit\", \"admob_inter\": \"inter-unit\", \"admob_reward\": \"reward-unit\","
                + " \"facebook_banner\": \"fb-banner\", \"facebook_inter\": \"fb-inter\", \"leadbolt_api\": \"lb-key\","
                + " \"admobprio\": " + admobprio + ", \"facebookprio\": 2, \"leadboltprio\": 3, \"ad_frequency\": 4,"
                + " \"coins\": " + coins + "},"
                + " \"Users\": {\"player\": {\"walletcoin\": \"10\", \"adcount\": \"0\"}}}");
        Robolectric.buildActivity(MainActivity.class).setup();
        // Draining the looper here delivers MainActivity's settings read, so the preferences are
        // written before PlayMaths is built.
        Host.idle();
        PlayMaths game = Robolectric.buildActivity(PlayMaths.class).setup().get();
        Host.idle();
        return game;
    }

    @Test
    public void menuStoresTheSettingsAndTheGamePaysTheirCoinsWithNoAd() throws Exception {
        PlayMaths game = openMaths("off", 1, 7);
        SharedPreferences settings = game.getSharedPreferences("Mysettings", Context.MODE_PRIVATE);
        assertEquals("off", settings.getString("admob", null));
        assertEquals("inter-unit", settings.getString("admob_inter", null));
        assertEquals("fb-inter", settings.getString("facebook_inter", null));
        assertEquals("lb-key", settings.getString("leadbolt_api", null));
        assertEquals(2, settings.getInt("facebookprio", 0));
        assertEquals(3, settings.getInt("leadboltprio", 0));

        MathsTest.rightAnswer(game).performClick();
        Host.idle();
        assertEquals("17", Host.read("Users/player/walletcoin"));
        assertEquals("0", Host.read("Users/player/adcount"));
    }

    @Test
    public void rightAnswerPastThePriorityShowsAnAdAndCountsIt() throws Exception {
        PlayMaths game = openMaths("on", 1, 5);
        MathsTest.rightAnswer(game).performClick();
        Host.idle();
        assertEquals("1", Host.read("Users/player/adcount"));
    }
}
