package com.zenranex.mtd.utils;

import static com.lordalia.xiaoy.tv.server.view.proxy.ProxyActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.zenranex.mtd.view.AutoScrollTextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AutoScrollTextManagerTest {

    @Before
    public void noManagerYet() throws Exception {
        Field instance = AutoScrollTextManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void noticeScrollsForItsRuntimeThenHides() throws Exception {
        Activity game = Robolectric.setupActivity(Activity.class);
        MutiDisplayHelper.initDisplayParams(game);
        AutoScrollTextView notice = showNotice(AutoScrollTextManager.getInstance(game));
        System.out.println("notice shows: " + notice.getText() + " (scrolling: " + notice.isScrolling + ")");
        assertEquals("Servers restart at 3:00", notice.getText());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertEquals(View.INVISIBLE, notice.getVisibility());
    }

    @Test
    public void afterTheFirstScreenFinishesTheNoticeShowsOnTheNextOne() throws Exception {
        Activity first = Robolectric.setupActivity(Activity.class);
        MutiDisplayHelper.initDisplayParams(first);
        AutoScrollTextManager.getInstance(first);
        first.finish();
        Activity next = Robolectric.setupActivity(Activity.class);
        assertSame(next, showNotice(AutoScrollTextManager.getInstance(next)).getContext());
    }

    /** Asks manager for a notice and waits until its marquee view shows. */
    private static AutoScrollTextView showNotice(AutoScrollTextManager manager) throws Exception {
        Field field = AutoScrollTextManager.class.getDeclaredField("autoScrollTV");
        field.setAccessible(true);
        AutoScrollTextView notice = (AutoScrollTextView) field.get(manager);
        manager.doShowAutoScrollNotice("Servers restart at 3:00", 5000, 60000, 1);
        waitFor(() -> notice.getVisibility() == View.VISIBLE);
        return notice;
    }
}
