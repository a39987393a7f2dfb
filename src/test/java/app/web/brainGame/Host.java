/*
 * Test helpers that make the Robolectric host look like a phone and point the app at a JSON
 * database. phone() lets the media player shadow accept any data source and makes a connected
 * Wi-Fi network the active one; offline() clears the active network. database() writes the JSON to
 * a fresh temp file and hands over its path and the signed-in uid through the system properties
 * firebase.database and firebase.uid; FirebaseAuth.getCurrentUser reads the latter. read() depends
 * on idle() to receive a one-shot listener's value synchronously.
 */
package app.web.brainGame;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/** Sets the Robolectric host up as a phone is, and gives a run its own database file. */
final class Host {
    private Host() {
    }

    /** Media playback known and Wi-Fi connected. */
    static void phone() {
        // Without a media info provider, Robolectric's ShadowMediaPlayer rejects data sources it
        // knows nothing about, so playing any sound would throw.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
        ConnectivityManager cm = connectivity();
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // Both the active network and the Wi-Fi entry are set, so app code sees a connection
        // whether it asks getActiveNetworkInfo or getNetworkInfo(TYPE_WIFI).
        shadowOf(cm).setActiveNetworkInfo(wifi);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
    }

    /** No network connected. */
    static void offline() {
        // Only the active network is cleared; the Wi-Fi entry from phone() stays, so a check
        // through getNetworkInfo(TYPE_WIFI) would still find a connection.
        shadowOf(connectivity()).setActiveNetworkInfo(null);
    }

    private static ConnectivityManager connectivity() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /** Points the app at a new database file holding this text, with "player" signed in. */
    static void database(String json) throws IOException {
        // A new file per call keeps each test's data apart; nothing here deletes these files.
        Path file = Files.createTempFile("database", ".json");
        Files.write(file, json.getBytes(StandardCharsets.UTF_8));
        System.setProperty("firebase.database", file.toString());
        System.setProperty("firebase.uid", "player");
    }

    /** Runs what waits on the main looper, as Firebase callbacks do. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The value stored at the path of the app's database. */
    static Object read(String path) {
        // The one-element array lets the anonymous listener pass its value back out to this
        // method.
        final Object[] value = new Object[1];
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // getValue(Object.class) hands back the stored value unchanged, so a stored "10"
                // returns as the String "10", which matches the tests' string asserts.
                value[0] = snapshot.getValue(Object.class);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // The value arrives only when the looper runs; without this call, and also on
        // cancellation, read returns null.
        idle();
        return value[0];
    }
}
