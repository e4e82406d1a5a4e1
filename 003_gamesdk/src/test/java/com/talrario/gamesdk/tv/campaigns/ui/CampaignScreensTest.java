package com.talrario.gamesdk.tv.campaigns.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talrario.billingsdk.domain.Item;
import com.talrario.billingsdk.domain.resp.UserInfo;
import com.talrario.gamesdk.R;
import com.talrario.gamesdk.SdkTestSupport;
import com.talrario.gamesdk.bean.compound.ExchangePrize;
import com.talrario.gamesdk.bean.xml.MessageInfo;
import com.talrario.gamesdk.common.UserDataStore;
import com.talrario.gamesdk.tv.campaigns.dialog.CampaignLauncher;
import com.talrario.gamesdk.tv.marketing.DetailMarkingDialog;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Callable;

import stubs.homeserver.HomeServer;

/**
 * The user centre, campaign detail and prize exchange of a started SDK against the home-server
 * stand-in (stubs/homeserver/home.json): user U1 has three messages (two unread), campaign C100
 * has two missions and two prizes, the second sold out; any other user has no messages.
 */
@RunWith(RobolectricTestRunner.class)
public class CampaignScreensTest {
    private static HomeServer server;
    private static Activity game;

    /** A game starts the SDK once in its process, with the home-server settings on the stand-in. */
    @Before
    public void startGame() throws Exception {
        game = Robolectric.buildActivity(Activity.class).setup().get();
        if (server == null) {
            server = new HomeServer(game);
            SdkTestSupport.startSdk(game, server.url(), result -> { });
            waitFor(PayBillingManager::getBillingCompleted);
        }
    }

    /** The user signed in on an earlier run: the SDK kept them on the SD card, checkLogin restores them. */
    private static void signedIn(String userId, String phone) {
        UserInfo user = new UserInfo();
        user.setIdID(userId);
        user.setCreateTime("0");
        user.setUpdateTime("0");
        user.setExt(new ArrayList<Item>(Collections.singletonList(new Item("phone", phone))));
        UserDataStore.saveUserInfoToSdcard(user);
        CampaignLauncher.checkLogin(game, null);
    }

    private static UserCenterDialog userCenter() {
        CampaignLauncher.showUserCenter(game);
        return (UserCenterDialog) ShadowDialog.getLatestDialog();
    }

    private static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("the screen did not get there");
    }

    private static void print(UserCenterDialog center) {
        StringBuilder shown = new StringBuilder("user centre " + center.phoneText.getText() + ", unread "
                + center.messageBadge.getText() + ":");
        ListView list = center.messagePage.listView;
        for (int i = 0; list.getVisibility() == View.VISIBLE && i < list.getAdapter().getCount(); i++) {
            MessageInfo m = (MessageInfo) list.getAdapter().getItem(i);
            shown.append("\n  ").append(m.getBody()).append("1".equals(m.getRead()) ? " (read)" : "");
        }
        System.out.println(center.messagePage.container.getVisibility() == View.VISIBLE ? shown + " no messages" : shown);
    }

    @Test
    public void messagesTabListsTheMessagesAndMarksOneRead() throws Exception {
        signedIn("U1", "13800001234");
        final UserCenterDialog center = userCenter();
        waitFor(() -> center.messagePage.listView.getAdapter().getCount() == 3 && "2".equals(center.messageBadge.getText().toString()));
        print(center);
        assertEquals("Welcome to the game centre", ((MessageInfo) center.messagePage.listView.getAdapter().getItem(0)).getBody());

        // right from the messages tab enters the list and reads the first message; leaving the tab sends the mark
        center.messageRadio.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        waitFor(() -> "1".equals(center.messageBadge.getText().toString()));
        center.transactionRadio.performClick();
        waitFor(() -> center.messagePage.getReadIds().isEmpty());
        center.dismiss();

        final UserCenterDialog again = userCenter();
        waitFor(() -> again.messagePage.listView.getAdapter().getCount() == 3 && "1".equals(again.messageBadge.getText().toString()));
        assertEquals("1", ((MessageInfo) again.messagePage.listView.getAdapter().getItem(0)).getRead());
        print(again);
    }

    @Test
    public void emptyMessageListShowsTheEmptyState() throws Exception {
        signedIn("U2", "13800005678");
        final UserCenterDialog center = userCenter();
        waitFor(() -> center.messagePage.container.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, center.messagePage.listView.getVisibility());
        assertEquals(View.GONE, center.messageBadge.getVisibility());
        print(center);
    }

    @Test
    public void theLastRowAsksOnceForTheNextPageOfMessages() throws Exception {
        Method user = HomeServer.class.getDeclaredMethod("user", String.class);
        user.setAccessible(true);
        JSONArray messages = ((JSONObject) user.invoke(server, "U3")).getJSONArray("messages");
        for (int i = 1; i <= 45; i++) {
            messages.put(new JSONObject().put("messageID", "P" + i).put("body", "Notice " + i)
                    .put("timestamp", "20260101120000").put("read", "1"));
        }
        signedIn("U3", "13800009012");
        final ListView list = userCenter().messagePage.listView;
        waitFor(() -> list.getAdapter().getCount() == 40);
        // the last row is reached twice before the next page arrives (selected, then the list stops on it)
        AdapterView.OnItemSelectedListener selected = list.getOnItemSelectedListener();
        selected.onItemSelected(list, null, 39, 39);
        selected.onItemSelected(list, null, 39, 39);
        waitFor(() -> list.getAdapter().getCount() > 40);
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(45, list.getAdapter().getCount());
    }

    @Test
    public void campaignDetailShowsTheCampaignAndItsMissionProgress() throws Exception {
        signedIn("U1", "13800001234");
        final UserCenterDialog center = userCenter();
        center.campaignsRadio.performClick();
        final ListView campaigns = center.campaignPage.listView;
        waitFor(() -> campaigns.getAdapter().getCount() == 1);
        campaigns.performItemClick(null, 0, 0);
        final DetailMarkingDialog detail = (DetailMarkingDialog) ShadowDialog.getLatestDialog();
        final TextView text = (TextView) detail.getContentView().findViewById(R.id.tv_detail_marking);
        final ListView progress = (ListView) detail.getContentView().findViewById(R.id.lv_progress);
        waitFor(() -> progress.getAdapter() != null && text.getText().length() > 0);
        StringBuilder shown = new StringBuilder("campaign detail: " + text.getText());
        for (int i = 0; i < progress.getAdapter().getCount(); i++) {
            View row = progress.getAdapter().getView(i, null, progress);
            shown.append("\n  ").append(((TextView) row.findViewById(R.id.tv_item_name)).getText()).append(" ")
                    .append(((TextView) row.findViewById(R.id.tv_item_progress)).getText());
        }
        System.out.println(shown);
        assertEquals("campaign detail: Sign in on 3 days this week to win a game card."
                + "\n  Days signed in (2/3 days)\n  Games played (5/10 games)", shown.toString());
    }

    @Test
    public void refusedExchangeShowsTheFailurePopup() throws Exception {
        signedIn("U1", "13800001234");
        final UserCenterDialog center = userCenter();
        waitFor(() -> center.campaignIds != null && !center.campaignIds.isEmpty());
        center.rewardsRadio.performClick();
        final ListView rewards = center.rewardPage.listView;
        // the rows: a draw for the lottery campaign's chance, then C100's prizes (R2's stock is used up)
        waitFor(() -> rewards.getAdapter().getCount() == 3);
        final int soldOut = rewards.getAdapter().getCount() - 1;
        ExchangePrize prize = (ExchangePrize) rewards.getAdapter().getItem(soldOut);
        assertEquals("R2", prize.getExchangeResource().getId());
        rewards.performItemClick(null, soldOut, soldOut);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TextView fail = (TextView) popup.getContentView().findViewById(R.id.tv_fail);
        System.out.println("exchange of " + prize.getExchangeResource().getName() + ": " + fail.getText());
        assertEquals(View.VISIBLE, fail.getVisibility());
        assertEquals("领取失败！", fail.getText().toString());
    }
}
