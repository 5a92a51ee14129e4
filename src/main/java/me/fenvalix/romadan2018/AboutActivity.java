/*
 * Shows a static about screen: onCreate inflates its layout and makes the toolbar the action bar,
 * with white title text set to the app name.
 */
package me.fenvalix.romadan2018;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

public class AboutActivity extends AppCompatActivity {

    private Toolbar toolbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        //tool bar
        toolbar=findViewById(R.id.about_toot_id);
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorWhite));
        setSupportActionBar(toolbar);
        String appTitle=getString(R.string.app_name);
        getSupportActionBar().setTitle(appTitle);
        // The up arrow only appears here; no code in this class handles pressing it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

    }
}
