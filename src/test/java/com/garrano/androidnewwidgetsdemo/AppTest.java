/*
 * Drives the app under Robolectric against a local GankServer that the app reaches through its
 * HTTP proxy settings. It checks the tabs, pull-to-refresh, taps, long presses, a failed fetch and
 * the favourites screen. tab() and favourites() keep the activity and current list in fields for
 * the helpers that poll and touch rows.
 */
package com.garrano.androidnewwidgetsdemo;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.garrano.androidnewwidgetsdemo.activities.*;
import com.garrano.androidnewwidgetsdemo.utils.User;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;

import gank.GankServer;

import static android.os.Looper.getMainLooper;
import static android.view.MotionEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private MainActivity activity;
    private ViewGroup list;

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "18080");
        // Started once per class and never stopped here, so the port stays bound for the run.
        GankServer.main(new String[]{"18080", "stubs/gank/data.json"});
    }

    // Statics outlive a test under Robolectric
    @After
    public void resetStatics() throws Exception {
        // Field names are looked up by string, so renaming either field makes this throw
        // NoSuchFieldException; int fields go back to 1, others to null.
        for (Field field : new Field[]{App.class.getDeclaredField("userDao"), MyFragment.class.getDeclaredField("pagenumber")}) {
            field.setAccessible(true);
            field.set(null, field.getType() == int.class ? 1 : null);
        }
    }

    /**
     * Builds the main activity only on first use in a test, so tab switches share it, then finds
     * the page's fragment by the tag FragmentPagerAdapter gives it.
     */
    private ViewGroup tab(int position, int count) throws Exception {
        if (activity == null) {
            activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        }
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(position, false);
        list = (ViewGroup) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position).getView()
                .findViewById(R.id.id_recyclerview);
        return waitFor(count);
    }

    private ViewGroup waitFor(int count) throws Exception {
        // Up to 50 rounds of 100 ms real sleep for the worker thread plus 20 ms of main-looper
        // time for posted work, about 5 s of real time at most, then the exact count is asserted;
        // a count of 0 ends the loop at once.
        for (int i = 0; i < 50 && list.getChildCount() < count; i++) {
            Thread.sleep(100);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertEquals(count, list.getChildCount());
        return list;
    }

    /**
     * System property isOpen feeds the ad SDK's online config: 1 turns ads on, no property makes
     * the fetch fail and keeps the last value, and 2 turns them off.
     */
    @Test
    public void appStartSwitchesAdsByTheOnlineValueAndAFailedFetchLeavesThem() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertFalse(App.isAdCanShow);
        System.setProperty("isOpen", "1");
        app.onCreate();
        assertTrue(App.isAdCanShow);
        System.clearProperty("isOpen");
        app.onCreate();
        assertTrue(App.isAdCanShow);
        System.setProperty("isOpen", "2");
        app.onCreate();
        assertFalse(App.isAdCanShow);
    }

    /**
     * Counts are each category's page-one size in the data file; tab 0 stacks rows, tab 2 puts
     * them side by side, and tab 3 lays two per row so the third wraps.
     */
    @Test
    public void eachTabShowsPageOneOfItsCategoryInItsLayout() throws Exception {
        tab(0, 6);
        assertTrue(list.getChildAt(1).getTop() > list.getChildAt(0).getTop());
        tab(1, 1);
        tab(2, 2);
        assertTrue(list.getChildAt(1).getLeft() > list.getChildAt(0).getLeft());
        tab(3, 3);
        assertTrue(list.getChildAt(1).getLeft() > list.getChildAt(0).getLeft());
        assertTrue(list.getChildAt(2).getTop() > list.getChildAt(0).getTop());
    }

    @Test
    public void pullDownAppendsTheNextPage() throws Exception {
        ViewGroup refresh = (ViewGroup) tab(0, 6).getParent();
        // Down at y 9, up at y 300 99 ms later: a 291-pixel pull, which fires the refresh listener
        // if it exceeds a quarter of the layout's height.
        refresh.dispatchTouchEvent(obtain(0, 0, ACTION_DOWN, 9, 9, 0));
        refresh.dispatchTouchEvent(obtain(0, 99, ACTION_UP, 9, 300, 0));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Six page-one rows plus the one item of page two.
        waitFor(7);
    }

    @Test
    public void tapOpensWebDemoWithTheItem() throws Exception {
        tab(0, 6).getChildAt(1).performClick();
        shadowOf(getMainLooper()).idle();
        // Robolectric records the started intent instead of launching it, so the activity is built
        // from that intent.
        WebDemo web = Robolectric.buildActivity(WebDemo.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("a2", web.getTitle());
        assertEquals("http://x/a2", shadowOf((WebView) shadowOf(web).getContentView()).getLastLoadedUrl());
    }

    @Test
    public void longPressThenSnackbarActionSavesTheItem() throws Exception {
        tab(0, 6).getChildAt(2).performLongClick();
        TextView message = activity.findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.item_longclicked), message.getText());
        // button1 is the snackbar's save action; pressing it stores a3 under type Android.
        activity.findViewById(android.R.id.button1).performClick();
        assertEquals("http://x/a3", App.getUserDao().queryByType("Android").get(0).getUrl());
    }

    @Test
    public void serverDownLogsTheErrorAndTheListStaysEmpty() throws Exception {
        System.setProperty("http.proxyPort", "1");
        tab(0, 0);
        // Real time for the worker threads' fetches to fail; the port is restored before asserting
        // so a failure here leaves later tests working.
        Thread.sleep(2000);
        System.setProperty("http.proxyPort", "18080");
        assertEquals(2, ShadowLog.getLogsForTag("ERR").size());
        waitFor(0);
    }

    private ListDragSwipeActivity favourites() {
        for (String row : new String[]{"休息视频 v1", "Android a1", "前端 w1", "Android a2"}) {
            User user = new User();
            user.setType(row.split(" ")[0]);
            user.setDesc(row.split(" ")[1]);
            user.setUrl("http://x/" + user.getDesc());
            App.getUserDao().insertUser(user);
        }
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(activity).clickMenuItem(1);
        ListDragSwipeActivity favourites = Robolectric.buildActivity(ListDragSwipeActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        list = favourites.findViewById(R.id.recycler_view);
        return favourites;
    }

    private String rows() {
        // Idling first lets posted list updates land; each row's text is followed by a space, as
        // in a1 a2 with a trailing space.
        shadowOf(getMainLooper()).idle();
        String rows = "";
        for (int i = 0; i < list.getChildCount(); i++) {
            rows += ((TextView) list.getChildAt(i)).getText() + " ";
        }
        return rows;
    }

    private void touch(int action, long time, float x, int row) {
        // Five pixels below the row's top so y falls inside it; down time 0 makes the event time
        // the time since the press.
        list.dispatchTouchEvent(obtain(0, time, action, x, list.getChildAt(row).getTop() + 5, 0));
    }

    @Test
    public void favouritesShowSavedRowsByTypeAndALongPressThenMoveSwapsTwo() {
        favourites();
        // Rows come grouped by type, Android then 前端 then 休息视频, not in insert order.
        assertEquals("a1 a2 w1 v1 ", rows());
        touch(ACTION_DOWN, 0, 9, 0);
        // At 1000 ms the long-press timeout has passed, so this move starts a drag and the next,
        // onto row 1, swaps the two.
        touch(ACTION_MOVE, 1000, 9, 0);
        touch(ACTION_MOVE, 1100, 9, 1);
        assertEquals("a2 a1 w1 v1 ", rows());
    }

    @Test
    public void favouritesSwipeDeletesTheRowFromListAndDatabase() {
        favourites();
        touch(ACTION_DOWN, 0, 9, 0);
        // Moving from x 9 to width - 9 covers width - 18, over half the width once the list is
        // wider than 36 pixels, so row 0 is dismissed.
        touch(ACTION_UP, 99, list.getWidth() - 9, 0);
        assertEquals("a2 w1 v1 ", rows());
        assertEquals("a2", App.getUserDao().queryByType("Android").get(0).getDesc());
    }

    @Test
    public void favouritesTapOpensWebDemoWithTheRowAndUpFinishes() {
        ListDragSwipeActivity favourites = favourites();
        list.getChildAt(2).performClick();
        shadowOf(getMainLooper()).idle();
        Intent intent = shadowOf(favourites).getNextStartedActivity();
        assertEquals("http://x/w1", intent.getStringExtra("url"));
        assertEquals("w1", intent.getStringExtra("desc"));
        assertEquals("前端", intent.getStringExtra("type"));
        shadowOf(favourites).clickMenuItem(android.R.id.home);
        assertTrue(favourites.isFinishing());
    }
}
