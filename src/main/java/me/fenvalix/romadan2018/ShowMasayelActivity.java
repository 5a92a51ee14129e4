/*
 * Displays a single entry's header and description under the app toolbar. Both come from the
 * "header" and "desc" extras that MasayelActivity puts on its intent. The screen loads nothing
 * itself. Its options menu opens the about screen, starts MasayelActivity, or shares a plain-text
 * message through a chooser.
 */
package me.fenvalix.romadan2018;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.TextView;

public class ShowMasayelActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private TextView headerText,descText;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_masayel);
        toolbar=findViewById(R.id.masayel_toot_id);
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorWhite));
        setSupportActionBar(toolbar);
        String appTitle=getString(R.string.app_name);
        getSupportActionBar().setTitle(appTitle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        headerText=findViewById(R.id.show_header_id);
        descText=findViewById(R.id.show_desc_id);

        // getExtras is not null-checked, so this screen must be started with extras, as
        // MasayelActivity does. A missing key yields null, which shows as empty text.
        Bundle bundle=getIntent().getExtras();
        String headerTX=bundle.getString("header");
        String descTX=bundle.getString("desc");
        headerText.setText(headerTX);
        descText.setText(descTX);


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater=getMenuInflater();
        // menu_layout provides about_id, masayel_id and share_id, the IDs matched in
        // onOptionsItemSelected.
        inflater.inflate(R.menu.menu_layout,menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId())
        {
            case R.id.about_id:
                Intent intent=new Intent(getApplicationContext(),AboutActivity.class);
                startActivity(intent);
                break;
            case R.id.masayel_id:
                // This starts a fresh MasayelActivity instead of returning to an existing one, so
                // that list loads again through its own new snapshot listener.
                Intent intent2=new Intent(getApplicationContext(),MasayelActivity.class);
                startActivity(intent2);
                break;
            case R.id.share_id:
                // Share passes a plain-text subject and body to a system chooser titled "Share ",
                // and the user picks the app.
                Intent intent1=new Intent(Intent.ACTION_SEND);
                intent1.setType("text/plain");
                String shareSubText="Ramadan Kareem App";
                String shareBody="রমজান কারীম ২০১৮ : https://play.google.com/store/apps/details?id=me.fenvalix.romadan2018";
                intent1.putExtra(Intent.EXTRA_SUBJECT,shareSubText);
                intent1.putExtra(Intent.EXTRA_TEXT,shareBody);
                startActivity(Intent.createChooser(intent1,"Share "));
                break;
        }

        // Every case breaks out to this call, so the base class decides the returned value.
        return super.onOptionsItemSelected(item);
    }
}
