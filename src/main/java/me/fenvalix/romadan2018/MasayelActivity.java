/*
 * Shows a list of entries from the Firestore collection "Masayel" and opens a detail screen for
 * the tapped one. onCreate sets up the toolbar and binds a MasayelAdapter to masayelList. It then
 * registers a snapshot listener that appends each added document to that list and refreshes the
 * adapter. A tap sends that entry's header and desc as intent extras to ShowMasayelActivity. The
 * registration is kept so onDestroy can detach it, and a non-cancelable dialog closes the screen
 * when nothing has loaded and the device is offline.
 */
package me.fenvalix.romadan2018;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.List;

public class MasayelActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private ListView masalaListView;
    private MasayelAdapter adapter;
    /**
     * Shared by reference with the adapter: the listener appends here and the click handler reads
     * by position, so both see the same order.
     */
    private List<MasayelHelper>masayelList;
    private FirebaseFirestore db;
    /**
     * Assigned in onCreate and held only so onDestroy can detach the snapshot listener.
     */
    private ListenerRegistration listenerRegistration;
    private ProgressBar progressId_masayerl;
    private InterstitialAd interstitialAd;
    /**
     * Passed unchanged to GetSupport on each item click; nothing in this class changes it.
     */
    int counter=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_masayel);
        db=FirebaseFirestore.getInstance();
        toolbar=findViewById(R.id.masayel_toot_id);
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorWhite));
        setSupportActionBar(toolbar);
        String appTitle=getString(R.string.app_name);
        getSupportActionBar().setTitle(appTitle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        progressId_masayerl=findViewById(R.id.progressId_masayerl);

        // The list must exist before the adapter is built, because the adapter keeps this same
        // reference and getCount reads its size.
        masayelList=new ArrayList<>();
        adapter=new MasayelAdapter(getApplicationContext(),masayelList);
        masalaListView=findViewById(R.id.masayel_list_id);
        masalaListView.setAdapter(adapter);
        masalaListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes masayelList directly, which matches what is on screen because
                // the adapter draws row N from element N of the same list.
                String header=masayelList.get(position).getHeader();
                String desc=masayelList.get(position).getDesc();
                Intent intent=new Intent(getApplicationContext(),ShowMasayelActivity.class);
                intent.putExtra("header",header);
                intent.putExtra("desc",desc);
                startActivity(intent);
                // Runs on every tap, after the detail screen has been started, with the current
                // interstitialAd field and counter.
                new GetSupport(getApplicationContext(), interstitialAd, counter).setInterstitialAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");


            }
        });

        // The spinner is shown before the listener attaches and is hidden at the end of each
        // callback, whether it succeeds or fails.
        progressId_masayerl.setVisibility(View.VISIBLE);
        // The listener stays registered until onDestroy and is called again whenever the
        // collection changes, not just once.
        listenerRegistration=db.collection("Masayel").addSnapshotListener(new EventListener<QuerySnapshot>() {
            @Override
            public void onEvent(QuerySnapshot documentSnapshots, FirebaseFirestoreException e) {
                try {
                    // Only ADDED changes are applied. The first callback reports every existing
                    // document as added and later callbacks report only new ones, so modified or
                    // removed documents leave the list unchanged.
                    for (DocumentChange change : documentSnapshots.getDocumentChanges()) {
                        if (change.getType() == DocumentChange.Type.ADDED) {

                            MasayelHelper helper = change.getDocument().toObject(MasayelHelper.class);
                            masayelList.add(helper);
                            // The adapter is refreshed inside the loop, so a callback with three
                            // added documents redraws the list three times.
                            adapter.notifyDataSetChanged();

                        }

                    }
                    // The dialog needs both conditions: the list is still empty after this
                    // callback and no network is connected. An empty collection on a live
                    // connection only hides the spinner.
                    if (masayelList.isEmpty()) {
                        if (!isNetworkAvailable(getApplicationContext())) {
                            AlertDialog.Builder builder=new AlertDialog.Builder(MasayelActivity.this);
                            builder.setTitle("Warning !");
                            builder.setMessage("Please Check Your Internet Connection.");
                            builder.setPositiveButton("Try Again.", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    isNetworkAvailable(getApplicationContext());
                                    // Pressing the button ends this activity and returns to the
                                    // previous screen.
                                    finish();
                                }
                            });
                            // Back presses and taps outside can't dismiss the dialog; the button
                            // is the only way out.
                            builder.setCancelable(false);
                            builder.show();

                        }
                    }
                    progressId_masayerl.setVisibility(View.GONE);
                } catch (Exception e1) {
                    // A failed query delivers a null snapshot, so the loop above throws.
                    progressId_masayerl.setVisibility(View.GONE);
                    Toast.makeText(MasayelActivity.this, "Could Not Load Data.", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Detaching before super stops later callbacks from touching the list and views of a
        // destroyed activity.
        listenerRegistration.remove();
        super.onDestroy();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater=getMenuInflater();
        // The item IDs in masayel_menu_layout are the ones handled in onOptionsItemSelected.
        inflater.inflate(R.menu.masayel_menu_layout,menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each case breaks out and then falls to the base class, so the return value always comes
        // from super.
        switch (item.getItemId())
        {
            case R.id.masayel_about_id:
                Intent intent=new Intent(getApplicationContext(),AboutActivity.class);
                startActivity(intent);
                break;
            case R.id.masayel_share_id:
                // Sharing hands a plain-text subject and body to a system chooser, so the user
                // picks the target app.
                Intent intent1=new Intent(Intent.ACTION_SEND);
                intent1.setType("text/plain");
                String shareSubText="Ramadan Kareem App";
                String shareBody="রমজান কারীম ২০১৮ : https://play.google.com/store/apps/details?id=me.fenvalix.romadan2018";
                intent1.putExtra(Intent.EXTRA_SUBJECT,shareSubText);
                intent1.putExtra(Intent.EXTRA_TEXT,shareBody);
                startActivity(Intent.createChooser(intent1,"Ramadan Kareem App "));
                break;
        }

        return super.onOptionsItemSelected(item);
    }
    /**
     * True only when an active network exists and reports connected. getActiveNetworkInfo is
     * called twice: once for the null check and once for the state.
     */
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected());
    }
}
