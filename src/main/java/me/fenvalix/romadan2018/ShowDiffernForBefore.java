/*
 * Shows a heading taken from the "diff" intent extra above a list loaded live from the Firestore
 * collection "Before_Dhake". onCreate sets up the toolbar, binds a DiffrentListAdapter to
 * diffrentList, and registers a snapshot listener. The listener turns each added document into a
 * HelperForDiffrent, appends it and refreshes the adapter. onDestroy removes the registration. If
 * a callback leaves the list empty while no network is connected, a non-cancelable dialog closes
 * the activity. The options menu opens the about screen, MasayelActivity or a share chooser.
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

public class ShowDiffernForBefore extends AppCompatActivity {

    private Toolbar toolbar;
    private ListView difrent_list_view;
    private ProgressBar progressId_before;
    private TextView beforeHeader;
    private DiffrentListAdapter adapter;
    /**
     * Shared by reference with the adapter, so appending here and then notifying the adapter is
     * enough to show new rows.
     */
    private List<HelperForDiffrent>diffrentList;
    private FirebaseFirestore db;
    /**
     * Kept only so onDestroy can detach the listener registered in onCreate.
     */
    private ListenerRegistration listenerRegistration;
    private InterstitialAd interstitialAd;
    int counter=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_differnt);
        db=FirebaseFirestore.getInstance();

        toolbar=findViewById(R.id.before_toot_id);
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorWhite));
        setSupportActionBar(toolbar);
        String appTitle=getString(R.string.app_name);
        getSupportActionBar().setTitle(appTitle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        progressId_before=findViewById(R.id.progressId_before);

        diffrentList=new ArrayList<>();
        adapter=new DiffrentListAdapter(getApplicationContext(),diffrentList);
        difrent_list_view=findViewById(R.id.different_list_id);
        difrent_list_view.setAdapter(adapter);


        beforeHeader=findViewById(R.id.before_header_id);

        // getExtras is used without a null check, so the launching intent must carry extras. A
        // missing "diff" key gives null, which the TextView shows as empty.
        Bundle bundle=getIntent().getExtras();
        String before=bundle.getString("diff");
        beforeHeader.setText(before);

        // Shown before the listener attaches and hidden at the end of every callback, on both the
        // success and the failure path.
        progressId_before.setVisibility(View.VISIBLE);
        // The listener stays registered until onDestroy and is called again on every change to
        // the collection.
        listenerRegistration=db.collection("Before_Dhake").addSnapshotListener(new EventListener<QuerySnapshot>() {
            @Override
            public void onEvent(QuerySnapshot documentSnapshots, FirebaseFirestoreException e) {
                try {
                    // Only ADDED changes are used. The first callback lists all existing documents
                    // as added, and later edits or deletions leave the list as it was.
                    for (DocumentChange change : documentSnapshots.getDocumentChanges()) {
                        if (change.getType() == DocumentChange.Type.ADDED) {

                            HelperForDiffrent helper = change.getDocument().toObject(HelperForDiffrent.class);
                            diffrentList.add(helper);
                            // Notifying inside the loop refreshes the list once per added
                            // document, for example twice when two documents arrive together.
                            adapter.notifyDataSetChanged();

                        }

                    }
                    // The dialog appears only when the list is still empty and no network is
                    // connected. An empty collection on a working connection just hides the
                    // spinner.
                    if (diffrentList.isEmpty()) {
                        if (!isNetworkAvailable(getApplicationContext())) {
                            AlertDialog.Builder builder=new AlertDialog.Builder(ShowDiffernForBefore.this);
                            builder.setTitle("Warning !");
                            builder.setMessage("Please Check Your Internet Connection.");
                            builder.setPositiveButton("Try Again.", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    isNetworkAvailable(getApplicationContext());
                                    // The button ends this activity, returning to whatever screen
                                    // launched it.
                                    finish();
                                }
                            });
                            // The dialog can't be dismissed by back or an outside tap, so the
                            // button is the only exit.
                            builder.setCancelable(false);
                            builder.show();

                        }
                    }

                    progressId_before.setVisibility(View.GONE);
                } catch (Exception e1) {
                    // A failed query delivers a null snapshot, so the loop above throws.
                    progressId_before.setVisibility(View.GONE);
                    Toast.makeText(ShowDiffernForBefore.this, "Could Not Load Data.", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Removing the registration before super stops callbacks that would otherwise reach the
        // views of a destroyed activity.
        listenerRegistration.remove();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater=getMenuInflater();
        // menu_layout supplies the about_id, masayel_id and share_id items that the switch below
        // handles.
        inflater.inflate(R.menu.menu_layout,menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each case breaks out to the base call, so the value returned always comes from super.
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
                // Share sends a plain-text subject and body through a system chooser titled "Share
                // ".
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
     * True only when getActiveNetworkInfo is non-null and that network reports connected; the
     * method is called twice for the check.
     */
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected());
    }
}
