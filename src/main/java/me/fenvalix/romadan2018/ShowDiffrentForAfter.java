/*
 * Shows a heading from the "diff" intent extra above a list loaded live from the Firestore
 * collection "After_Dhaka". onCreate sets up the toolbar and binds a DiffrentListAdapter to
 * diffrentList2. It then registers a snapshot listener that turns each added document into a
 * HelperForDiffrent, appends it and refreshes the adapter. onDestroy removes that registration.
 * When a callback leaves the list empty and no network is connected, a dialog that can't be
 * dismissed closes the screen. The options menu opens the about screen, MasayelActivity or a share
 * chooser.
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
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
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

public class ShowDiffrentForAfter extends AppCompatActivity {

    private Toolbar toolbar;
    private ListView difrent_list_view2;
    private ProgressBar progressId_after;
    private TextView afterText;
    private DiffrentListAdapter adapter2;
    /**
     * The adapter holds this same list, so rows appear once the listener appends here and notifies
     * adapter2.
     */
    private List<HelperForDiffrent>diffrentList2;
    private FirebaseFirestore db;
    /**
     * Assigned in onCreate and kept only for detaching in onDestroy.
     */
    private ListenerRegistration listenerRegistration;
    private InterstitialAd interstitialAd;
    int counter=0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_diffrent_for_after);
        db=FirebaseFirestore.getInstance();

        toolbar=findViewById(R.id.after_toot_id);
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorWhite));
        setSupportActionBar(toolbar);
        String appTitle=getString(R.string.app_name);
        getSupportActionBar().setTitle(appTitle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        diffrentList2=new ArrayList<>();
        adapter2=new DiffrentListAdapter(getApplicationContext(),diffrentList2);
        difrent_list_view2=findViewById(R.id.different_list_id2);
        difrent_list_view2.setAdapter(adapter2);

        afterText=findViewById(R.id.after_header_id);

        // Extras are read without a null check, so the starting intent must carry them. If "diff"
        // is absent the header reads null and shows as empty text.
        Bundle bundle=getIntent().getExtras();
        String after=bundle.getString("diff");
        afterText.setText(after);

        // Looked up after the header text is set, but before it is made visible and before the
        // listener attaches.
        progressId_after=findViewById(R.id.progressId_after);

        progressId_after.setVisibility(View.VISIBLE);
        // The listener stays registered until onDestroy and runs again on every change to the
        // collection.
        listenerRegistration=db.collection("After_Dhaka").addSnapshotListener(new EventListener<QuerySnapshot>() {
            @Override
            public void onEvent(QuerySnapshot documentSnapshots, FirebaseFirestoreException e) {
                try {
                    // Only ADDED changes are applied. The initial callback reports every stored
                    // document as added, so modified or removed documents never change
                    // diffrentList2.
                    for (DocumentChange change : documentSnapshots.getDocumentChanges()) {
                        if (change.getType() == DocumentChange.Type.ADDED) {

                            HelperForDiffrent helper = change.getDocument().toObject(HelperForDiffrent.class);
                            diffrentList2.add(helper);
                            // The refresh runs once per added document, so an initial load of five
                            // documents redraws five times.
                            adapter2.notifyDataSetChanged();

                        }

                    }
                    // The offline dialog needs both conditions: nothing is loaded yet and there is
                    // no connected network. Otherwise the spinner just disappears.
                    if (diffrentList2.isEmpty()) {
                        if (!isNetworkAvailable(getApplicationContext())) {
                            AlertDialog.Builder builder=new AlertDialog.Builder(ShowDiffrentForAfter.this);
                            builder.setTitle("Warning !");
                            builder.setMessage("Please Check Your Internet Connection.");
                            builder.setPositiveButton("Try Again.", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    isNetworkAvailable(getApplicationContext());
                                    // Pressing the button finishes this activity and returns to
                                    // the previous screen.
                                    finish();
                                }
                            });
                            // Non-cancelable: back and outside taps are ignored, so the user must
                            // press the button.
                            builder.setCancelable(false);
                            builder.show();

                        }
                    }
                    progressId_after.setVisibility(View.GONE);
                } catch (Exception e1) {
                    // A failed query delivers a null snapshot, so the loop above throws.
                    progressId_after.setVisibility(View.GONE);
                    Toast.makeText(ShowDiffrentForAfter.this, "Could Not Load Data.", Toast.LENGTH_SHORT).show();
                }
            }




        });

    }

    @Override
    protected void onDestroy() {
        // Detaching first keeps later snapshot callbacks from reaching a destroyed activity's list
        // and views.
        listenerRegistration.remove();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater=getMenuInflater();
        // Uses the same menu_layout as the other detail screens, and its item IDs match the cases
        // below.
        inflater.inflate(R.menu.menu_layout,menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each case breaks out and then defers to super, which decides the returned value.
        switch (item.getItemId())
        {
            case R.id.about_id:
                Intent intent=new Intent(getApplicationContext(),AboutActivity.class);
                startActivity(intent);
                break;
            case R.id.masayel_id:
                Intent intent2=new Intent(getApplicationContext(),MasayelActivity.class);
                startActivity(intent2);
                break;
            case R.id.share_id:
                // Share builds a plain-text ACTION_SEND with subject and body, and lets a chooser
                // pick the app.
                Intent intent1=new Intent(Intent.ACTION_SEND);
                intent1.setType("text/plain");
                String shareSubText="Ramadan Kareem App";
                String shareBody="রমজান কারীম ২০১৮ :https://play.google.com/store/apps/details?id=me.fenvalix.romadan2018";
                intent1.putExtra(Intent.EXTRA_SUBJECT,shareSubText);
                intent1.putExtra(Intent.EXTRA_TEXT,shareBody);
                startActivity(Intent.createChooser(intent1,"Share "));
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * True only when an active network exists and is connected; a null network info makes it false
     * before isConnected is reached.
     */
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected());
    }
}
