/*
 * Robolectric tests that start the launcher and use its three pages by clicks and flings. The app
 * slots, the shortcut row, the search bar, the arc labels, the all-apps list and the music buttons
 * are each checked against launcher.appList, Run.started, the pager's current item, or the shadow
 * AudioManager's record of media keys. Apps are registered with Run before Run.start, because the
 * pages are built from appList when the launcher starts.
 */
package com.alvaria.classiclauncher2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.launcher.ui.AppDrawerLayout;
import music.MusicPlayerView;

/**
 * The three pages of the started Launcher, as a user uses them.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePagesTest {
    /**
     * This assumes an activity was started; when Run.started returns null, the call throws.
     */
    private static String startedClass(Launcher launcher) {
        return Run.started(launcher).getComponent().getClassName();
    }

    @Test
    public void slotsAndShortcutRowShowTheInstalledAppsAndStartThem() {
        for (int app = 0; app < 12; app++) {
            Run.installApp("com.example.app" + app);
        }
        Launcher launcher = Run.start();
        // appList holds one entry more than the twelve installed packages.
        assertEquals(13, launcher.appList.size());
        AppDrawerLayout drawer = launcher.appDrawerLayout;
        // Bottom-panel children 3, 4 and 5 hold slots 0, 1 and 2. Each child's first child is the
        // tappable app view, and it starts the appList entry at the same index.
        for (int slot = 0; slot < 3; slot++) {
            ((ViewGroup) drawer.bottomPanel.getChildAt(3 + slot)).getChildAt(0).performClick();
            assertEquals(launcher.appList.get(slot).className, startedClass(launcher));
        }
        // Page 0 holds slots 3 to 5.
        for (int slot = 3; slot < 6; slot++) {
            ((ViewGroup) drawer.secondaryPanel.getChildAt(slot - 1)).getChildAt(0).performClick();
            assertEquals(launcher.appList.get(slot).className, startedClass(launcher));
        }
        // The row holds five entries, and the fifth starts the app at index 11 of appList.
        assertEquals(5, drawer.shortcutRow.getChildCount());
        drawer.shortcutRow.getChildAt(4).performClick();
        assertEquals(launcher.appList.get(11).className, startedClass(launcher));
    }

    @Test
    public void withNoAppsTheSlotsStayEmpty() {
        Launcher launcher = Run.start();
        launcher.appList.clear();
        // Setting a fresh adapter rebuilds every page from the now-empty appList. Without it, the
        // views built at startup would still show the apps.
        launcher.viewPager.setAdapter(new app.pages.LauncherPagerAdapter(launcher));
        AppDrawerLayout drawer = launcher.appDrawerLayout;
        assertEquals(0, ((ViewGroup) drawer.bottomPanel.getChildAt(3)).getChildCount());
        assertEquals(0, drawer.shortcutRow.getChildCount());
        // Page 0 places its slots' views anyway; they hold nothing and start nothing.
        ViewGroup emptyApp = (ViewGroup) ((ViewGroup) drawer.secondaryPanel.getChildAt(2)).getChildAt(0);
        assertEquals(0, emptyApp.getChildCount());
        emptyApp.performClick();
        assertNull(Run.started(launcher));
        assertEquals(0, launcher.allAppsController.items.getChildCount());
    }

    @Test
    public void searchBarStartsTheSearchAppOnlyWhenItIsInstalled() {
        Launcher launcher = Run.start();
        // The search bar is the root layout's first child. Until the search package is installed,
        // a tap on it starts nothing.
        View searchBar = launcher.appDrawerLayout.rootLayout.getChildAt(0);
        searchBar.performClick();
        assertNull(Run.started(launcher));
        Run.installApp("com.google.android.googlequicksearchbox");
        searchBar.performClick();
        assertEquals("com.google.android.googlequicksearchbox", Run.started(launcher).getComponent().getPackageName());
    }

    @Test
    public void appsTitleAndAppsIconGoToTheHomePage() {
        Launcher launcher = Run.start();
        ViewGroup panel = launcher.appDrawerLayout.bottomPanel;
        // Bottom-panel children 1 and 2 are each tried from page 0, and each must land on page 2.
        for (int button = 1; button <= 2; button++) {
            launcher.viewPager.setCurrentItem(0, false);
            panel.getChildAt(button).performClick();
            assertEquals(2, launcher.viewPager.getCurrentItem());
        }
    }

    @Test
    public void arcLabelsMoveTheTwoRows() {
        Launcher launcher = Run.start();
        AppDrawerLayout drawer = launcher.appDrawerLayout;
        ViewGroup upperRow = (ViewGroup) drawer.rootLayout.getChildAt(2);
        ViewGroup lowerRow = (ViewGroup) drawer.rootLayout.getChildAt(3);
        // All four values use integer division. For a 1920 px screen, heightSum is 192 + 480 =
        // 672, offset is 112, bottom is 1248 and gap is 336.
        int heightSum = launcher.screenHeight / 10 + launcher.screenHeight / 4;
        int offset = heightSum / 6;
        int bottom = launcher.screenHeight - heightSum;
        int gap = heightSum / 2;

        // With those numbers the upper row moves to 800. Expanding puts the lower row at 912 and
        // the upper row at 576. The next two taps return the upper row to 800, then set the lower
        // row to 1136 and the upper row to 1024.
        upperRow.getChildAt(0).performClick();
        assertTrue(drawer.isSearchActive);
        assertEquals(bottom - offset - gap, upperRow.getY(), 0);
        lowerRow.getChildAt(0).performClick();
        assertTrue(drawer.isExpanded);
        assertEquals(bottom - gap, lowerRow.getY(), 0);
        assertEquals(bottom - gap * 2, upperRow.getY(), 0);
        upperRow.getChildAt(0).performClick();
        assertEquals(bottom - gap - offset, upperRow.getY(), 0);
        lowerRow.getChildAt(0).performClick();
        assertEquals(bottom - offset, lowerRow.getY(), 0);
        assertEquals(bottom - offset * 2, upperRow.getY(), 0);
    }

    @Test
    public void allAppsPageListsEveryAppAndStartsIt() {
        Run.installApp("com.example.mail");
        Run.installApp("com.example.maps");
        Launcher launcher = Run.start();
        ViewGroup items = launcher.allAppsController.items;
        assertEquals(launcher.appList.size(), items.getChildCount());
        // Page 1 is the all-apps controller's own layout, and its rows follow appList order, so
        // the third row starts appList[2].
        assertSame(launcher.allAppsController.layout, launcher.pageViews.get(1));
        items.getChildAt(2).performClick();
        assertEquals(launcher.appList.get(2).className, startedClass(launcher));
    }

    @Test
    public void musicPageButtonsSendMediaKeysAndOpenTheMusicApp() {
        Launcher launcher = Run.start();
        MusicPlayerView player = launcher.appDrawerLayout.musicPlayerHolder.musicPlayer;
        assertSame(launcher.pageViews.get(0), player.getParent());
        player.getPlayButtonView().performClick();
        player.getNextButtonView().performClick();
        player.getPreviousButtonView().performClick();
        List<KeyEvent> keys = shadowOf(launcher.getSystemService(AudioManager.class)).getDispatchedMediaKeyEvents();
        int[] expected = {KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, KeyEvent.KEYCODE_MEDIA_NEXT, KeyEvent.KEYCODE_MEDIA_PREVIOUS};
        // Each button dispatches a down event and then an up event, giving six events in the order
        // play/pause, next, previous.
        assertEquals(6, keys.size());
        for (int key = 0; key < 3; key++) {
            assertEquals(expected[key], keys.get(key * 2).getKeyCode());
            assertEquals(KeyEvent.ACTION_DOWN, keys.get(key * 2).getAction());
            assertEquals(KeyEvent.ACTION_UP, keys.get(key * 2 + 1).getAction());
        }

        player.getSongsListButtonView().performClick();
        assertNull(Run.started(launcher));
        Run.install("com.example.music", Intent.ACTION_MAIN, Intent.CATEGORY_APP_MUSIC);
        player.getSongsListButtonView().performClick();
        // Once a music app is installed, the launch intent carries a selector whose category is
        // the music-app category.
        assertEquals(Intent.CATEGORY_APP_MUSIC, Run.started(launcher).getSelector().getCategories().iterator().next());
    }

    @Test
    public void swipesOnAPageMoveThePager() {
        Launcher launcher = Run.start();
        View home = launcher.pageViews.get(2);
        // Flings up on page 2 and left on page 1 go to the neighbouring page, and flings down and
        // right come back, as on the clock.
        Run.fling(home, 300, 900, 0, -400);
        assertEquals(1, launcher.viewPager.getCurrentItem());
        Run.fling(launcher.pageViews.get(1), 300, 500, 0, 400);
        assertEquals(2, launcher.viewPager.getCurrentItem());
        Run.fling(home, 100, 900, 400, 0);
        assertEquals(1, launcher.viewPager.getCurrentItem());
        Run.fling(launcher.pageViews.get(1), 500, 900, -400, 0);
        assertEquals(2, launcher.viewPager.getCurrentItem());
    }
}
