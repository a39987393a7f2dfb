/*
 * Serves as the entry screen that gates entry to MainActivity on a remote "Appsetting" node in
 * Firebase. onStart initializes Firebase, and each onResume runs CheckUpdate. CheckUpdate reads
 * version, notes, url and cancel once: a version of "1" goes straight to MainActivity, while any
 * other value shows an update dialog. This screen stays open until one of those paths calls
 * finish.
 */
package app.web.brainGame;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class Splash_Screen extends AppCompatActivity {

    /**
     * FirebaseApp is initialized before super.onStart, and onStart always runs before onResume, so
     * it is set up before CheckUpdate reaches the database.
     */
    @Override
    protected void onStart() {
        FirebaseApp.initializeApp(this);
        super.onStart();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash__screen);
        getSupportActionBar().hide();

    }

    /**
     * A single-value read, so later changes to "Appsetting" have no effect until the next
     * onResume. When the node is missing, nothing happens and the splash stays on screen.
     */
    public void CheckUpdate() {

        FirebaseDatabase.getInstance().getReference("Appsetting").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                if (dataSnapshot.exists()) {

                    String version = dataSnapshot.child("version").getValue(String.class);
                    String notes = dataSnapshot.child("notes").getValue(String.class);
                    final String url = dataSnapshot.child("url").getValue(String.class);
                    String cancel = dataSnapshot.child("cancel").getValue(String.class);

                    if (!(version.equals("1")))
                        {

                        AlertDialog.Builder builder = new AlertDialog.Builder(Splash_Screen.this);
                        builder.setTitle("Update Available");
                        builder.setMessage(notes);

                        // cancel equal to "no" removes every way out of the dialog except "Update
                        // Now". Any other value lets back or an outside tap cancel it and continue
                        // to MainActivity.
                        if(cancel.equals("no"))
                        {
                            builder.setCancelable(false);
                        }
                        else
                            {
                            builder.setCancelable(true);
                            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialog) {
                                    startActivity(new Intent(Splash_Screen.this, MainActivity.class));
                                    finish();
                                }
                            });
                        }
                        builder.setPositiveButton("Update Now", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Opens the url with ACTION_VIEW without finishing. On return,
                                // onResume runs CheckUpdate again and shows the dialog again while
                                // the version still differs.
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                            }
                        });
                        builder.show();

                    } else {
                        Intent intent = new Intent(Splash_Screen.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }

                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                // Only a toast follows, so a failed read leaves the user on the splash until the
                // next resume retries.
                Toast.makeText(Splash_Screen.this, "Something went wrong .", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        CheckUpdate();
    }
}
