/*
 * Shows a two-field feedback form and, once both fields are filled, hands the text to an email app
 * through a chooser. onCreate binds the views and attaches the button listener. The listener
 * validates the input, then calls EmailUS, which builds and sends the message.
 */
package app.web.brainGame;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

public class Contact_us extends AppCompatActivity {
    EditText title, desc;
    Button submit_button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        title = findViewById(R.id.title);
        desc = findViewById(R.id.desc);
        submit_button = findViewById(R.id.submit_button);
        getSupportActionBar().setTitle("Write to us");
        submit_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String titleText = title.getText().toString();
                String descText = desc.getText().toString();
                // Only an exactly empty string is rejected, so whitespace-only text passes; the
                // title is checked first, so at most one error shows per click.
                if (titleText.equals("")) {
                    title.setError("Required");
                } else if (descText.equals("")) {
                    desc.setError("Required");
                } else {
                    EmailUS(titleText, descText);
                }
            }
        });
    }

    public void EmailUS(String title, String desc) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        // ACTION_SENDTO with a bare mailto: URI restricts the handlers to email apps, and the
        // recipient is supplied through EXTRA_EMAIL.
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, "BrainGames IQ: " + title);
        intent.putExtra(Intent.EXTRA_TEXT, desc);
        startActivity(Intent.createChooser(intent, "Send Email Using..."));

    }

}
