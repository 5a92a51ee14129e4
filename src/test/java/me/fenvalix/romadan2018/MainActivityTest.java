/*
 * Checks the home screen: its toolbar and buttons, where each button and menu item leads, the exit
 * prompt on back, and up navigation from the detail screen. The tests read started intents from
 * the activity's shadow rather than starting them. Ad requests are counted through the "Ads" log
 * tag that InterstitialAd writes on each loadAd. ListScreensTest calls adsRequested too, so both
 * test classes depend on that log format.
 */
package me.fenvalix.romadan2018;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * A new activity for each test method, so dialogs, started intents and ad requests from one
     * test do not carry into another.
     */
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    /** The ad unit ids the stand-in was asked for, in order. */
    static String adsRequested() {
        // Drops the fixed prefix from each message, joins the ids with spaces, and trims the last
        // space. Two requests for units a and b give "a b". The log covers everything the test has
        // done so far.
        StringBuilder ids = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            ids.append(item.msg.replace("interstitial requested: ", "")).append(' ');
        }
        return ids.toString().trim();
    }

    @Test
    public void homeShowsTitledToolbarFiveButtonsBannerAndMenu() {
        Toolbar toolbar = main.findViewById(R.id.main_tool_id);
        assertEquals("রমজান কারীম ২০১৮", toolbar.getTitle().toString());
        assertEquals("নাজাতের ১০ দিন", ((Button) main.findViewById(R.id.ncalender_id)).getText().toString());
        assertNotNull(main.findViewById(R.id.adView));
        // Three menu items (about, masayel and share), the ones the menu test clicks.
        assertEquals(3, toolbar.getMenu().size());
        assertEquals("Masayel", toolbar.getMenu().findItem(R.id.masayel_id).getTitle().toString());
    }

    @Test
    public void eachHomeButtonOpensItsScreenWithItsExtrasAndRequestsAnInterstitial() {
        int[] buttons = {R.id.before_id, R.id.after_id, R.id.rcalender_id, R.id.mcalender_id, R.id.ncalender_id};
        Class<?>[] screens = {ShowDiffernForBefore.class, ShowDiffrentForAfter.class, Calender.class, Calender.class, Calender.class};
        String[] headings = {"ঢাকার সময় হতে কমাতে হবে", "ঢাকার সময় হতে বাড়াতে হবে", "রহমতের ১০ দিন", "মাগফিরাতের ১০ দিন", "নাজাতের ১০ দিন"};
        String[] collections = {null, null, "fullCalender", "mCalender", "nCalender"};
        for (int i = 0; i < buttons.length; i++) {
            Button button = main.findViewById(buttons[i]);
            assertEquals(headings[i], button.getText().toString());
            button.performClick();
            // Read and removed before the next click, so each loop pass sees its own intent.
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // The two difference screens take their heading as "diff"; the three calendars take it
            // as "header".
            assertEquals(headings[i], started.getStringExtra(i < 2 ? "diff" : "header"));
            // Only the calendars get a collection name in "value"; the difference screens get
            // none, hence null.
            assertEquals(collections[i], started.getStringExtra("value"));
        }
        // One unit id per click, logged in click order. The ids do not follow button order, which
        // shows that each button asks for its own unit.
        assertEquals("ca-app-pub-0000000000000000/0000000002 ca-app-pub-0000000000000000/0000000001 "
                + "ca-app-pub-0000000000000000/0000000005 ca-app-pub-0000000000000000/0000000003 "
                + "ca-app-pub-0000000000000000/0000000004", adsRequested());
    }

    @Test
    public void menuOpensAboutMasayelAndTheShareChooser() {
        shadowOf(main).clickMenuItem(R.id.about_id);
        assertEquals(AboutActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        shadowOf(main).clickMenuItem(R.id.masayel_id);
        assertEquals(MasayelActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        shadowOf(main).clickMenuItem(R.id.share_id);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the share intent under EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // Only the title prefix is fixed; the text after it is not checked.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("রমজান কারীম ২০১৮ : "));
    }

    @Test
    public void backAsksBeforeExitingNoStaysYesCloses() {
        // Back opens a prompt instead of finishing straight away.
        main.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you want to exit ?", ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(R.mipmap.power, shadowOf(((android.widget.ImageView) dialog.findViewById(android.R.id.icon)).getDrawable()).getCreatedFromResId());
        // No only dismisses the prompt, so the activity must still not be finishing.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
        // One request across two back presses, so it comes from a button press, not from opening
        // the prompt.
        assertEquals("ca-app-pub-0000000000000000/0000000002", adsRequested());
    }

    @Test
    public void upArrowReturnsToTheParentScreen() {
        // Built directly with the header and desc extras, since only the up press is under test.
        Intent intent = new Intent(main, ShowMasayelActivity.class).putExtra("header", "h").putExtra("desc", "d");
        ShowMasayelActivity detail = Robolectric.buildActivity(ShowMasayelActivity.class, intent).setup().get();
        // Robolectric does not carry out navigateUpTo itself: the press is handled toward the parent
        // that the manifest declares.
        assertTrue(shadowOf(detail).clickMenuItem(android.R.id.home));
        assertEquals(MasayelActivity.class.getName(), detail.getSupportParentActivityIntent().getComponent().getClassName());
    }
}
