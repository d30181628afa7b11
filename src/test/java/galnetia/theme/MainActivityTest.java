/*
 * Robolectric tests that drive MainActivity against a real HTTP server. Before each test the
 * catalogue folder is served on port 8089. After it, the server is stopped, WebHandler's static
 * component fields are cleared and Glide is torn down, so nothing carries into the next test. The
 * catalogue arrives from a background thread and is posted to the main looper, so tests poll in
 * rounds of a 50 ms sleep followed by idling the looper, up to 100 rounds or about 5 s. Tests then
 * click views, menu items or dialog buttons and check started intents, view visibility and keys in
 * the default shared preferences; some stop the server or swap its folder to mimic an empty
 * catalogue or going offline.
 */
package galnetia.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.media.AudioAttributes;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RemoteViews;

import androidx.core.app.BundleCompat$$ExternalSyntheticApiModelOutline0;
import androidx.core.widget.ListViewCompat$$ExternalSyntheticApiModelOutline0;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import catalogue.CatalogueServer;

import com.bumptech.glide.Glide;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final File CATALOGUE = new File("stubs/catalogue/www");
    /**
     * One hour in milliseconds: 60 × 60 × 1000.
     */
    private static final long HOUR = 3600000;

    /**
     * A fresh folder for each test, removed afterwards; used to serve a custom themes.json.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = CatalogueServer.start(8089, CATALOGUE);
    }

    @After
    public void tearDown() {
        server.stop(0);
        // These statics outlive the activity; without resetting them, emptyCatalogueHidesTheList
        // would stop polling at once on the previous test's value.
        WebHandler.COMPONENT_PACKAGE = null;
        WebHandler.COMPONENT_CLASS = null;
        Glide.tearDown();
    }

    /**
     * Returns as soon as the list has an item, or after 100 rounds without failing. An empty
     * catalogue therefore yields a list with count 0 after about 5 s, and callers check the count
     * themselves.
     */
    static ListView waitForThemes(ThemeListActivity activity) throws InterruptedException {
        ListView list = activity.findViewById(R.id.list);
        for (int i = 0; i < 100 && list.getCount() == 0; i++) {
            Thread.sleep(50);
            idle();
        }
        return list;
    }

    /**
     * Runs the tasks already due on the main looper without advancing its clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Advances the main looper's clock, running delayed posts such as the pager's timed page
     * change without real waiting.
     */
    private static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(getApplication());
    }

    /**
     * Takes the recorded intent off the shadow, so calls in a row see successive starts, or null
     * when none is left.
     */
    private static Intent nextStarted(ThemeListActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String title(AlertDialog dialog) {
        return shadowOf(dialog).getTitle().toString();
    }

    /**
     * Idles after the click, so work the dialog listener posts has run before the caller checks.
     */
    private static void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        idle();
    }

    @Test
    public void startShowsThePreviewAndMovesItOn() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        ListView list = activity.findViewById(R.id.list);
        // The list width is 32% of the screen width, truncated by the cast: a 320 px wide screen
        // gives (int) 102.4 = 102.
        assertEquals((int) (activity.getResources().getDisplayMetrics().widthPixels * 0.32f), list.getLayoutParams().width);
        ImageView background = activity.findViewById(R.id.background_blur);
        // The blurred background is loaded asynchronously, so poll until it has a drawable.
        for (int i = 0; i < 100 && background.getDrawable() == null; i++) {
            Thread.sleep(50);
            idle();
        }
        assertNotNull(background.getDrawable());
        ViewPager pager = activity.findViewById(R.id.pager);
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        // After 2 s of scheduled time the pager shows page 1. While paused, 4 more seconds leave
        // it there, and after resume 2 s bring page 2, so the timer stops on pause and restarts on
        // resume.
        idleFor(2);
        assertEquals(1, pager.getCurrentItem());
        controller.pause();
        idleFor(4);
        assertEquals(1, pager.getCurrentItem());
        controller.resume();
        idleFor(2);
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void catalogueListsTheServedThemes() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ListView list = waitForThemes(activity);
        // The served folder lists three themes, and its componentPackage and componentClass reach
        // the static fields.
        assertEquals(3, list.getCount());
        assertEquals("galnetia.launcher", WebHandler.COMPONENT_PACKAGE);
        assertEquals("galnetia.launcher.ApplyThemeActivity", WebHandler.COMPONENT_CLASS);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.top_layout).getVisibility());
        // No package named galnetia.launcher is installed here, and the button shows the second
        // label; applyHandsTheThemeToTheLauncher installs it and sees the first label.
        assertEquals(activity.getString(R.string.btn_apply_this_theme2), ((Button) activity.findViewById(R.id.apply)).getText().toString());
    }

    @Test
    public void emptyCatalogueHidesTheList() throws Exception {
        // The port can be bound only once, so the server is stopped before serving a folder whose
        // themes.json has an empty themes array.
        server.stop(0);
        Files.write(folder.newFile("themes.json").toPath(),
                "{\"componentPackage\": \"galnetia.launcher\", \"componentClass\": \"A\", \"themes\": []}".getBytes());
        server = CatalogueServer.start(8089, folder.getRoot());
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The list never fills, so poll on COMPONENT_PACKAGE instead. It is set in the same
        // main-thread task that calls onThemes, so once it is non-null the empty list has been
        // handled.
        for (int i = 0; i < 100 && WebHandler.COMPONENT_PACKAGE == null; i++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals(View.GONE, activity.findViewById(R.id.list).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.top_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.shadow).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.button_info).getVisibility());
    }

    @Test
    public void tappingAListedThemeOpensItsStorePage() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Position 1 is the second served theme; the started intent opens its store page by
        // package name.
        waitForThemes(activity).performItemClick(null, 1, 0);
        assertEquals("market://details?id=galnetia.theme.oceanblue", nextStarted(activity).getDataString());
    }

    @Test
    public void applyHandsTheThemeToTheLauncher() throws Exception {
        // Registers a package under the launcher's name so getPackageInfo finds it, which is what
        // WebHandler.isInstalled tests.
        PackageInfo launcher = new PackageInfo();
        launcher.packageName = "galnetia.launcher";
        launcher.applicationInfo = new ApplicationInfo();
        launcher.applicationInfo.packageName = launcher.packageName;
        shadowOf(getApplication().getPackageManager()).installPackage(launcher);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        waitForThemes(activity);
        Button apply = activity.findViewById(R.id.apply);
        assertEquals(activity.getString(R.string.btn_apply_this_theme), apply.getText().toString());
        apply.performClick();
        Intent intent = nextStarted(activity);
        // The apply intent targets the served component and carries this app's package as the
        // "package" extra. Apply also records _apply_time and finishes the activity.
        assertEquals(new ComponentName("galnetia.launcher", "galnetia.launcher.ApplyThemeActivity"), intent.getComponent());
        assertEquals("galnetia.theme", intent.getStringExtra("package"));
        assertTrue(preferences().getLong("_apply_time", 0) > 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void applyWithoutTheLauncherOffersToInstallIt() throws Exception {
        // With activity checking on, starting an intent that nothing resolves throws
        // ActivityNotFoundException. Checking is switched off before the dialog button is pressed,
        // so the store intent is recorded.
        shadowOf(getApplication()).checkActivities(true);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        waitForThemes(activity);
        activity.findViewById(R.id.apply).performClick();
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.title_dialog_nolauncher), title(dialog));
        assertFalse(activity.isFinishing());
        shadowOf(getApplication()).checkActivities(false);
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://details?id=galnetia.launcher", nextStarted(activity).getDataString());
    }

    @Test
    public void applyBeforeTheCatalogueLoadsOffersToRetry() throws Exception {
        server.stop(0);
        // Keeps the current network info to restore later, then reports no active network with the
        // server already stopped, so the first fetch fails and the list is hidden.
        ConnectivityManager connectivity = getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        View list = activity.findViewById(R.id.list);
        for (int i = 0; i < 100 && list.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals(View.GONE, list.getVisibility());
        activity.findViewById(R.id.apply).performClick();
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Offline, apply offers the no-internet dialog; back online but still without a catalogue,
        // it offers the error dialog.
        assertEquals(activity.getString(R.string.title_dialog_nointernet), title(dialog));

        shadowOf(connectivity).setActiveNetworkInfo(online);
        activity.findViewById(R.id.apply).performClick();
        idle();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.title_dialog_error), title(dialog));

        // Restarts the server before retry is pressed, so the new fetch succeeds and the list
        // fills with the three served themes.
        server = CatalogueServer.start(8089, CATALOGUE);
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(3, waitForThemes(activity).getCount());
    }

    @Test
    public void moreMenuStartsEachItem() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.button_info).performClick();
        // Each item is run through performIdentifierAction on the popup that button_info opened,
        // and the intent it starts is taken right after.
        Menu menu = ShadowPopupMenu.getLatestPopupMenu().getMenu();

        menu.performIdentifierAction(R.id.menu_feedback, 0);
        assertEquals("market://details?id=galnetia.theme", nextStarted(activity).getDataString());
        // Idles so any work the feedback item posted has run before its counters are read:
        // _rate_count becomes 1 and _rate_time is set.
        idle();
        assertEquals(1, preferences().getInt("_rate_count", 0));
        assertTrue(preferences().getLong("_rate_time", 0) > 0);

        menu.performIdentifierAction(R.id.menu_policy, 0);
        assertEquals("https://policy.example/p/privacy-policy.html", nextStarted(activity).getDataString());

        menu.performIdentifierAction(R.id.menu_unistall, 0);
        Intent intent = nextStarted(activity);
        assertEquals(Intent.ACTION_DELETE, intent.getAction());
        assertEquals("package:galnetia.theme", intent.getDataString());

        menu.performIdentifierAction(R.id.menu_share, 0);
        intent = nextStarted(activity);
        assertEquals(Intent.ACTION_CHOOSER, intent.getAction());
        // The chooser wraps the share intent in EXTRA_INTENT; its text starts with the formatted
        // share message and ends with the app's store address.
        String text = intent.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.startsWith(activity.getString(R.string.intent_share_message, activity.getString(R.string.app_name))));
        assertTrue(text.endsWith("https://play.google.com/store/apps/details?id=galnetia.theme"));
    }

    @Test
    public void previewOpensAndClosesFullScreen() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        idle();
        ViewPager pager = activity.findViewById(R.id.pager);
        View full = activity.findViewById(R.id.screen_full);

        // A tap on the first page shows the full-screen view, and a second later theme_content is
        // invisible; tapping the full view restores both.
        pager.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, full.getVisibility());
        idleFor(1);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.theme_content).getVisibility());
        full.performClick();
        idleFor(1);
        assertEquals(View.GONE, full.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.theme_content).getVisibility());

        pager.getChildAt(0).performClick();
        idleFor(1);
        // The first back closes the full-screen view and keeps the activity; only the second back
        // finishes it.
        activity.onBackPressed();
        idleFor(1);
        assertEquals(View.GONE, full.getVisibility());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /**
     * Clears the recorded dialogs, starts a new activity, waits for its themes and idles once,
     * then returns the latest dialog, or null if none was shown. Preferences persist between calls
     * within a test.
     */
    private AlertDialog rateDialogAfterLoad() throws Exception {
        ShadowAlertDialog.reset();
        waitForThemes(Robolectric.setupActivity(MainActivity.class));
        idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void ratePromptShowsAfterAnApplyAndRateOpensTheStore() throws Exception {
        // With no _apply_time, no prompt appears. An apply an hour ago brings the rate title, its
        // positive button opens the store, and afterwards no prompt returns.
        assertNull(rateDialogAfterLoad());
        preferences().edit().putLong("_apply_time", System.currentTimeMillis() - HOUR).commit();
        AlertDialog dialog = rateDialogAfterLoad();
        assertEquals(getApplication().getString(R.string.title_dialog_rate, getApplication().getString(R.string.app_name)), title(dialog));
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        Intent intent = shadowOf(getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=galnetia.theme", intent.getDataString());
        assertNull(rateDialogAfterLoad());
    }

    @Test
    public void ratePromptWaitsByItsRules() throws Exception {
        long now = System.currentTimeMillis();
        // The edits below build on each other, since each commit keeps earlier keys. Here,
        // show_time set to now holds the prompt back even though the apply was an hour ago.
        preferences().edit().putLong("_apply_time", now - HOUR).putLong("show_time", now).commit();
        assertNull(rateDialogAfterLoad());
        // show_time is cleared, the apply was a day ago and _rate_count is 11: still no prompt.
        preferences().edit().putLong("show_time", 0).putLong("_apply_time", now - 24 * HOUR).putInt("_rate_count", 11).commit();
        assertNull(rateDialogAfterLoad());
        // _rate_count is 2 and _rate_time an hour ago: no prompt.
        preferences().edit().putInt("_rate_count", 2).putLong("_rate_time", now - HOUR).commit();
        assertNull(rateDialogAfterLoad());
        // _rate_time is four hours ago, but the apply only 10 minutes ago: no prompt.
        preferences().edit().putLong("_rate_time", now - 4 * HOUR).putLong("_apply_time", now - 10 * 60000).commit();
        assertNull(rateDialogAfterLoad());
        // Only _apply_time changes, back to a day ago, and the prompt appears, so 10 minutes since
        // the apply was too recent under the other values.
        preferences().edit().putLong("_apply_time", now - 24 * HOUR).commit();
        assertNotNull(rateDialogAfterLoad());
    }

    @Test
    public void compatHelpersSetAndReadWhatTheirNamesSay() throws Exception {
        Notification notification = new Notification();
        RemoteViews views = new RemoteViews("galnetia.theme", R.layout.item_theme);
        BundleCompat$$ExternalSyntheticApiModelOutline0.m(notification, views);
        assertSame(views, notification.headsUpContentView);
        AudioAttributes attributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).build();
        BundleCompat$$ExternalSyntheticApiModelOutline0.m(notification, attributes);
        assertSame(attributes, notification.audioAttributes);

        NestedScrollView scrollView = new NestedScrollView(getApplication());
        scrollView.setClipToPadding(false);
        assertFalse(ListViewCompat$$ExternalSyntheticApiModelOutline0.m(scrollView));
        EditorInfo editorInfo = new EditorInfo();
        String[] types = {"image/png"};
        ListViewCompat$$ExternalSyntheticApiModelOutline0.m(editorInfo, types);
        assertSame(types, editorInfo.contentMimeTypes);

        // Loaded by name through reflection, so a class absent at runtime fails here with
        // ClassNotFoundException rather than at compile time.
        assertNotNull(Class.forName("kotlin.time.jdk8.DurationConversionsJDK8Kt$$ExternalSyntheticApiModelOutline0")
                .getDeclaredConstructor().newInstance());
    }
}
