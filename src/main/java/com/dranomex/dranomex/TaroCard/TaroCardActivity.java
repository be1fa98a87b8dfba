/*
 * Deals a three-card tarot hand. ShuffleCard draws three distinct numbers from 1 to 78, shows the
 * card back on each visible image, and preloads each face into the matching "Eg" view. It also
 * attaches a flip listener to each card. A tap flips the card by scaling it to zero width,
 * swapping in the face and scaling it back. The hand counter shuffles and the flip counter
 * clickCount are shared by ShuffleCard, the shuffle button and the flip callbacks. After three
 * completed flips the proceed button is unlocked, and it sends the three numbers as string extras
 * to TaroCardDetails.
 */
package com.dranomex.dranomex.TaroCard;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.dranomex.dranomex.R;
import com.dranomex.dranomex.basescreens.About;
import com.dranomex.dranomex.basescreens.Contact;
import com.dranomex.dranomex.basescreens.Feedback;
import com.dranomex.dranomex.basescreens.Settings;
import com.dranomex.dranomex.utils.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.Random;

import mehdi.sakout.fancybuttons.FancyButton;

public class TaroCardActivity extends AppCompatActivity {

    private FancyButton shuffle, proceed;
    private ActionBar actionBar;
    private CardView firstCard, secondCard, thirdCard;
    /**
     * Each card has a visible image, which shows the back until the card is flipped, and an "Eg"
     * image that Glide fills with the face as soon as the hand is dealt.
     */
    private ImageView firstImg, firstimgEg, secondImg, secondImgEg, thirdImg, thirdImgEg;
    /**
     * Card numbers of the current hand, each in 1..78 and pairwise distinct once ShuffleCard
     * returns.
     */
    private int t1, t2, t3;

    /**
     * Completed flips in the current hand. The shuffle button resets it to zero, and reaching 3
     * unlocks proceed.
     */
    int clickCount=0;
    /**
     * Hand counter, incremented by every ShuffleCard call. A flip captures it at tap time so it
     * can tell whether the hand was reshuffled before the flip finished.
     */
    private int shuffles = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taro_card);

        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("Taro Card");
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        firstCard = findViewById(R.id.firstCard);
        firstImg = findViewById(R.id.firstImg);
        firstimgEg = findViewById(R.id.firstimgEg);

        secondCard = findViewById(R.id.secondCard);
        secondImg = findViewById(R.id.secondImg);
        secondImgEg = findViewById(R.id.secondImgEg);

        thirdCard = findViewById(R.id.thirdCard);
        thirdImg = findViewById(R.id.thirdImg);
        thirdImgEg = findViewById(R.id.thirdImgEg);

        proceed = findViewById(R.id.proceed);
        shuffle = findViewById(R.id.shuffle);

        // Dealing here gives t1..t3 values and card listeners before the user can tap anything.
        ShuffleCard();

        proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Numbers go out as strings ("" + 12 becomes "12") because TaroCardDetails reads
                // them with getStringExtra.
                startActivity(new Intent(TaroCardActivity.this, TaroCardDetails.class)
                        .putExtra("card1", "" + t1)
                        .putExtra("card2", "" + t2)
                        .putExtra("card3", "" + t3));
            }
        });
        // This must follow setOnClickListener, because setting a click listener makes the view
        // clickable again.
        proceed.setClickable(false);

        shuffle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new hand needs three fresh flips before proceed unlocks.
                clickCount=0;

                ShuffleCard();

                proceed.setClickable(false);
                // These are the locked colours, the reverse of the pair set after the third flip.
                proceed.setBackgroundColor(Color.parseColor("#e8f5e9"));
                proceed.setTextColor(Color.parseColor("#59af50"));

                // Each flip disables its own card, so all three are re-enabled for the new hand.
                firstCard.setClickable(true);
                secondCard.setClickable(true);
                thirdCard.setClickable(true);
            }
        });
    }

    private void ShuffleCard() {
        // Incrementing first means any flip still running from the previous hand sees a different
        // counter when its first half ends.
        shuffles++;

        // Resets all three visible images to the card back before the new faces are drawn.
        Glide.with(TaroCardActivity.this)
                .load("https://cards.example/tarot/images/taro-back.png")
                .into(firstImg);

        Glide.with(TaroCardActivity.this)
                .load("https://cards.example/tarot/images/taro-back.png")
                .into(secondImg);

        Glide.with(TaroCardActivity.this)
                .load("https://cards.example/tarot/images/taro-back.png")
                .into(thirdImg);

        t1 = RandNumber();
        Log.d("NUMBER", "ShuffleCard: 1 " +t1);

        Glide.with(TaroCardActivity.this)
                .load("https://cards.example/tarot/images/" + t1 + ".png")
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(firstimgEg);


        t2 = RandNumber();

        // the three drawn cards must all differ
        while (t2 == t1)
            t2 = RandNumber();


        Log.d("NUMBER", "ShuffleCard: 2 " +t2);

        Glide.with(TaroCardActivity.this)
                .load("https://cards.example/tarot/images/" + t2 + ".png")
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(secondImgEg);

        t3 = RandNumber();

        // Redraws until t3 differs from both earlier cards. With 78 values, the first draw is
        // accepted with probability 76/78, so retries are rare.
        while (t3 == t1 || t3 == t2)
            t3 = RandNumber();

        Log.d("NUMBER", "ShuffleCard: 3 " +t3);

        Glide.with(TaroCardActivity.this)
                .load("https://cards.example/tarot/images/" + t3 + ".png")
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(thirdImgEg);

        // Each call replaces the card's previous click listener, so taps only ever flip the card
        // to the current hand's number.
        loadAnimationWithImg(firstCard, firstImg, t1);
        loadAnimationWithImg(secondCard, secondImg, t2);
        loadAnimationWithImg(thirdCard, thirdImg, t3);
    }

    // card number in 1..78
    private int RandNumber() {
        Random rand = new Random();
        // nextInt(78) yields 0..77, so adding 1 maps 0 to 1 and 77 to 78.
        return rand.nextInt(78) + 1;
    }

    /**
     * Installs the flip on one card. The first animator shrinks scaleX from 1 to 0. At the edge-on
     * midpoint the face is loaded, and the second animator grows scaleX from 0 back to 1.
     */
    private void loadAnimationWithImg(CardView cardView, ImageView loadImage, int imgNum) {
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling the card at once stops repeated taps from starting a second flip or
                // counting this card twice, so a hand reaches at most three flips.
                cardView.setClickable(false);
                // Captures the hand number at tap time for the check made when the first half
                // ends.
                final int hand = shuffles;
                ObjectAnimator oa1 = ObjectAnimator.ofFloat(cardView, "scaleX", 1f, 0f);
                ObjectAnimator oa2 = ObjectAnimator.ofFloat(cardView, "scaleX", 0f, 1f);
                oa1.setInterpolator(new DecelerateInterpolator());
                oa2.setInterpolator(new AccelerateDecelerateInterpolator());
                oa1.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // A flip from a hand that was reshuffled meanwhile only turns back.
                        if (hand != shuffles) {
                            // The second half still runs so the card is not left at zero width.
                            oa2.start();
                            return;
                        }

                        // The face is swapped in while the card is edge-on, and the waiting
                        // drawable shows until the image arrives.
                        Glide.with(TaroCardActivity.this)
                                .load("https://cards.example/tarot/images/" + imgNum + ".png")
                                .placeholder(R.drawable.ic_waiting)
                                .into(loadImage);
                        oa2.start();
                        // Each finished flip is counted; the third one
                        // unlocks proceed with the colours reversed.
                        clickCount++;
                        // Cards stay disabled until the next shuffle, so within one hand the count
                        // reaches 3 exactly once.
                        if (clickCount==3){
                            proceed.setClickable(true);
                            proceed.setBackgroundColor(Color.parseColor("#59af50"));
                            proceed.setTextColor(Color.parseColor("#e8f5e9"));
                        }
                    }
                });
                oa1.start();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.about) {
            startActivity(new Intent(this, About.class));
        } else if (item.getItemId() == R.id.contact) {
            startActivity(new Intent(this, Contact.class));
        } else if (item.getItemId() == R.id.rate) {
            Utils.showRateAppDialogIfNeeded(this);
        } else if (item.getItemId() == R.id.feedback) {
            startActivity(new Intent(this, Feedback.class));
        } else if (item.getItemId() == R.id.setting) {
            startActivity(new Intent(this, Settings.class));
        } else if (item.getItemId() == R.id.share) {
            Utils.shareApp(this);
        } else if (item.getItemId() == R.id.checkUpdate) {
            // Opens the store listing for this app's package name.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        } else if (item.getItemId() == android.R.id.home) {
            // The up arrow closes this screen and returns to the previous one.
            finish();
        }

        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }
}
