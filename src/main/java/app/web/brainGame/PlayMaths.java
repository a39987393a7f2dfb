/*
 * Runs a mental-arithmetic quiz screen: each question pairs two random numbers with a random
 * operator, and the tapped answer is checked against the stored result. The counter adtime links
 * the flow: checknUpdate increments it before createRandom builds the next question, createRandom
 * uses it to choose which button holds the right answer, and AdshowSystem resets it to 1 when it
 * shows an interstitial. Ad networks are switched on by strings in the "Mysettings" preferences,
 * so readAdsettings must run before anything reads sharedPreferences. Coin balance and ad counter
 * live in Firebase as strings under Users/<uid>, and each update reads, parses, adds and writes
 * back.
 */
package app.web.brainGame;

import android.app.AlertDialog;
import android.app.Dialog;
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
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.apptracker.android.listener.AppModuleListener;
import com.apptracker.android.track.AppTracker;
import com.facebook.ads.Ad;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.Random;

public class PlayMaths extends AppCompatActivity {

    /**
     * choice1 and choice2 show the two operands; only choice3 to choice6 take answer clicks.
     */
    Button choice1, choice2, choice3, choice4, choice5, choice6, operatorButton;
    MediaPlayer correctAnswer, wrongAnswer, newQuestion;
    SharedPreferences sharedPreferences;
    TextView score_tv, walletcoinTv;
    TextView pointsbttn, equalbutton ;
    /**
     * result holds the right answer for the question on screen and is replaced by every
     * createRandom call; operatorStat holds 0 to 3 from RandomOperator.
     */
    int number1, number2, reward = 3, result, verification = 1, operatorStat = 0;
    /**
     * adtime starts at 1 and is incremented on every answer, right or wrong. It decides both where
     * the right answer is placed and when an ad is due.
     */
    int total = 0, adtime = 1, score = 5, adcount = 0, withoutadtime = 0 , noadtim= 0;
    Animation slideUp, smallbigforth;
    String bannerId, interstitialId, rewardId, adType;
    private final String TAG = HomeFragment.class.getSimpleName();
    View parentlayout;
    /**
     * Set by the leadbolt cache callback.
     */
    Boolean leadbolt_loaded = false ;
    Double dollar;
    com.google.android.gms.ads.AdView myad;
    com.google.android.gms.ads.InterstitialAd interstitialAd;
    InterstitialAd fbinterstitialAd;
    AdView fbadview;
    Snackbar snackbar;
    DatabaseReference user_id_child;
    String user_id;
    Dialog dialog ;
    Typeface typeface;


    /**
     * The order of calls matters: sharedPreferences is only assigned in readAdsettings, and
     * loadAd, the coin read and later AdshowSystem all use it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_maths);

        getSupportActionBar().hide();
        readAdsettings();
        loadAd();

        // The stored "coins" value (5 if missing) is the amount each correct answer adds to the
        // wallet in updateScoreToDatabase.
        score =  sharedPreferences.getInt("coins" ,5);
        newQuestion = MediaPlayer.create(this, R.raw.newquestion);
        correctAnswer = MediaPlayer.create(this, R.raw.correctsound);
        wrongAnswer = MediaPlayer.create(this, R.raw.wrongsound);

        DatabaseReference user_id_child = FirebaseDatabase.getInstance().getReference().child("Users");
        FirebaseAuth auth = FirebaseAuth.getInstance();

        typeface= Typeface.createFromAsset(getAssets(),"fonts/FredokaOneRegular.ttf");

        choice1 = findViewById(R.id.var1);
        choice2 = findViewById(R.id.var2);
        choice3 = findViewById(R.id.var3);
        choice4 = findViewById(R.id.var4);
        choice5 = findViewById(R.id.var5);
        choice6 = findViewById(R.id.var6);
        score_tv = findViewById(R.id.score_Tv);
        operatorButton = findViewById(R.id.operatorId);
        equalbutton = findViewById(R.id.equalbutton);
        choice1.setTypeface(typeface);
        choice2.setTypeface(typeface);
        choice3.setTypeface(typeface);
        choice4.setTypeface(typeface);
        choice5.setTypeface(typeface);
        choice6.setTypeface(typeface);
        operatorButton.setTypeface(typeface);
        equalbutton.setTypeface(typeface);
        score_tv.setTypeface(typeface);

        // The back card returns to MainActivity and finishes this screen so it does not stay on
        // the back stack.
        CardView back_card  = findViewById(R.id.back_card);
        back_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent= new Intent(PlayMaths.this , MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

        // The MediaPlayers and views above must exist first, because createRandom plays
        // newQuestion and writes to the buttons.
        createRandom();
        randomcoin();

        // Both listeners need a uid; without a signed-in user the balance label is filled only
        // when a correct answer writes the wallet.
        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
            updateAdCount();
            updatecoin();
        }

        // slideUp is used later, inside the asynchronous wallet callback, when the balance label
        // changes.
        slideUp = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);

        // Each answer button sends its own label, parsed as an int, so the labels must stay plain
        // integers; createRandom only ever writes numbers there.
        choice3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int userAns = Integer.parseInt(choice3.getText().toString());
                checknUpdate(userAns);
            }
        });

        choice4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int userAns = Integer.parseInt(choice4.getText().toString());
                checknUpdate(userAns);
            }
        });

        choice5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int userAns = Integer.parseInt(choice5.getText().toString());
                checknUpdate(userAns);
            }
        });

        choice6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int userAns = Integer.parseInt(choice6.getText().toString());
                checknUpdate(userAns);
            }
        });

    }


    /**
     * nextInt(4) gives 0 to 3, so createRandom's else branch handles 0.
     */
    public void RandomOperator() {
        Random rnd = new Random();
        operatorStat = rnd.nextInt(4);
    }

    /**
     * Builds one question when online. The operator comes first, then number1 (1 to 50) and
     * number2 (60 to 90). Subtraction takes number2 - number1, so the result is at least 10 and
     * never negative. A product is at most 50 * 90 = 4500.
     */
    public void createRandom()
    {
        if (isConnected(this))
        {
            RandomOperator();

            newQuestion.start();
            // Fades the four answer buttons back in after checknUpdate set them to alpha 0.
            newQuestionAnimation(1);

            Random rnd_number = new Random();
            number1 = rnd_number.nextInt(50) + 1;
            number2 = rnd_number.nextInt(31) + 60;

            // 0 and 1 both give "+", so addition is chosen half of the time.
            if (operatorStat == 1) {
                result = number1 + number2;
                operatorButton.setText("+");
            } else if (operatorStat == 2) {
                result = number1 * number2;
                operatorButton.setText("*");
            } else if (operatorStat == 3) {
                result = number2 - number1;
                operatorButton.setText("-");
            } else if (operatorStat == 4) {
                result = number1 * number2;
                operatorButton.setText("*");
            } else {
                result = number1 + number2;
                operatorButton.setText("+");
            }

            // number2 is shown first because subtraction is number2 - number1.
            choice1.setText(String.valueOf(number2));
            choice2.setText(String.valueOf(number1));

            for (int divisor = 2; divisor <= result / 2; divisor++) {
                if (result % divisor == 0) {
                    break;
                }
            }

            // adtime rotates the right answer between buttons, with offsets of ±3 and ±1 as wrong
            // choices. Example: 7 + 70 = 77 with adtime 2 gives choice3 77, choice4 74, choice5
            // 80, choice6 78. With adtime 1 the answer sits on choice4; with 3 on choice5; with 4
            // or more on choice6.
            if (adtime == 2) {
                choice3.setText(String.valueOf(result));
                choice4.setText(String.valueOf(result - 3));
                choice5.setText(String.valueOf(result + 3));
                choice6.setText(String.valueOf(result + 1));
            } else if (adtime == 3) {
                choice5.setText(String.valueOf(result));
                choice4.setText(String.valueOf(result - 3));
                choice3.setText(String.valueOf(result + 3));
                choice6.setText(String.valueOf(result - 1));
            } else if (adtime == 1) {
                choice4.setText(String.valueOf(result));
                choice5.setText(String.valueOf(result - 3));
                choice3.setText(String.valueOf(result + 3));
                choice6.setText(String.valueOf(result - 1));
            } else {
                choice6.setText(String.valueOf(result));
                choice5.setText(String.valueOf(result - 3));
                choice4.setText(String.valueOf(result + 3));
                choice3.setText(String.valueOf(result - 1));

            }
        }
        else
            {
            // Offline, the previous question and result stay on screen; only the buttons are faded
            // back in before the warning dialog.
            newQuestionAnimation(1);
            checkInternet();
        }
    }

    /**
     * Hides the answer buttons (alpha 0), scores the answer, then builds the next question, which
     * fades them back in.
     */
    public void checknUpdate(int userAns) {

        // Incrementing before createRandom moves the right answer to a different button on the
        // next question.
        adtime++;
        newQuestionAnimation(0);

            // Only a correct answer credits coins and can trigger an ad. Either way a new question
            // follows at once.
            if (userAns == result) {

                updateScoreToDatabase(score);
                correctAnswer.start();
                AdshowSystem();
                createRandom();

            } else {

                wrongAnswer.start();
                createRandom();
                Toast.makeText(this, "Wrong", Toast.LENGTH_SHORT).show();
            }

    }


    /**
     * Picks reward from 5 to 11.
     */
    public void randomcoin() {
        Random rnd = new Random();
        reward = rnd.nextInt(7) + 5;
    }

    /** Check internet connectivity **/
    public boolean isConnected(Context context) {

        // An active network counts only if the wifi or mobile type reports connected or
        // connecting. Any other transport returns false.
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
        if (isConnected) {
            NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            isConnected = ((mobileInfo != null && mobileInfo.isConnectedOrConnecting()) || (wifiInfo != null && wifiInfo.isConnectedOrConnecting()));
        }
        return isConnected;
    }

    /**
     * Keeps the adcount field in step with the database through a persistent listener. The stored
     * value is a numeric string.
     */
    public void updateAdCount() {
        final String userId = FirebaseAuth.getInstance().getCurrentUser().getUid();

        FirebaseDatabase.getInstance().getReference("Users").child(userId).child("adcount").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                if (dataSnapshot.exists()) {
                    String previousCount = dataSnapshot.getValue(String.class);
                    adcount = Integer.parseInt(previousCount);
                }

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });

    }

    /**
     * Listens to the whole user node and shows the walletcoin string on each change. This includes
     * the writes made by updateScoreToDatabase.
     */
    public void updatecoin() {

        final String userId = FirebaseAuth.getInstance().getCurrentUser().getUid();

        FirebaseDatabase.getInstance().getReference("Users").child(userId).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                if (dataSnapshot.exists()) {
                    String coinDB = dataSnapshot.child("walletcoin").getValue(String.class);
                    score_tv.setText(coinDB);

                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });

    }

    /**
     * All four buttons share one scale animation, but the alpha fades are staggered: 500, 1000,
     * 1500 and 2000 ms from choice3 to choice6.
     */
    public void newQuestionAnimation(float alpha) {
        smallbigforth = AnimationUtils.loadAnimation(this, R.anim.smallbigforth);
        choice3.startAnimation(smallbigforth);
        choice3.animate().alpha(alpha).setDuration(500);
        choice4.startAnimation(smallbigforth);
        choice4.animate().alpha(alpha).setDuration(1000);
        choice5.startAnimation(smallbigforth);
        choice5.animate().alpha(alpha).setDuration(1500);
        choice6.startAnimation(smallbigforth);
        choice6.animate().alpha(alpha).setDuration(2000);
    }

    /**
     * Assigns the shared preferences every other method reads. getAll only reads the values and
     * changes nothing.
     */
    public void readAdsettings() {

        sharedPreferences = getSharedPreferences("Mysettings", Context.MODE_PRIVATE);
        sharedPreferences.getAll();
    }

    /**
     * Each network is built only when its preference equals "on", with unit ids also taken from
     * preferences. onResume calls this again, so the ad objects in the fields are replaced on each
     * resume.
     */
    public void loadAd() {

        if (sharedPreferences.getString("admob", "").equals("on")) {
            interstitialAd = new com.google.android.gms.ads.InterstitialAd(PlayMaths.this);
            interstitialAd.setAdUnitId(sharedPreferences.getString("admob_inter", ""));
            interstitialAd.loadAd(new AdRequest.Builder().build());
            interstitialAd.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                }

                // After a close, the click is counted and a new ad is requested at once, so
                // isLoaded can become true again for the next AdshowSystem call.
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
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

        if (sharedPreferences.getString("facebook", "").equals("on")) {

            AudienceNetworkAds.initialize(this);
            fbinterstitialAd = new InterstitialAd(PlayMaths.this, sharedPreferences.getString("facebook_inter", ""));
            fbinterstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    Log.e(TAG, "Interstitial ad displayed.");
                    CountAdV();
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Reloads on dismissal so the next isAdLoaded check can succeed.
                    fbinterstitialAd.loadAd();
                    Log.e(TAG, "Interstitial ad dismissed.");
                }

                @Override
                public void onError(Ad ad, com.facebook.ads.AdError adError) {
                    Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");

                }

                @Override
                public void onAdClicked(Ad ad) {
                    Log.d(TAG, "Interstitial ad clicked!");
                    CountAdV();
                }


                @Override
                public void onLoggingImpression(Ad ad) {
                    Log.d(TAG, "Interstitial ad impression logged!");
                }
            });
            fbinterstitialAd.loadAd();
        }

        // Caches both the "inapp" and "reward" modules; AdshowSystem then picks whichever reports
        // ready.
        if(sharedPreferences.getString("leadbolt","").equals("on")){
            AppTracker.startSession(this, sharedPreferences.getString("leadbolt_api",""), true);

            AppTracker.loadModuleToCache(this,"inapp");
            AppTracker.loadModuleToCache(this,"reward");
            AppTracker.setModuleListener(new AppModuleListener() {
                @Override
                public void onModuleLoaded(String s) {
                    // Called when a module was loaded
                    CountAdV();
                }

                @Override
                public void onModuleFailed(String s, String s1, boolean b) {
                    // Called when a loading error occurs
                }

                @Override
                public void onModuleCached(String s) {
                    // Called when a module was successfully loaded into the cache
                    leadbolt_loaded = true ;
                }

                @Override
                public void onModuleClosed(String s, boolean b) {
                    // Called when a module was closed
                }

                @Override
                public void onModuleClicked(String s) {
                    CountAdV();
                    // Called when a module was clicked
                }
            });
        }
    }

    /**
     * Adds one to Users/<uid>/adcount with a single read and then a write. Nothing happens when no
     * user is signed in.
     */
    public void CountAdV() {

        if (FirebaseAuth.getInstance().getCurrentUser() != null) {

            final String userId = FirebaseAuth.getInstance().getCurrentUser().getUid();

            final DatabaseReference adcountDb = FirebaseDatabase.getInstance().getReference("Users").child(userId).child("adcount");
            adcountDb.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                    if (dataSnapshot.exists()) {
                        String previousCount = dataSnapshot.getValue(String.class);
                        adcount = Integer.parseInt(previousCount);
                        adcountDb.setValue(String.valueOf(adcount + 1));
                    } else {
                        // With no stored value, the counter starts from the in-memory adcount,
                        // which is 0 unless updateAdCount already filled it, so the first write is
                        // usually "1".
                        adcountDb.setValue(String.valueOf(adcount + 1));
                    }

                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {

                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the three players made in onCreate.
        newQuestion.release();
        correctAnswer.release();
        wrongAnswer.release();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds ads and rechecks connectivity each time the screen returns to the front.
        loadAd();
        checkInternet();

    }
    /**
     * Tries networks in fixed order (AdMob, Facebook, Leadbolt). Each needs adtime above its
     * "prio" preference (default 1) and the network set to "on"; the first two also need a loaded
     * ad. Example: with admobprio 3, AdMob shows once adtime reaches 4. Any branch that runs
     * resets adtime to 1.
     */
    public void AdshowSystem()
    {

        if(adtime > sharedPreferences.getInt("admobprio",1) && sharedPreferences.getString("admob","").equals("on") && interstitialAd.isLoaded()){

            interstitialAd.show();
            adtime = 1;
        }
        else if (adtime > sharedPreferences.getInt("facebookprio", 1) && sharedPreferences.getString("facebook", "").equals("on") && fbinterstitialAd.isAdLoaded()){

            fbinterstitialAd.show();
            adtime=1;
        }
        else if(adtime > sharedPreferences.getInt("leadboltprio",1) && sharedPreferences.getString("leadbolt","").equals("on")){

            // Leadbolt resets adtime even when neither module is ready, so no ad is shown that
            // round.
            adtime=1;
            if(AppTracker.isAdReady("inapp"))
            {
                AppTracker.loadModule(getApplicationContext(),"inapp") ;
            }
            else if(AppTracker.isAdReady("reward"))
            {
                AppTracker.loadModule(getApplicationContext(),"reward") ;
            }
        }
        else if( adtime > 5 ){
            // With no network qualifying, the counter still wraps after 5 so the answer position
            // cycles.
            adtime =1 ;
        }
    }

    /**
     * Adds the given amount to the walletcoin string. Example: stored "40" and amount 5 write
     * "45". A missing node is created holding just the amount.
     */
    private void updateScoreToDatabase(int reward) {

        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
            final String userId = FirebaseAuth.getInstance().getCurrentUser().getUid();
            final DatabaseReference userwallet = FirebaseDatabase.getInstance().getReference("Users")
                    .child(userId).child("walletcoin");

            userwallet.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                    if (dataSnapshot.exists()) {
                        String previous = dataSnapshot.getValue(String.class);
                        // total is a field, but it is set only here and read right after.
                        total = Integer.valueOf(previous) + reward;
                        userwallet.setValue(String.valueOf(total));
                        score_tv.startAnimation(slideUp);
                        score_tv.setText(String.valueOf(total));

                    } else {
                        userwallet.setValue(String.valueOf(reward));
                        score_tv.startAnimation(slideUp);
                        score_tv.setText(String.valueOf(reward));
                    }

                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {

                }
            });
        }
    }

    /**
     * Shows a non-cancelable warning with an OK button when offline. createRandom, onStart and
     * onResume each call it, and every call builds a new dialog.
     */
    public void checkInternet() {

        if (!isConnected(this)) {

            Toast.makeText(this, "No internet connection, Please turn it on", Toast.LENGTH_SHORT).show();
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("No Internet");
            builder.setCancelable(false);
            builder.setIcon(R.drawable.ic_warning_black_24dp);
            builder.setMessage("Please turn on internet")
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
            builder.show();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        checkInternet();
    }

    /**
     * Sets verification to a value from 1 to 10.
     */
    public void randomNumber() {
        Random rnd = new Random();
        verification = rnd.nextInt(10) + 1;
    }
}
