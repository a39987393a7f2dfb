/*
 * Hosts the home menu and, on every creation, copies the Adsettings node of the Firebase Realtime
 * Database into the private SharedPreferences file Mysettings. The menu fragment is added only on
 * a fresh start, because after a recreation the fragment manager restores it. The database read is
 * a one-shot listener whose callback runs later on the main thread, so the preferences are not yet
 * written when onCreate returns.
 */
package app.web.brainGame;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // getSupportActionBar() returns null when the theme has no action bar, and this line would
        // then throw.
        getSupportActionBar().hide();

        // On recreation the saved state is non-null and HomeFragment is already restored, so
        // adding it again would stack a second menu over the first.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, new HomeFragment())
                    .commit();
        }
        // This runs on every creation, rotations included, so the settings are fetched again each
        // time.
        saveAdsettings();
    }

    //Store the ad settings of the database for the games
    public void saveAdsettings() {
        FirebaseDatabase.getInstance().getReference("Adsettings").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // A missing Adsettings node writes nothing, so any values stored by an earlier run
                // stay as they were.
                if (dataSnapshot.exists()) {
                    AdSystemModel settings = dataSnapshot.getValue(AdSystemModel.class);
                    // All fourteen values go into one edit, so a reader sees either the old set or
                    // the new one. apply() updates memory at once and writes the file in the
                    // background.
                    getSharedPreferences("Mysettings", Context.MODE_PRIVATE).edit()
                            .putString("admob", settings.getAdmob())
                            .putString("facebook", settings.getFacebook())
                            .putString("leadbolt", settings.getLeadbolt())
                            .putString("admob_banner", settings.getAdmob_banner())
                            .putString("admob_inter", settings.getAdmob_inter())
                            .putString("admob_reward", settings.getAdmob_reward())
                            .putString("facebook_banner", settings.getFacebook_banner())
                            .putString("facebook_inter", settings.getFacebook_inter())
                            .putString("leadbolt_api", settings.getLeadbolt_api())
                            .putInt("admobprio", settings.getAdmobprio())
                            .putInt("facebookprio", settings.getFacebookprio())
                            .putInt("leadboltprio", settings.getLeadboltprio())
                            .putInt("ad_frequency", settings.getAd_frequency())
                            .putInt("coins", settings.getCoins())
                            .apply();
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }
}
