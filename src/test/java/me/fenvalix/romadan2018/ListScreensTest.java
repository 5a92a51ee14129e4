/*
 * Drives the list screens end to end in Robolectric. Documents go into the in-process
 * FirebaseFirestore, and ad requests are read back from the log. Each test seeds a collection,
 * clicks a control on MainActivity, starts the intent that the click produced, and idles the main
 * looper. The idle is needed because every add and every listener registration is only posted to
 * that looper, and nothing arrives until it runs. Rows are then read from the screen's ListView
 * and compared field by field. After that, closing a screen and adding one more document checks
 * that its list does not grow.
 */
package me.fenvalix.romadan2018;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** Each screen is opened the way the app opens it, with its collection seeded first. */
@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {
    /**
     * Built and taken through create, start and resume for each test, since JUnit makes a new
     * instance per test method. The intents it starts are what open() follows.
     */
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * Pairs the varargs as key then value, so an odd count throws ArrayIndexOutOfBoundsException
     * at the last key. For example, ("name","Sylhet","sehri","-8") gives {name=Sylhet, sehri=-8}.
     * The add is only posted, so the document appears once the main looper is idled.
     */
    private static void seed(String collection, String... keysAndValues) {
        Map<String, Object> document = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            document.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        FirebaseFirestore.getInstance().collection(collection).add(document);
    }

    /** Starts the screen that from last asked for, with the intent it was given. */
    private static ActivityController<? extends Activity> open(Activity from) {
        // Takes the newest intent that from started and removes it from the shadow's queue, so the
        // next click's intent is read by the next call. If nothing was started, this is null and
        // the next line throws NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            // The intent's component names the screen class, and loading it by name lets one
            // helper open any of the screens.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // Passing the intent gives the screen the same extras the app handed it (header, diff,
            // value).
            ActivityController<? extends Activity> opened = Robolectric.buildActivity(screen, intent).setup();
            // Runs whatever setup left posted, such as the collection's first snapshot, so the
            // list is filled before the caller asserts.
            shadowOf(Looper.getMainLooper()).idle();
            return opened;
        } catch (ClassNotFoundException e) {
            // Turns the checked exception into a test failure.
            throw new AssertionError(e);
        }
    }

    private static Activity follow(Activity from) {
        return open(from).get();
    }

    /** Closes the screen, then adds a document to its collection; the closed list must not take it. */
    private static int rowsAfterClosing(ActivityController<? extends Activity> screen, int listId, String collection) {
        // The screen is fully destroyed before the new document is posted, so whatever it
        // registered while open has had its chance to be removed.
        screen.pause().stop().destroy();
        // Carries both name and rNo, so the same document fits a difference list and a calendar
        // list.
        seed(collection, "name", "Khulna", "rNo", "21");
        shadowOf(Looper.getMainLooper()).idle();
        // Callers expect the count from before closing (2, 1 and 1), so a screen still listening
        // would fail with one row more.
        return ((ListView) screen.get().findViewById(listId)).getAdapter().getCount();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /**
     * Idles first so that posted events reach the list. getChildAt counts only the rows the
     * ListView has made into views, so position must be among those on screen.
     */
    private static View row(Activity screen, int listId, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((ListView) screen.findViewById(listId)).getChildAt(position);
    }

    @Test
    public void differenceScreensShowTheirHeadingAndOneRowPerDocument() {
        // Seeded before the click, so these adds run before the screen's listener is registered.
        // All of them arrive in its first snapshot, in this order.
        seed("Before_Dhake", "name", "Chattogram", "sehri", "-5", "iftar", "-6");
        seed("Before_Dhake", "name", "Sylhet", "sehri", "-8", "iftar", "-9");
        seed("After_Dhaka", "name", "Rajshahi", "sehri", "+7", "iftar", "+8");
        main.findViewById(R.id.before_id).performClick();
        ActivityController<? extends Activity> beforeScreen = open(main);
        Activity before = beforeScreen.get();
        assertEquals("ঢাকার সময় হতে কমাতে হবে", text(before, R.id.before_header_id));
        // Only the two Before_Dhake documents count here; Rajshahi belongs to After_Dhaka, a
        // separate collection.
        assertEquals(2, ((ListView) before.findViewById(R.id.different_list_id)).getCount());
        View second = row(before, R.id.different_list_id, 1);
        assertEquals("Sylhet -8 -9", text(second, R.id.elaka_id) + " " + text(second, R.id.difsehri_id) + " " + text(second, R.id.dif_iftar_id));
        assertEquals(View.GONE, before.findViewById(R.id.progressId_before).getVisibility());

        main.findViewById(R.id.after_id).performClick();
        ActivityController<? extends Activity> afterScreen = open(main);
        Activity after = afterScreen.get();
        assertEquals("ঢাকার সময় হতে বাড়াতে হবে", text(after, R.id.after_header_id));
        View only = row(after, R.id.different_list_id2, 0);
        assertEquals("Rajshahi +7 +8", text(only, R.id.elaka_id) + " " + text(only, R.id.difsehri_id) + " " + text(only, R.id.dif_iftar_id));

        // Khulna is added to each collection after its screen has closed, yet the counts must stay
        // at 2 and 1.
        assertEquals(2, rowsAfterClosing(beforeScreen, R.id.different_list_id, "Before_Dhake"));
        assertEquals(1, rowsAfterClosing(afterScreen, R.id.different_list_id2, "After_Dhaka"));
    }

    @Test
    public void calendarShowsItsHeaderAndTheSixFieldsOfEachDay() {
        // The six keys fill the six cells checked below, in the same order as the values array.
        seed("fullCalender", "rNo", "1", "rDay", "Thu", "rDate", "17 May", "rSehri", "3:52", "rFojor", "3:58", "rIftar", "6:30");
        main.findViewById(R.id.rcalender_id).performClick();
        Activity calendar = follow(main);
        assertEquals("রহমতের ১০ দিন", text(calendar, R.id.header_id));
        View day = row(calendar, R.id.calender_id, 0);
        int[] cells = {R.id.rno_id, R.id.rday_id, R.id.rdate_id, R.id.rsehri_id, R.id.rfojor_id, R.id.riftar_id};
        String[] values = {"1", "Thu", "17 May", "3:52", "3:58", "6:30"};
        for (int i = 0; i < cells.length; i++) {
            assertEquals(values[i], text(day, cells[i]));
        }
    }

    @Test
    public void masayelListShowsHeadersAndATapOpensThatDocument() {
        seed("Masayel", "header", "Roza", "desc", "About fasting");
        seed("Masayel", "header", "Tarabi", "desc", "About the night prayer");
        // The Masayel screen opens from the toolbar menu, not from a button.
        shadowOf(main).clickMenuItem(R.id.masayel_id);
        Activity masayel = follow(main);
        assertEquals("Tarabi", text(row(masayel, R.id.masayel_list_id, 1), R.id.header_id));

        ListView list = masayel.findViewById(R.id.masayel_list_id);
        // Position 1 is Tarabi, the second document seeded, so the detail screen must show its
        // header and desc.
        list.performItemClick(list.getChildAt(1), 1, 0);
        Activity detail = follow(masayel);
        assertEquals("Tarabi", text(detail, R.id.show_header_id));
        assertEquals("About the night prayer", text(detail, R.id.show_desc_id));
        // adsRequested covers the whole test, so exactly one interstitial, with this unit id, was
        // requested on the way to the detail screen.
        assertEquals("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", MainActivityTest.adsRequested());
    }

    @Test
    public void aDocumentAddedWhileAListIsOpenAppearsInIt() {
        main.findViewById(R.id.mcalender_id).performClick();
        ActivityController<? extends Activity> calendarScreen = open(main);
        Activity calendar = calendarScreen.get();
        // Online with an empty collection, no warning dialog is shown; compare the offline test
        // below.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, ((ListView) calendar.findViewById(R.id.calender_id)).getCount());

        // Posted while the screen is open and already registered, so it arrives as a one-document
        // snapshot after the idle.
        seed("mCalender", "rNo", "11", "rDay", "Sun", "rDate", "27 May");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("11", text(row(calendar, R.id.calender_id, 0), R.id.rno_id));
        assertEquals(1, rowsAfterClosing(calendarScreen, R.id.calender_id, "mCalender"));
    }

    @Test
    public void anEmptyListOfflineWarnsAndTryAgainClosesTheScreen() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the screen is made to see no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        main.findViewById(R.id.ncalender_id).performClick();
        Activity calendar = follow(main);
        AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Warning !", text(warning.getWindow().getDecorView(), android.support.v7.appcompat.R.id.alertTitle));
        // The positive button must finish the calendar screen once the looper has run.
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(calendar.isFinishing());
    }

    @Test
    public void dayRowsShowRomjanOverTheDateWithTheThreeTimes() {
        ArrayList<Helper> days = new ArrayList<>();
        // The constructor takes day, number, date, then sehri, iftar and fojor, as the expected
        // texts show: "1" and "Thu 17 May" go to the heading, and 3:52, 6:30 and 3:58 go to the
        // three times.
        days.add(new Helper("Thu", "1", "17 May", "3:52", "6:30", "3:58"));
        ListView list = new ListView(main);
        View day = new AdapterForMainList(main, days).getView(0, null, list);
        assertEquals("1 রমজান\nThu 17 May", text(day, R.id.romadan_id));
        assertEquals("3:52 6:30 3:58", text(day, R.id.sehri_time_id) + " " + text(day, R.id.iftar_time_id) + " " + text(day, R.id.fojor_time_id));
    }
}
