/*
 * Serves as the home screen. Five buttons open the other screens: two open time-difference lists
 * with a "diff" text, and three open Calender with a header text and a Firestore collection name.
 * Each button click also asks GetSupport to load and show an interstitial for a fixed ad unit. A
 * banner ad is loaded in onCreate. The options menu opens the about screen, MasayelActivity, or a
 * share sheet. Back asks for confirmation before the activity finishes.
 */
package me.fenvalix.romadan2018;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    private Toolbar toolbar;
    private Button beforeText,afterText;
    private Button rohmotText, magfiratText, najatText;
    /**
     * Never assigned in this class, so each GetSupport receives this value and replaces it with
     * its own ad object.
     */
    private InterstitialAd interstitialAd;
    /**
     * Never changed here, so every GetSupport starts with a counter of 0 and can show one ad.
     */
    int counter=0;
    //admob banner
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        //tool bar
        toolbar=findViewById(R.id.main_tool_id);
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorWhite));
        setSupportActionBar(toolbar);
        String appTitle=getString(R.string.app_name);
        getSupportActionBar().setTitle(appTitle);

        beforeText=findViewById(R.id.before_id);
        afterText=findViewById(R.id.after_id);
        rohmotText = findViewById(R.id.rcalender_id);
        magfiratText = findViewById(R.id.mcalender_id);
        najatText = findViewById(R.id.ncalender_id);

        // The activity is the single click listener for all five buttons; onClick uses the view id
        // to tell them apart.
        beforeText.setOnClickListener(this);
        afterText.setOnClickListener(this);

        rohmotText.setOnClickListener(this);
        magfiratText.setOnClickListener(this);
        najatText.setOnClickListener(this);

        Date date = Calendar.getInstance().getTime();
        DateFormat dateFormat=new SimpleDateFormat("dd-MMM-yyyy");
        String strDate=dateFormat.format(date);
        //ads setup
        mAdView=findViewById(R.id.adView);
        AdRequest adRequest=new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // A view id that is not listed does nothing. Each calendar case sends "header" for the
        // title line and "value" as the Firestore collection that Calender listens to.
        switch (view.getId()){
            case R.id.before_id:
                intent=new Intent(this,ShowDiffernForBefore.class);
                intent.putExtra("diff","ঢাকার সময় হতে কমাতে হবে");
                startActivity(intent);
                // The ad request starts after the next screen is launched; the ad loads in the
                // background and shows once it is ready.
                showAds("ca-app-pub-0000000000000000/0000000002");
                break;
            case R.id.after_id:
                intent=new Intent(this,ShowDiffrentForAfter.class);
                intent.putExtra("diff","ঢাকার সময় হতে বাড়াতে হবে");
                startActivity(intent);
                showAds("ca-app-pub-0000000000000000/0000000001");
                break;

            case R.id.rcalender_id:
                intent=new Intent(this,Calender.class);
                intent.putExtra("header","রহমতের ১০ দিন");
                intent.putExtra("value","fullCalender");
                startActivity(intent);
                showAds("ca-app-pub-0000000000000000/0000000005");
                break;
            case R.id.mcalender_id:
                intent=new Intent(this,Calender.class);
                intent.putExtra("header","মাগফিরাতের ১০ দিন");
                intent.putExtra("value","mCalender");
                startActivity(intent);
                showAds("ca-app-pub-0000000000000000/0000000003");
                break;
            case R.id.ncalender_id:
                intent=new Intent(this,Calender.class);
                intent.putExtra("header","নাজাতের ১০ দিন");
                intent.putExtra("value","nCalender");
                startActivity(intent);
                showAds("ca-app-pub-0000000000000000/0000000004");
                break;
        }
    }

    /**
     * A new GetSupport is built on every call, so each click sets up its own ad with its own
     * one-ad limit. The application context is used so the loader does not hold this activity.
     */
    private  void showAds(String adUnitId) {
        new GetSupport(getApplicationContext(),interstitialAd,counter).setInterstitialAd(adUnitId);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_layout,menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.about_id:
                startActivity( new Intent(this,AboutActivity.class));
                break;
            case R.id.masayel_id:
                startActivity(new Intent(this,MasayelActivity.class));
                break;
            // Sends a plain-text share through the system chooser; the subject text differs from
            // the one Calender uses.
            case R.id.share_id:
                Intent shareIntent=new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT,"Share menu app");
                String shareBody="রমজান কারীম ২০১৮ : https://play.google.com/store/apps/details?id=example.ramadan.app";
                shareIntent.putExtra(Intent.EXTRA_TEXT,shareBody);
                startActivity(Intent.createChooser(shareIntent,"Share "));
                break;


        }
        return super.onOptionsItemSelected(item);
    }
    //for back
    @Override
    public void onBackPressed() {
        // The default back behaviour is replaced: the activity only finishes through the Yes
        // button of this dialog.
        AlertDialog.Builder builder=new AlertDialog.Builder(MainActivity.this);
        builder.setTitle("Do you want to exit ?");
        builder.setIcon(R.mipmap.power);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The ad request is made just before finish(); GetSupport holds the application
                // context, so the loader does not depend on this activity.
                showAds("ca-app-pub-0000000000000000/0000000002");
                finish();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        // Because the dialog cannot be cancelled, back and outside touches do nothing; the user
        // must choose Yes or No.
        builder.setCancelable(false);
        builder.show();
    }
}
