/*
 * Robolectric tests that drive the app's screens against a local book server whose address goes
 * into the "book.server" property unless one is already set. AsyncTasks run their background step
 * inline at execute(), and idle() drains the main looper, so posted results, dialog messages and
 * ad callbacks land before the asserts. Each test builds activities with Robolectric, clicks views
 * found by id or text, and checks the next started Intent.
 */
package engg.hub.structural.analysis.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import bookserver.BookServer;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import unnamed.CategoryItem;
import unnamed.JsonFetcher;
import unnamed.SubCategoryItem;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Must run before any class reads GetDetail.SERVER, because that constant is fixed when
     * GetDetail loads; a property given on the command line points the tests at another server
     * instead.
     */
    @BeforeClass
    public static void startBookServer() throws Exception {
        if (System.getProperty("book.server") == null) {
            System.setProperty("book.server", BookServer.start());
        }
    }

    @Before
    public void runTasksInLine() {
        // An AsyncTask's doInBackground runs at execute(); its onPostExecute waits for idle().
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * Runs every task queued on the paused main looper that is due now.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Takes the oldest started intent not yet taken, or null when none is left, so each call
     * checks the next launch.
     */
    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Depth-first search for the first TextView whose text equals text; buttons match too, as they
     * are TextViews.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Joins every TextView's text in depth-first order, each as " [text]", for the printed screen
     * summary.
     */
    private static String texts(View view) {
        String texts = view instanceof TextView ? " [" + ((TextView) view).getText() + "]" : "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts += texts(((ViewGroup) view).getChildAt(i));
        }
        return texts;
    }

    private static FirstActivity firstActivity() {
        // setup() runs create, start, resume and visible; idle() then lets the pager's fragments
        // and their load tasks post their results.
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        idle();
        return first;
    }

    /** The start command: the manifest's launcher, its app-open ad, then the home screen. */
    @Test
    public void launcherReachesHomeScreen() throws Exception {
        // Starts from the manifest's launcher instead of naming SplashScreen, so the test follows
        // what the manifest declares.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // The home screen's intent is expected only after this idle.
        idle();
        Intent home = nextStarted();
        assertEquals(Start_Activity.class.getName(), home.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        Activity screen = Robolectric.buildActivity(Start_Activity.class, home).setup().get();
        System.out.println("Screen reached: " + screen.getLocalClassName() + texts(screen.getWindow().getDecorView()));
    }

    /** Offline, the splash's dialog button calls its listener and dismisses the dialog. */
    @Test
    public void offlineSplashDialogClosesTheApp() {
        ActivityController<SplashScreen> controller = Robolectric.buildActivity(SplashScreen.class);
        // Network info is cleared before setup, since onCreate reads it.
        shadowOf((ConnectivityManager) controller.get().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SplashScreen splash = controller.setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The click only posts messages to the dialog's handler; idle() delivers the listener call
        // and the dismiss.
        find(dialog.getWindow().getDecorView(), "Close").performClick();
        idle();
        assertTrue(splash.isFinishing());
        assertFalse(dialog.isShowing());
        // Closing offline must not go on to start the home screen.
        assertNull(nextStarted());
    }

    /** The four menu buttons, the rate page over HTTP without a store app, and offline. */
    @Test
    public void homeMenuActions() {
        Start_Activity home = Robolectric.buildActivity(Start_Activity.class).setup().get();
        home.findViewById(R.id.rate).performClick();
        // Robolectric records intents without resolving them until checkActivities(true), so the
        // market link is seen as is.
        assertEquals("market://details?id=" + app.getPackageName(), nextStarted().getDataString());
        home.findViewById(R.id.privacy).performClick();
        assertEquals("https://appmaker.example/privacy-policy.html", nextStarted().getDataString());
        home.findViewById(R.id.share).performClick();
        assertTrue(nextStarted().getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=" + app.getPackageName()));
        home.findViewById(R.id.start).performClick();
        assertEquals(FirstActivity.class.getName(), nextStarted().getComponent().getClassName());

        // A browser activity for http VIEW intents, with resolution checks on, leaves the market
        // link unresolvable, so the web store address is expected instead.
        ComponentName browser = new ComponentName("browser", "browser.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, filter);
        shadowOf(app).checkActivities(true);
        home.findViewById(R.id.rate).performClick();
        assertEquals("http://play.google.com/store/apps/details?id=" + app.getPackageName(), nextStarted().getDataString());

        // Offline, privacy shows a toast and starts nothing.
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        home.findViewById(R.id.privacy).performClick();
        assertEquals("Please check internet connection", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }

    /** With a store but no Play services, "Update" sends the resolution. */
    @Test
    public void playServicesUpdateSendsResolution() {
        // The test relies on an installed store package making missing Play services a resolvable
        // error, so the Update dialog appears.
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(app.getPackageManager()).installPackage(store);
        Robolectric.buildActivity(Start_Activity.class).setup();
        // idle() delivers the button's message, after which the started intent names the Play
        // services package.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Update").performClick();
        idle();
        assertTrue(nextStarted().getDataString().contains("com.google.android.gms"));
    }

    /** A tab click selects its page; paging moves the strip's indicator. */
    @Test
    public void tabsFollowThePager() {
        FirstActivity first = firstActivity();
        SlidingTabLayout tabs = (SlidingTabLayout) first.findViewById(R.id.tabs);
        ViewPager pager = (ViewPager) first.findViewById(R.id.pager);
        tabs.mTabStrip.getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(tabs.mTabStrip.getChildAt(1).isSelected());
        // Jump without animation so the drag starts from page 0.
        pager.setCurrentItem(0, false);
        pager.beginFakeDrag();
        // Dragging left by a quarter of the width gives (width / 4) / width = 0.25 with page 0
        // still selected.
        pager.fakeDragBy(-pager.getWidth() / 4f);
        assertEquals(0, tabs.mTabStrip.selectedPosition);
        assertEquals(0.25f, tabs.mTabStrip.selectionOffset, 0.01f);
    }

    /** The chapters from the server; a row opens its chapter. */
    @Test
    public void chaptersListedAndOpened() {
        // Fragment 0 is Tab1; its load task has filled the list by the time firstActivity()
        // returns.
        Tab1 tab = (Tab1) firstActivity().getSupportFragmentManager().getFragments().get(0);
        assertEquals(Arrays.asList("Statics", "Trusses", "Beams"), Arrays.asList(CategoryItem.categories.get(0).title, CategoryItem.categories.get(1).title, CategoryItem.categories.get(2).title));
        assertEquals(3, tab.recyclerView.getAdapter().getItemCount());
        // Child 1 is the second row, Trusses, so "pos" is 1 and pid is the one-based "2".
        tab.recyclerView.getChildAt(1).performClick();
        Intent chapter = nextStarted();
        assertEquals(Three.class.getName(), chapter.getComponent().getClassName());
        assertEquals(1, chapter.getIntExtra("pos", -1));
        assertEquals("2", GetDetail.pid);
    }

    /** The chapter's sections from the server, the banner, and a row opening its page. */
    @Test
    public void sectionsListedAndOpened() {
        CategoryItem trusses = new CategoryItem();
        trusses.title = "Trusses";
        // Only index 1 needs a title, as "pos" 1 picks it; index 0 is an empty chapter.
        CategoryItem.categories = new ArrayList<>(Arrays.asList(new CategoryItem(), trusses));
        Three three = Robolectric.buildActivity(Three.class, new Intent().putExtra("pos", 1)).setup().get();
        idle();
        assertEquals(2, three.recyclerView.getAdapter().getItemCount());
        assertEquals("Sections", Three.cat_arr.get(1).name);
        ViewGroup banner = (ViewGroup) three.findViewById(R.id.adView);
        ((AdView) banner.getChildAt(0)).loadAd(new AdRequest.Builder().build());
        assertEquals(1, banner.getChildCount());
        three.recyclerView.getChildAt(1).performClick();
        Intent page = nextStarted();
        assertEquals(Four.class.getName(), page.getComponent().getClassName());
        assertEquals(1, page.getIntExtra("sec_pos", -1));
        assertEquals("Trusses", page.getStringExtra("sec_name"));
        // The row click set URL to URL1 plus the section name.
        assertEquals(GetDetail.SERVER + "/page/Sections", Three.URL);
    }

    /** The page, the interstitial shown and the next one loaded, and refresh. */
    @Test
    public void sectionPageShowsAdAndRefreshes() {
        // Lets the interstitial loaded at app start arrive, so Four has one to show.
        idle();
        InterstitialAd shown = MyApplication.mInterstitialAd;
        assertNotNull(shown);
        SubCategoryItem section = new SubCategoryItem();
        section.name = "Joints";
        // Sets the static state Three would leave, so Four can start on its own.
        Three.cat_arr = new ArrayList<>(Arrays.asList(section));
        Three.URL = Three.URL1 + section.name;
        Four four = Robolectric.buildActivity(Four.class, new Intent().putExtra("sec_pos", 0).putExtra("sec_name", "Trusses")).setup().get();
        idle();
        // A different object now, so another interstitial was loaded after this one was shown.
        assertNotSame(shown, MyApplication.mInterstitialAd);
        assertEquals("Joints", four.getSupportActionBar().getSubtitle());
        // The shadow WebView records the URL without fetching it.
        assertEquals(Three.URL, shadowOf(four.webView).getLastLoadedUrl());
        four.findViewById(R.id.refresh).performClick();
        assertEquals(1, shadowOf(four.webView).getReloadInvocations());
    }

    /** The toolbar's navigation click collapses an expanded action view. */
    @Test
    public void toolbarNavigationCollapsesActionView() {
        Toolbar toolbar = (Toolbar) firstActivity().findViewById(R.id.toolbar);
        // The navigation button is taken as the toolbar's last ImageButton child.
        View navigation = null;
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                navigation = toolbar.getChildAt(i);
            }
        }
        MenuItem search = toolbar.getMenu().add("Search").setActionView(new View(toolbar.getContext()));
        // expandActionView only expands an item that has this flag.
        search.setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        search.expandActionView();
        assertTrue(toolbar.hasExpandedActionView());
        navigation.performClick();
        assertFalse(toolbar.hasExpandedActionView());
    }

    /** Tab2's banner is loaded once its ad request is built. */
    @Test
    public void tab2LoadsBanner() {
        // Fragment 1 is Tab2; the pager's default offscreen limit of 1 creates it next to page 0.
        Tab2 tab = (Tab2) firstActivity().getSupportFragmentManager().getFragments().get(1);
        assertNotNull(tab.adRequest);
        assertEquals(1, tab.adView.getChildCount());
    }

    /** fetchJson posts GetDetail.pid; a failed request after an answer gives null, not that answer. */
    @Test
    public void jsonFetcherPostsPidAndFailsWithNull() throws Exception {
        // pid is read when fetchJson posts, so "3" yields sections with p_id 3.
        GetDetail.pid = "3";
        JSONObject answer = JsonFetcher.fetchJson(GetDetail.DESCRIPTION);
        assertEquals(3, answer.getJSONArray("app_list").getJSONObject(0).getInt("p_id"));
        // Nothing listens on loopback port 1, so the request fails, and the result must be null
        // rather than the previous answer.
        assertNull(JsonFetcher.fetchJson("http://127.0.0.1:1/"));
        assertNotNull(JsonFetcher.fetchJsonById(3, GetDetail.DESCRIPTION));
        assertNull(JsonFetcher.fetchJsonById(3, "http://127.0.0.1:1/"));
    }
}
