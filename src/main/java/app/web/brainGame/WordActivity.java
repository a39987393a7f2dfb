/*
 * Runs a word-building puzzle backed by Firebase Realtime Database: it reads the word count under
 * Words/max, picks a random word node, shuffles that node's dash-separated letter keys and shows
 * each letter as a tappable tile. Taps append letters to the answer field until as many letters as
 * the answer has are entered, then doValidate compares them and always loads another word. A
 * correct answer adds coins to the signed-in user's walletcoin, may open a number-entry check
 * dialog, and advances adtime so AdshowSystem can show an interstitial from AdMob, Facebook or
 * Leadbolt. The per-word state (presCounter, maxPresCounter, textAnswer, keys) is shared by
 * GetWord, addView and doValidate. readAdsettings must run before loadAd and the coin read,
 * because it assigns sharedPreferences.
 */
package app.web.brainGame;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.apptracker.android.listener.AppModuleListener;
import com.apptracker.android.track.AppTracker;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.Random;

/**
 * Activity that holds the current word, the tap progress, the ad rotation counter and the three
 * sound players for the screen's lifetime.
 */
public class WordActivity extends AppCompatActivity {

    //Animation
    Animation slideDown;

    //Presstime
    private int presCounter = 0;

    //Random Array
    private int maxPresCounter = 4;
    /**
     * Placeholder tiles that GetWord replaces with the fetched node's split keys before any tile
     * is drawn.
     */
    private String[] keys = {"y","t","t","t","t"};

    //Answers
    private String textAnswer = "hdhdhdhdhh";
    private String textKeys;
    TextView textQuestion;
    TextView textTitle;

    /**
     * Index of the word node under Words, drawn by RandomWordNo in the range 0 to maxqNo minus 1.
     */
    int questionIndex = 0;
    TextView textScreen;
    int total = 0;
    /**
     * Value from 1 to 10 set by randomNumber; VerifyNotRobot shows its dialog only when this is 3
     * or 8.
     */
    int verification = 0;
    //AdMob Banner
    AdView adView;

    //AdMob Interstitial
    com.google.android.gms.ads.InterstitialAd interstitialAd;

    //Facebook InterstitialAd
    com.facebook.ads.InterstitialAd fbinterstitialAd;

    //counter
    int adtime = 1;

    //Animation
    Animation smallbigforth;

    //Sharepreferences
    SharedPreferences sharedPreferences;

    /**
     * Coins added per correct answer; onCreate replaces the default 5 with the stored "coins"
     * preference.
     */
    int score = 5;
    TextView score_Tv;

    private final String TAG = WordActivity.class.getSimpleName();
    /**
     * Last ad view count read from or written to the user's adcount node.
     */
    int adcount = 0;
    Boolean leadbolt_loaded = false;

    MediaPlayer correctAnswer, wrongAnswer, newQuestion;

    /**
     * Number of word nodes, taken from Words/max; it stays 0 until that read succeeds, so no word
     * is requested before then.
     */
    int maxqNo = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word);
        getSupportActionBar().hide();

        //Sound
        newQuestion = MediaPlayer.create(this,R.raw.newquestion);
        correctAnswer = MediaPlayer.create(this,R.raw.correctsound);
        wrongAnswer = MediaPlayer.create(this,R.raw.wrongsound);

        // The read is asynchronous, so the first word arrives only after Words/max returns and its
        // callback calls GetWord.
        getMaxWord();
        // Must precede loadAd and the coin read below, both of which dereference
        // sharedPreferences.
        readAdsettings();

        CardView back_card= findViewById(R.id.back_card);
        back_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns to MainActivity and finishes this screen so Back does not reopen it.
                Intent intent = new Intent(WordActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });





        //Load ads of all enabled networks
        loadAd();

        //Current Score
        score = sharedPreferences.getInt("coins", 5);
        score_Tv = findViewById(R.id.score_Tv);
        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
            // Only signed-in users have a Users node, so the live coin display is attached only
            // when a user exists.
            updatecoin();
        }


        //get animation
        slideDown = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);


    }

    //Shuffle arry here
    private String[] shuffleArray(String[] array) {
        // Fisher–Yates shuffle done in place, so the returned array is the argument itself; for
        // five keys, i runs 4 to 1 and each step swaps slot i with a random slot from 0 to i.
        Random rng = new Random();   // i.e., java.util.Random.
        for (int i = array.length - 1; i > 0; i--) {
            int j = rng.nextInt(i + 1);
            // Simple swap
            String a = array[j];
            array[j] = array[i];
            array[i] = a;
        }
        return array;
    }

    //Add a clickable letter view to the layout
    private void addView(LinearLayout layout, final String text, final EditText editText) {

        // Builds one letter tile and wires it so each tile can be used once per word.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );

        lp.rightMargin = 20;
        final TextView textView = new TextView(this);
        textView.setLayoutParams(lp);
        textView.setBackground(getResources().getDrawable(R.drawable.bgpink));
        textView.setTextColor(getResources().getColor(R.color.colorPurple));
        textView.setGravity(Gravity.CENTER);
        textView.setText(text);
        textView.setClickable(true);
        textView.setFocusable(true);
        textView.setTextSize(20);
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/FredokaOneRegular.ttf");

        // These views and their font are looked up again for every tile, so the same font is
        // reapplied once per letter.
        textQuestion = findViewById(R.id.textQuestion);
        textTitle = findViewById(R.id.textTitle);
        score_Tv = findViewById(R.id.score_Tv);

        score_Tv.setTypeface(tf);
        textQuestion.setTypeface(tf);
        textTitle.setTypeface(tf);
        editText.setTypeface(tf);
        textView.setTypeface(tf);

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (presCounter < maxPresCounter) {
                    // A zero count marks the first tap of a word, which clears whatever text is
                    // left in the field.
                    if (presCounter == 0) editText.setText("");
                    editText.setText(editText.getText().toString() + text);

                    //animation
                    textView.startAnimation(smallbigforth);
                    // Fading the tile and removing its listener stops a letter from being entered
                    // twice; the tile stays in the layout until doValidate clears it.
                    textView.animate().alpha(0).setDuration(300);
                    textView.setOnClickListener(null);
                    presCounter++;

                    // Validation runs on the tap that reaches the answer length, not when all
                    // tiles are used; for answer "cat" with keys "t-a-c-x", the third tap
                    // validates and one tile is left unused.
                    if (presCounter == maxPresCounter) {
                        doValidate();
                    }
                }

            }
        });

        layout.addView(textView);
    }

    //It validate the answer
    public void doValidate() {
        // Resetting first means the next word's first tap clears the field again.
        presCounter = 0;
        EditText text = findViewById(R.id.editText);
        LinearLayout layoutParent = findViewById(R.id.layoutParent);
        // Exact, case-sensitive comparison against the trimmed input.
        if (text.getText().toString().trim().equals(textAnswer)) {
            correctAnswer.start();
           Toast.makeText(WordActivity.this, "Correct", Toast.LENGTH_SHORT).show();
            text.setText("");
            layoutParent.removeAllViews();
            // Correct answers add the current score to walletcoin, may open the check dialog,
            // count toward the next ad and then load a new word.
            updateScoreToDatabase(score);
            VerifyNotRobot();
            adtime = adtime + 1;
            AdshowSystem();
            GetWord();


        } else {
            wrongAnswer.start();
            text.setText("");
            layoutParent.removeAllViews();
            // A wrong answer does not allow a retry; the tiles are removed and a different random
            // word is loaded.
            GetWord();

        }
    }

    //Pick a random word index
    public void RandomWordNo(){
        // Random.nextInt needs a positive bound, so maxqNo must already hold a count above zero;
        // with maxqNo 50 the index is 0 to 49.
        questionIndex = new Random().nextInt(maxqNo);
    }

    //get maximum word
    public void getMaxWord(){
        // Reads Words/max once; if the node is missing, no word is ever loaded on this screen.
        DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference();
        DatabaseReference quesRef = databaseReference.child("Words").child("max");
        quesRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if(snapshot.exists()){
                    maxqNo = snapshot.getValue(Integer.class);
                    GetWord();
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Toast.makeText(WordActivity.this, "Something went wrong .", Toast.LENGTH_SHORT).show();
            }
        });
    }

    //Get Word From Firebase
    public void GetWord() {
        // When offline, only the alert is shown and no word is requested, so the player must
        // trigger another load later.
        if (!isConnected(this)) {
            checkInternet();
        } else {
        // A non-cancelable progress dialog blocks input until either callback closes it.
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading..");
        progressDialog.getActionBar();
        progressDialog.setCancelable(false);
        progressDialog.show();

        RandomWordNo();
        DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference();
            // The same index can be drawn twice in a row, because each pick is independent.
            DatabaseReference quesRef = databaseReference.child("Words").child(String.valueOf(questionIndex));
            quesRef.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {


                    if (snapshot.exists()) {
                        newQuestion.start();
                        textAnswer = snapshot.child("answer").getValue(String.class).trim();
                        textKeys = snapshot.child("key").getValue(String.class);
                        keys = textKeys.split("-");
                        // The answer length, not the tile count, decides how many taps end the
                        // word.
                        maxPresCounter = textAnswer.length();

                        //Animation load here

                        smallbigforth = AnimationUtils.loadAnimation(WordActivity.this, R.anim.smallbigforth);
                        keys = shuffleArray(keys);

                        //Add Text in Array
                        for (String s : keys) {
                            addView(findViewById(R.id.layoutParent), s, findViewById(R.id.editText));
                        }

                    }

                            // Closes on every result, so a missing word node ends with no tiles
                            // and no dialog.
                            progressDialog.cancel();

                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {
                    progressDialog.cancel();

                }
            });
        }
    }

    //Read ad settings
    public void readAdsettings() {
        // Assigns the shared preferences that hold the ad switches, ad unit ids, priorities and
        // coin value; the getAll result is discarded.
        sharedPreferences = getSharedPreferences("Mysettings", Context.MODE_PRIVATE);
        sharedPreferences.getAll();
    }

    /**
     * Sets up each ad network whose preference equals "on"; it runs again from onResume,
     * rebuilding the ad objects and listeners each time.
     */
    public void loadAd() {
        //get adsettings
        if(sharedPreferences.getString("admob","").equals("on")) {
            interstitialAd = new com.google.android.gms.ads.InterstitialAd(WordActivity.this);
            interstitialAd.setAdUnitId(sharedPreferences.getString("admob_inter", ""));
            interstitialAd.loadAd(new AdRequest.Builder().build());


          //Banner Ads
            MobileAds.initialize(this, sharedPreferences.getString("admob_banner", ""));
            adView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

            //Listener here
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    //After Ad shows
                    CountAdV();
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    CountAdV();
                }
            });
        }
            //FacebookAds Shows
            if(sharedPreferences.getString("facebook","").equals("on")){
            AudienceNetworkAds.initialize(this);
                // The Facebook placement id comes from the "facebook_inter" preference.
                fbinterstitialAd = new com.facebook.ads.InterstitialAd(this,sharedPreferences.getString("facebook_inter",""));

                // Set listeners for the Interstitial Ad
                fbinterstitialAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        // Interstitial ad displayed callback
                        Log.e(TAG, "Interstitial ad displayed.");
                        // Facebook ads are counted when displayed and when clicked, and a fresh ad
                        // is loaded after each dismissal.
                        CountAdV();
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Interstitial dismissed callback recorde
                        fbinterstitialAd.loadAd();
                        Log.e(TAG, "Interstitial ad dismissed.");
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Ad error callback
                        Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Interstitial ad is loaded and ready to be displayed
                        Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Ad clicked callback
                        Log.d(TAG, "Interstitial ad clicked!");
                        CountAdV();
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Ad impression logged callback
                        Log.d(TAG, "Interstitial ad impression logged!");
                    }
                });
                //load Ads
                fbinterstitialAd.loadAd();
            }

        //leadbolt Ads
        if(sharedPreferences.getString("leadbolt","").equals("on")){
            AppTracker.startSession(this,sharedPreferences.getString("leadbolt_api",""),true);
            // Both Leadbolt modules are cached so AdshowSystem can fall back from "inapp" to
            // "reward".
            AppTracker.loadModuleToCache(this, "inapp");
            AppTracker.loadModuleToCache(this, "reward");


            AppTracker.setModuleListener(new AppModuleListener() {

                @Override
                public void onModuleLoaded(String type) {
                    CountAdV();
                }

                @Override
                public void onModuleCached(String type) {
                    // Set when a module is cached; AdshowSystem asks AppTracker.isAdReady instead
                    // of reading this flag.
                    leadbolt_loaded = true;
                }

                @Override
                public void onModuleFailed(String type, String msg, boolean isAPI) {

                }

                @Override
                public void onModuleClicked(String type) {
                    CountAdV();
                }

                @Override
                public void onModuleClosed(String type, boolean normalClose) {
                }


            });

        }
        }

    /**
     * Increments the user's adcount, which is kept as a string; for a stored "7" it writes "8",
     * and with no node it writes the in-memory adcount plus one, "1" when nothing has been read
     * yet.
     */
    public void CountAdV() {
        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
            // Nothing is counted for a signed-out user.
            String userId = FirebaseAuth.getInstance().getCurrentUser().getUid();
            final DatabaseReference adcountDb = FirebaseDatabase.getInstance().getReference("Users").child(userId).child("adcount");
            adcountDb.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    if (dataSnapshot.exists()) {
                        String previousCount = dataSnapshot.getValue(String.class);
                        adcount = Integer.parseInt(previousCount);

                        adcountDb.setValue(String.valueOf(adcount + 1));
                    }else {
                        adcountDb.setValue(String.valueOf(adcount + 1));
                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            });
        }
    }

    /**
     * Releases the three players; no sound can play after this call.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        newQuestion.release();
        correctAnswer.release();
        wrongAnswer.release();
    }

    @Override
    protected void onResume(){
        super.onResume();
        loadAd();
    }

    //AdsShowSystem Here
    public void AdshowSystem(){

     // Checked in a fixed order, AdMob then Facebook then Leadbolt, and the first network past its
     // priority threshold wins; with "admobprio" 2, adtime is 2 after the first correct answer, so
     // nothing shows, and 3 after the second, so the ad shows if loaded. Each "on" check comes
     // before isLoaded, so an ad object that was never created is not touched.
     if((adtime > sharedPreferences.getInt("admobprio",1)) && sharedPreferences.getString("admob","").equals("on") && interstitialAd.isLoaded()){
             interstitialAd.show();
             adtime = 1;
     } else if(adtime > sharedPreferences.getInt("facebookprio",1) && sharedPreferences.getString("facebook","").equals("on") && fbinterstitialAd.isAdLoaded()) {
            fbinterstitialAd.show();
            adtime = 1;
        } else if(adtime > sharedPreferences.getInt("leadboltprio",1) && sharedPreferences.getString("leadbolt","").equals("on") ){

            // The counter resets here even when neither Leadbolt module is ready, so that cycle
            // shows no ad.
            adtime = 1;
            if (AppTracker.isAdReady("inapp")) {
                AppTracker.loadModule(getApplicationContext(), "inapp");
            } else  if (AppTracker.isAdReady("reward")) {
                AppTracker.loadModule(getApplicationContext(), "reward");
            }
        } else  if(adtime > 5){
            // Caps the counter when no network qualifies, so the count starts over after five
            // correct answers.
            adtime = 1;
        }
    }


    /**
     * Keeps a persistent listener on adcount that copies the stored count into the adcount field;
     * if the node is missing it writes adcount plus one, which fires the listener again with the
     * new value. A signed-in user is required.
     */
    public void updateAdCount() {
        String userId = FirebaseAuth.getInstance().getCurrentUser().getUid();
        final DatabaseReference adcountDb = FirebaseDatabase.getInstance().getReference("Users").child(userId).child("adcount");
        adcountDb.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists()) {
                    String previousCount = dataSnapshot.getValue(String.class);
                    adcount = Integer.parseInt(previousCount);
                }else {
                    adcountDb.setValue(String.valueOf(adcount + 1));
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

    //Show current coin of user here
    public void updatecoin(){
        // A persistent listener, so each walletcoin write, including those from
        // updateScoreToDatabase, refreshes the coin text.
        DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference("Users").child(FirebaseAuth.getInstance().getCurrentUser().getUid());
        databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists()) {
                String previous = dataSnapshot.child("walletcoin").getValue(String.class);
                score_Tv.setText(previous);}
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

    //Update Updated Score
    private void updateScoreToDatabase(final int score) {
        // Reads walletcoin once, adds the reward and writes the sum back as a string; a stored
        // "120" with score 5 becomes "125", and a missing node is created with the score alone.
        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
            DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference("Users").child(FirebaseAuth.getInstance().getCurrentUser().getUid());
            final DatabaseReference userwallet = databaseReference.child("walletcoin");
            userwallet.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    if (dataSnapshot.exists()) {
                        String previous = dataSnapshot.getValue(String.class);

                        total = Integer.valueOf(previous) + score;
                        userwallet.setValue(String.valueOf(total));
                        score_Tv.startAnimation(slideDown);
                        score_Tv.setText(String.valueOf(total));
                    }else {
                        userwallet.setValue(String.valueOf(score));
                        score_Tv.startAnimation(slideDown);
                        score_Tv.setText(String.valueOf(score));
                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            });
        }
    }

    //Check Internet
    public void checkInternet(){
        // Re-checks connectivity, then shows a toast and a non-cancelable alert that only its Ok
        // button can close.
        if (!isConnected(this)) {
            Toast.makeText(this, "No internet connection, Please turn on", Toast.LENGTH_SHORT).show();
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("No Internet");
            builder.setCancelable(false);
            builder.setIcon(R.drawable.ic_warning_black_24dp);
             builder.setMessage("Please turn on internet")
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

            builder.show();
        }
    }

    /**
     * True only when the active network is connected or connecting and a Wi-Fi or mobile network
     * is too, so other network types count as offline.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            NetworkInfo wifiNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // Check if we have either mobile or wifi connectivity
            return (mobileNetwork != null && mobileNetwork.isConnectedOrConnecting())
                    || (wifiNetwork != null && wifiNetwork.isConnectedOrConnecting());
        }
        return false;
    }

    //Verify Method
    public void randomNumber(){
        // Returns values 1 through 10, so the check dialog appears for 2 out of 10 correct
        // answers.
        verification = new Random().nextInt(10) + 1;
    }

    public void VerifyNotRobot() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.verify_layout);
        Button verifyButton = dialog.findViewById(R.id.verify);
        randomNumber();

        // Target number from 300 to 599, shown as the hint of the input field.
        final int verifynumber = new Random().nextInt(300) + 300;
        final EditText edReward = dialog.findViewById(R.id.verifyNumber);
        edReward.setHint("Enter " + verifynumber );
        verifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an exact match of the digits closes the dialog; anything else shows the
                // number as an error.
                if (edReward.getText().toString().equals(String.valueOf(verifynumber))){
                    edReward.setCompoundDrawablesWithIntrinsicBounds(0,0,
                            R.drawable.ic_check_circle_black_24dp, 0);
                    dialog.dismiss();
                }
                else
                    edReward.setError("Enter " + verifynumber );


            }
        });


        // The dialog is built on every correct answer but shown only for the two chosen values;
        // once shown it cannot be cancelled, so the number has to be entered.
        if(verification == 3 || verification == 8) {
            dialog.show();
        }

        dialog.setCancelable(false);
    }


}
