/*
 * Loads an interstitial ad for a given ad unit id and shows it as soon as it has loaded. The
 * counter is shared by every reload started from the same instance, so one instance shows at most
 * one ad. A failed load starts a new request with the same id. A static network check is also kept
 * here.
 */
package me.fenvalix.romadan2018;

import android.content.Context;
import android.net.ConnectivityManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class GetSupport {
    Context context;
    private InterstitialAd interstitialAd;
    /**
     * Starts from the constructor argument; onAdLoaded shows an ad only while it is below 1 and
     * then raises it.
     */
    int counter=0;

    public GetSupport(Context context, InterstitialAd interstitialAd, int counter) {
        this.context = context;
        this.interstitialAd = interstitialAd;
        this.counter = counter;
    }
    //get interstitial
    public void setInterstitialAd(final String id)
    {
        // The ad object passed to the constructor is replaced here; each call builds a new one
        // bound to the stored context.
        interstitialAd=new InterstitialAd(context);
        interstitialAd.setAdUnitId(id);
        AdRequest adRequest=new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailedToLoad(int i) {
                // Calls this method again, which builds a fresh ad object and request for the same
                // unit id.
                setInterstitialAd(id);
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdOpened() {
                if (counter==0){
                    setInterstitialAd(id);
                }
            }

            @Override
            public void onAdLoaded() {
                // With a counter of 0 the first loaded ad is shown and the counter becomes 1, so
                // later loads from this instance are never shown.
                if (counter<1){
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                        counter++;
                    }
                }
            }
        });
    }

    /**
     * Gives false both when there is no default network and when it is not connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }
}
