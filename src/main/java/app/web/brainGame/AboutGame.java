/*
 * Shows the about screen by inflating its layout and setting the action bar title;
 * getSupportActionBar() returns null if the activity's theme has no action bar.
 */
package app.web.brainGame;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class AboutGame extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_game);
        getSupportActionBar().setTitle("About EasyGames");
    }
}
