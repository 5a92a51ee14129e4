/*
 * Shows one ten-day block of the Ramadan timetable, read live from a Firestore collection. The
 * launching intent has to supply extras: "value" names the collection and "header" is the text
 * placed above the list. Each ADDED document change becomes a CalenderHelper appended to a list,
 * and that list is shared with a CalenderAdapter, so notifying the adapter redraws the ListView.
 * When the list is still empty after an event and there is no active network, a dialog that cannot
 * be cancelled lets the user close the screen. The same options menu as the main screen is also
 * handled here.
 */
package me.fenvalix.romadan2018;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.List;

public class Calender extends AppCompatActivity {
    /**
     * The same list object is handed to the adapter in onCreate; the snapshot listener only ever
     * appends to it.
     */
    private List<CalenderHelper> calenderList;
    private CalenderAdapter adapter;
    private ListView calenderListView;
    private FirebaseFirestore db;
    /**
     * Kept so that onDestroy can unregister the snapshot listener.
     */
    private ListenerRegistration listenerRegistration;
    private TextView headerText;
    private Toolbar toolbar;
    private AdView mAdView;
    private ProgressBar progressBar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calender);
        db=FirebaseFirestore.getInstance();
        calenderListView=findViewById(R.id.calender_id);
        calenderList=new ArrayList<>();
        // The adapter needs this exact list instance, because later adds are only seen through
        // notifyDataSetChanged on this adapter.
        adapter=new CalenderAdapter(getApplicationContext(),calenderList);
        calenderListView.setAdapter(adapter);
        headerText=findViewById(R.id.header_id);
        //tool bar
        toolbar=findViewById(R.id.calender_tool_id);
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorWhite));
        setSupportActionBar(toolbar);
        String appTitle=getString(R.string.app_name);
        getSupportActionBar().setTitle(appTitle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        //progress bar
        progressBar=findViewById(R.id.progressId_calender);
        // getExtras returns null when the intent carries no extras, and the next line would then
        // throw, so every caller has to put both extras. MainActivity sends "fullCalender",
        // "mCalender" or "nCalender" as "value".
        Bundle bundle=getIntent().getExtras();
        String collection=bundle.getString("value");
        String header=bundle.getString("header");
        headerText.setText(header);
        //load ADS
        mAdView=findViewById(R.id.adView2);
        AdRequest adRequest=new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        //--------------get calender Value----------------

        progressBar.setVisibility(View.VISIBLE);
        // A snapshot listener, not a one-time read: the first event reports every existing
        // document as ADDED, and later events report each change while the listener stays
        // registered, until onDestroy removes it.
        listenerRegistration=db.collection(collection).addSnapshotListener(new EventListener<QuerySnapshot>() {
            @Override
            public void onEvent(@Nullable QuerySnapshot queryDocumentSnapshots, @Nullable FirebaseFirestoreException e) {
                try
                {
                    // Only ADDED changes are handled; modified or removed documents leave the list
                    // as it is, so the list only ever grows while the listener is active.
                    for(DocumentChange doc:queryDocumentSnapshots.getDocumentChanges())
                    {
                        if(doc.getType() == DocumentChange.Type.ADDED)
                        {
                            CalenderHelper helper=doc.getDocument().toObject(CalenderHelper.class);
                            calenderList.add(helper);
                            // The adapter is notified once per added document, so each new row
                            // shows up without waiting for the rest of the batch.
                            adapter.notifyDataSetChanged();
                        }
                    }
                    //nothing loaded and no network
                    if (calenderList.isEmpty()) {
                        if (!isNetworkAvailable(getApplicationContext())) {
                            AlertDialog.Builder builder=new AlertDialog.Builder(Calender.this);
                            builder.setTitle("Warning !");
                            builder.setMessage("Please Check Your Internet Connection.");
                            builder.setPositiveButton("Try Again.", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    isNetworkAvailable(getApplicationContext());
                                    // Pressing the button closes this screen and returns to the
                                    // one that started it.
                                    finish();
                                }
                            });
                            // The dialog cannot be cancelled, so the back key cannot close it; the
                            // button is the only way out.
                            builder.setCancelable(false);
                            builder.show();
                            Toast.makeText(Calender.this, "Plaease Check Internet Connection", Toast.LENGTH_SHORT).show();

                        }
                    }

                    progressBar.setVisibility(View.GONE);

                }catch (Exception ex){
                    // A failed query delivers a null snapshot, so the loop above throws.
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(Calender.this, "Could Not Load Data.", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Removing the registration here stops Firestore from sending more events to a listener
        // that points at a destroyed activity and its views.
        listenerRegistration.remove();
        super.onDestroy();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_layout,menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Items not matched here fall through to the superclass call below; the three matched
        // items also reach that call after starting their activity.
        switch (item.getItemId()){
            case R.id.about_id:
                startActivity( new Intent(getApplicationContext(),AboutActivity.class));
                break;
            case R.id.masayel_id:
                startActivity(new Intent(getApplicationContext(),MasayelActivity.class));
                break;
            case R.id.share_id:
                // The share sheet gets a plain-text message holding a fixed subject and a store
                // link; createChooser makes the system list the matching apps every time.
                Intent shareIntent=new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT,"Ramadan Kareem App");
                String shareBody="রমজান কারীম ২০১৮ : https://play.google.com/store/apps/details?id=example.ramadan.app";
                shareIntent.putExtra(Intent.EXTRA_TEXT,shareBody);
                startActivity(Intent.createChooser(shareIntent,"Share "));
                break;


        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns false when there is no default network, because getActiveNetworkInfo is then null,
     * and also when that network exists but is not connected.
     */
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }
}
