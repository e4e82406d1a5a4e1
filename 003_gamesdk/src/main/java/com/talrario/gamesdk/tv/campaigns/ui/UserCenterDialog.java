/*
 * Runs the TV user center, a dialog with five category radio buttons (messages, transactions,
 * campaigns, rewards, custom service), a content area holding one page at a time, the masked
 * phone, a bold balance view, and back and logout buttons. The constructor reads the user id and
 * phone from UserSession, builds the five pages and wires focus order and listeners. Setup that
 * needs the dialog visible runs in initOnShow, which also starts a repeating poll timer. Internal
 * steps are sequenced by posting MSG_ codes to taskHandler. handleDialogMessage reacts to request
 * result codes by updating unread counts, message read state and the campaign and prize lists.
 * dismiss stops polling, reports read messages and clears per-session state.
 */
package com.talrario.gamesdk.tv.campaigns.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.gamesdk.R;
import com.talrario.gamesdk.bean.NamedParamsBean;
import com.talrario.gamesdk.bean.compound.CampaignBaseInfo;
import com.talrario.gamesdk.bean.compound.ExchangePrize;
import com.talrario.gamesdk.bean.compound.Resource;
import com.talrario.gamesdk.bean.compound.ResultInfo;
import com.talrario.gamesdk.bean.compound.UserInfo;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.common.StringUtil;
import com.talrario.gamesdk.http.HttpConfig;
import com.talrario.gamesdk.http.HttpMessageCodes;
import com.talrario.gamesdk.tv.DialogManager;
import com.talrario.gamesdk.tv.campaigns.CampaignManager;
import com.talrario.gamesdk.tv.campaigns.CampaignQueryService;
import com.talrario.gamesdk.tv.campaigns.MessageRequests;
import com.talrario.gamesdk.tv.campaigns.dialog.UserSession;
import com.talrario.gamesdk.tv.campaigns.wedgit.NumberTextView;
import com.talrario.gamesdk.tv.pay.PayController;
import com.talrario.gamesdk.tv.pay.ui.BaseDialog;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import com.talrario.gamesdk.common.ViewAnimations;

/**
 * The main dialog for user center.
 */

public class UserCenterDialog extends BaseDialog {

    private static final String TAG = UserCenterDialog.class.getSimpleName();

    /**
     * Polling interval in millisecond.
     */
    private final long pollIntervalMillis = 120000L;

    /**
     * Codes for work posted to taskHandler through postMessage, postMessageDelayed and
     * replaceMessage.
     */
    private final int MSG_MESSAGES_LOADED = 65536;
    private final int MSG_MESSAGES_REFRESH = 65537;

    private final int MSG_EXCHANGE_DONE = 1048578;
    private final int MSG_LOAD_CAMPAIGNS = 1048579;
    /**
     * ViewSwitchHandler uses the same two values, 1048580 and 1048581, to switch its progress
     * container.
     */
    private final int MSG_SHOW_PROGRESS = 1048580;
    private final int MSG_HIDE_PROGRESS = 1048581;
    private final int MSG_ONSHOW = 1048582;
    private final int MSG_REFRESH_TRANSACTIONS = 1048583;
    private final int MSG_REFRESH_ALL = 1048584;

    /**
     * Campaigns of type "2" go to the prize lists. handleDialogMessage sends type "1" campaigns to the
     * reward page instead.
     */
    private final String prizeType = "2";

    /**
     * Holds ids of type "2" campaigns in the same order as campaignInfos, because message 18 uses
     * one index into both lists. Unlike campaignInfos it exists from construction, so dismiss
     * clears it without a null check.
     */
    private List<String> prizeCampaignIds = new ArrayList<String>();
    /**
     * The context for use.
     */
    Context context;
    /**
     * The message page.
     */
    MessageView messagePage;
    /**
     * The transaction page.
     */
    TransactionPanel transactionPage;
    /**
     * The campaign page.
     */
    CampaignsView campaignPage;
    /**
     * The reward page.
     */
    RewardListView rewardPage;
    /**
     * The custom service page.
     */
    CustomServiceView customServicePage;
    /**
     * Handle our UI events and messages.
     */
    Handler uiHandler = new DialogHandler(this);
    /**
     * Handle our UI asynchronous or other user events and messages.
     */
    @SuppressLint("HandlerLeak")
    Handler taskHandler = new DialogMessageHandler(this);
    /**
     * The user ID.
     */
    String userId;
    /**
     * The phone number.
     */
    String phone;
    /**
     * The masked phone number, usually show to users.
     */
    String maskedPhone;
    /**
     * The back button.
     */
    private Button backButton;
    /**
     * The logout button.
     */
    Button logoutButton;
    /**
     * The Balance show view.
     */
    NumberTextView balanceView;
    /**
     * Holds the balance NumberTextView, which is built in code rather than taken from the layout.
     */
    private FrameLayout balanceContainer;
    /**
     * The phone number show view.
     */
    TextView phoneText;
    /**
     * The Category layout container.
     */
    private RadioGroup categoryGroup;
    /**
     * The message radio button.
     */
    RadioButton messageRadio;
    /**
     * The message count badge.
     */
    TextView messageBadge;
    /**
     * The image cursor of selected category button.
     */
    ImageView cursorView;
    /**
     * Used for the cursor animation.
     */
    int lastCategoryIndex = 0;
    /**
     * The transaction radio button.
     */
    RadioButton transactionRadio;
    /**
     * The campaign radio button.
     */
    RadioButton campaignsRadio;
    /**
     * The rewards radio button.
     */
    RadioButton rewardsRadio;
    /**
     * The custom service radio button.
     */
    private RadioButton customServiceRadio;
    /**
     * The content container.
     */
    RelativeLayout contentLayout;
    /**
     * The timer instance.
     */
    Timer pollTimer;
    /**
     * The timer task to refresh.
     */
    TimerTask pollTask;
    /**
     * The prize campaigns.
     */
    List<CampaignBaseInfo> campaignInfos;
    /**
     * The campaignId for query.
     */
    List<String> campaignIds;
    /**
     * The latest exchange.
     */
    ExchangePrize exchangePrize;

    /**
     * New message numbers.
     */
    int messageCount = 0;
    /**
     * Unread reward count. A failed UNREAD_REWARD_COUNT result (arg1 not 1) resets it to 0.
     */
    int rewardCount = 0;
    /**
     * Each listener is created once in the constructor and shared: focusListener by all five
     * radios, keyListener by four of them, and buttonFocusListener by both buttons.
     */
    private RadioGroup.OnCheckedChangeListener checkedChangeListener;
    private View.OnKeyListener keyListener;
    private View.OnFocusChangeListener focusListener;
    private View.OnFocusChangeListener buttonFocusListener;
    /**
     * Whether a message refresh is pending.
     */
    boolean pendingRefresh = false;

    /**
     * The constructor.
     *
     * @param context the context
     */
    public UserCenterDialog(Context context) {
        // The base dialog inflates the layout first, so getContentView and scale are usable for
        // the rest of the constructor.
        super(context, R.style.PayBaseDialog, R.layout.dialog_user_center, 1);

        // Initialize all listeners.
        this.checkedChangeListener = new TabCheckListener(this);
        this.keyListener = new TabKeyListener(this);
        this.focusListener = new RadioFocusListener(this);
        this.buttonFocusListener = new SelectFocusListener(this);

        this.context = context;

        // userId is set only from a non-empty id, and phone only from a non-null number; otherwise
        // they stay null. requestMessageCount and submitUserInfo then send no request when userId
        // is missing.
        if (UserSession.getInstance().getUserInfo() != null) {
            if (!TextUtils.isEmpty(UserSession.getInstance().getUserInfo().getIdID())) {
                userId = UserSession.getInstance().getUserInfo().getIdID();
            }
            if (UserSession.getInstance().getPhoneNumber() != null) {
                phone = UserSession.getInstance().getPhoneNumber();
            }
        }

        // Every view and resource lookup up to restoreContext at the end of the constructor sits
        // inside this hook, so new lookups belong inside the pair.
        PluginResourceHelper.hookContext(this.context);

        logoutButton = (Button) getContentView()
                .findViewById(R.id.btn_login_out);
        backButton = (Button) getContentView().findViewById(R.id.btn_back_pay);
        backButton.setText(this.context.getResources().getString(R.string.back));

        // Balance view with bold font.
        balanceContainer = (FrameLayout) getContentView().findViewById(R.id.ctv_balance_number);
        balanceView = new NumberTextView(this.context);
        Typeface face = Typeface.defaultFromStyle(Typeface.BOLD);
        balanceView.setTypeface(face);
        // The text size is 32 px times the base dialog's scale, for example 48 px when scale is
        // 1.5.
        balanceView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f * scale);
        balanceView.setTextColor(this.context.getResources().getColor(R.color.text_color_333333));
        balanceContainer.addView(balanceView);

        phoneText = (TextView) getContentView().findViewById(R.id.tv_user_tel);

        categoryGroup = (RadioGroup) getContentView().findViewById(R.id.rg_category);
        messageBadge = (TextView) getContentView().findViewById(R.id.circle_message);
        cursorView = (ImageView) getContentView().findViewById(R.id.cursor_category);

        // Focus first lands on the group; initOnShow later moves it to the message radio.
        categoryGroup.requestFocus();
        messageRadio = (RadioButton) getContentView().findViewById(R.id.rb_message);
        transactionRadio = (RadioButton) getContentView().findViewById(R.id.rb_transaction);
        campaignsRadio = (RadioButton) getContentView().findViewById(R.id.rb_campaings);
        rewardsRadio = (RadioButton) getContentView().findViewById(R.id.rb_rewards);
        customServiceRadio = (RadioButton) getContentView().findViewById(R.id.rb_custom_service);

        contentLayout = (RelativeLayout) getContentView().findViewById(R.id.parent_view);

        // Only the message page goes into contentLayout here; the other four pages are built but
        // not attached. Every page except custom service reports to uiHandler, the transaction
        // page through setResultHandler.
        messagePage = new MessageView(this.context);
        messagePage.setExternalHandler(uiHandler);
        replaceContent(contentLayout, messagePage.getRootView());
        messagePage.show();

        transactionPage = new TransactionPanel(this.context);
        transactionPage.setResultHandler(uiHandler);

        campaignPage = new CampaignsView(this.context);
        campaignPage.setExternalHandler(uiHandler);

        rewardPage = new RewardListView(this.context);
        rewardPage.setExternalHandler(uiHandler);

        customServicePage = new CustomServiceView(this.context);

        // Listener for dialog showing.
        setOnShowListener(new DialogShowListener(this));

        messageRadio.setOnFocusChangeListener(focusListener);
        transactionRadio.setOnFocusChangeListener(focusListener);
        campaignsRadio.setOnFocusChangeListener(focusListener);
        rewardsRadio.setOnFocusChangeListener(focusListener);
        customServiceRadio.setOnFocusChangeListener(focusListener);

        // The custom service radio gets the focus listener but no key listener.
        messageRadio.setOnKeyListener(keyListener);
        transactionRadio.setOnKeyListener(keyListener);
        campaignsRadio.setOnKeyListener(keyListener);
        rewardsRadio.setOnKeyListener(keyListener);

        // The up and down links chain the tabs in the order message, transaction, campaigns,
        // rewards, custom service. No up target is set on message and no down target on custom
        // service.
        messageRadio.setNextFocusDownId(R.id.rb_transaction);

        transactionRadio.setNextFocusDownId(R.id.rb_campaings);
        transactionRadio.setNextFocusUpId(R.id.rb_message);

        campaignsRadio.setNextFocusUpId(R.id.rb_transaction);
        campaignsRadio.setNextFocusDownId(R.id.rb_rewards);

        rewardsRadio.setNextFocusUpId(R.id.rb_campaings);
        rewardsRadio.setNextFocusDownId(R.id.rb_custom_service);
        customServiceRadio.setNextFocusUpId(R.id.rb_rewards);

        categoryGroup.setOnCheckedChangeListener(checkedChangeListener);

        backButton.setOnFocusChangeListener(buttonFocusListener);
        logoutButton.setOnFocusChangeListener(buttonFocusListener);

        // Back's left, right and up all point to itself, so D-pad focus leaves it only downward to
        // logout. Logout goes left or down to the message tab, and its right points to itself.
        backButton.setNextFocusDownId(R.id.btn_login_out);
        backButton.setNextFocusLeftId(R.id.btn_back_pay);
        backButton.setNextFocusRightId(R.id.btn_back_pay);
        backButton.setNextFocusUpId(R.id.btn_back_pay);
        logoutButton.setNextFocusUpId(R.id.btn_back_pay);
        logoutButton.setNextFocusDownId(R.id.rb_message);
        logoutButton.setNextFocusLeftId(R.id.rb_message);
        logoutButton.setNextFocusRightId(R.id.btn_login_out);

        backButton.setOnClickListener(new DismissClickListener(this));
        logoutButton.setOnClickListener(new DialogClickListener(this));

        // Paired with the unregister by class name in dismiss.
        DialogManager.getInstance().register(this);
        PluginResourceHelper.restoreContext(this.context);
    }

    /**
     * Mark all messages read for server.
     */
    final void markMessagesRead() {
        // Returns without a request when the page has no read ids, including when the list is
        // null.
        if (messagePage.getReadIds() == null || messagePage.getReadIds().size() == 0) {
            return;
        }
        // Because the ids are copied into a fresh list, later clears of the page's list (on a
        // 600000 reply or in dismiss) leave the list handed to the request untouched.
        ArrayList<String> messageIds = new ArrayList<String>();
        messageIds.addAll(messagePage.getReadIds());
        MessageRequests.requestUpdateMessageRead(this.context, userId, messageIds, this.resultHandler);
    }

    /**
     * Post a message to our message handler.
     *
     * @param messageId the internal message ID
     */
    private void postMessage(int messageId) {
        // Sends at once without removing earlier copies, so repeated calls can queue the same code
        // several times.
        Message m = taskHandler.obtainMessage();
        m.what = messageId;
        taskHandler.sendMessage(m);
    }

    /**
     * Post a message to our message handler after a short delay,
     * replacing the same message if already posted.
     *
     * @param messageId the internal message ID
     */
    final void postMessageDelayed(int messageId) {
        // Removing first makes this a debounce: several calls within 500 ms leave one message,
        // delivered 500 ms after the last call.
        taskHandler.removeMessages(messageId);
        Message m = taskHandler.obtainMessage();
        m.what = messageId;
        taskHandler.sendMessageDelayed(m, 500);
    }

    /**
     * Replace the content of a container.
     *
     * @param container the container to set
     * @param view      the view to replace
     */
    static void replaceContent(RelativeLayout container, View view) {
        // A null container is ignored; otherwise the single new child fills it with MATCH_PARENT
        // in both directions.
        if (container != null) {
            container.removeAllViews();
            container.addView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Post a message to the given dialog's message handler.
     */
    static void postTaskMessage(UserCenterDialog dialog, int messageId) {
        // Lets code outside this class post through the private postMessage.
        dialog.postMessage(messageId);
    }

    /**
     * Replace the given message if posted.
     *
     * @param messageId the internal message ID
     */
    final void replaceMessage(int messageId) {
        // Removes pending copies like postMessageDelayed but sends without delay, so each call
        // leaves at most one copy of the code waiting in the queue.
        taskHandler.removeMessages(messageId);
        Message m = taskHandler.obtainMessage();
        m.what = messageId;
        taskHandler.sendMessage(m);
    }

    /**
     * Animate the category cursor towards the checked category.
     */
    static void moveCursor(UserCenterDialog dialog, int checkedId) {
        // The cursor moves one step of its own height per tab. With a height of 60, checking
        // rewards (index 3) animates from 120 to 180, or from 240 to 180 when lastCategoryIndex is
        // greater than checkedId. The message tab always ends at 0, starting from 60. This method
        // does not update lastCategoryIndex.
        float cursorHeight = dialog.cursorView.getHeight();
        float fromY = cursorHeight;
        int index = -1;
        if (checkedId == R.id.rb_message) {
            index = 0;
        } else if (checkedId == R.id.rb_transaction) {
            index = 1;
        } else if (checkedId == R.id.rb_campaings) {
            index = 2;
        } else if (checkedId == R.id.rb_rewards) {
            index = 3;
        } else if (checkedId == R.id.rb_custom_service) {
            index = 4;
        }
        float toY;
        if (index == 0) {
            toY = 0.0F;
        } else if (index != 4 && dialog.lastCategoryIndex > checkedId) {
            toY = index * cursorHeight;
            fromY = (index + 1) * cursorHeight;
        } else {
            toY = index * cursorHeight;
            fromY = (index - 1) * cursorHeight;
        }
        // The slide lasts 100 ms.
        ViewAnimations.translateY(dialog.cursorView, fromY, toY, 100);
    }

    /**
     * Send the user's ID and phone number to the campaign service.
     */
    static void submitUserInfo(UserCenterDialog dialog) {
        // The phone goes into the extension params even when null, but the query is sent only when
        // userId is non-empty.
        UserInfo info = new UserInfo();
        List<NamedParamsBean> params = new ArrayList<NamedParamsBean>();
        NamedParamsBean phoneParam = new NamedParamsBean();
        phoneParam.setKey("phone");
        phoneParam.setValue(dialog.phone);
        params.add(phoneParam);
        info.setExtensionInfo(params);
        if (!TextUtils.isEmpty(dialog.userId)) {
            if (!TextUtils.isEmpty(dialog.userId)) {
                info.setUserId(dialog.userId);
            }
            CampaignQueryService.queryCampaignsToHandler(dialog.context, info, dialog.resultHandler);
        }
    }

    /**
     * Request the count of new messages.
     */
    static void requestMessageCount(UserCenterDialog dialog) {
        // Skipped only for a null userId; the unread count result goes to resultHandler.
        if (dialog.userId != null) {
            MessageRequests.requestUnreadNumber(dialog.context, dialog.userId, dialog.resultHandler);
        }
    }

    /**
     * Load the campaigns of the user.
     */
    static void loadCampaigns(UserCenterDialog dialog) {
        // Loads the balance. The first path reports to resultHandler, the second to PayStateCallback.
        if (HttpConfig.useCampaignService) {
            MessageRequests.requestDeposits(dialog.userId, dialog.resultHandler);
        } else {
            PayController.getInstance().getViewDepositsByIdentity(dialog.userId, new PayStateCallback(dialog));
        }
    }

    /**
     * Debounced by 500 ms through postMessageDelayed, so a burst of calls gives one refresh.
     */
    static void scheduleTransactionRefresh(UserCenterDialog dialog) {
        dialog.postMessageDelayed(dialog.MSG_REFRESH_TRANSACTIONS);
    }

    /**
     * handleDialogMessage acts on the flag only while the message tab is checked.
     */
    static void setRefreshPending(UserCenterDialog dialog) {
        dialog.pendingRefresh = true;
    }

    /**
     * Uses replaceMessage, so only one hide request stays queued.
     */
    static void sendHideProgress(UserCenterDialog dialog) {
        dialog.replaceMessage(dialog.MSG_HIDE_PROGRESS);
    }

    /**
     * Prepare the dialog state and start polling once the dialog is shown.
     */
    static void initOnShow(UserCenterDialog dialog) {
        // When the dialog is not showing, nothing here runs: the lists stay null, the phone text
        // is not set and no timer starts.
        if (!dialog.isShowing()) {
            return;
        }
        // These lists are created on show, not in the constructor. handleDialogMessage uses them,
        // so it depends on this having run; dismiss skips them while they are null.
        dialog.campaignInfos = new ArrayList<CampaignBaseInfo>();
        dialog.campaignIds = new ArrayList<String>();
        // Each show resets the view to the message tab and puts focus on it.
        dialog.messageRadio.setChecked(true);
        dialog.messageRadio.requestFocus();
        // The masked phone is computed on each show from the phone read in the constructor.
        dialog.maskedPhone = StringUtil.maskPhone(dialog.phone);
        dialog.phoneText.setText(dialog.maskedPhone);
        // The message refresh, progress hide and campaign load are queued at once, and the
        // progress show lands 500 ms later, after them.
        dialog.postMessage(dialog.MSG_MESSAGES_REFRESH);
        dialog.replaceMessage(dialog.MSG_HIDE_PROGRESS);
        dialog.replaceMessage(dialog.MSG_LOAD_CAMPAIGNS);
        dialog.postMessageDelayed(dialog.MSG_SHOW_PROGRESS);
        // Each show creates a new Timer. RefreshTask first runs 120000 ms (two minutes) after
        // show, then every 120000 ms on the timer's thread, until dismiss cancels it.
        dialog.pollTimer = new Timer();
        dialog.pollTask = new RefreshTask(dialog);
        dialog.pollTimer.schedule(dialog.pollTask, dialog.pollIntervalMillis, dialog.pollIntervalMillis);
    }

    static void showCommonDialog(UserCenterDialog dialog) {
        // Opens a CommonDialog whose callback is a LogoutListener holding this dialog.
        CommonDialog commonDialog = new CommonDialog(dialog.context);
        commonDialog.setCallback(new LogoutListener(dialog));
        commonDialog.show();
    }

    /**
     * The message handler.
     *
     * @param msg the message to handle
     */
    @Override
    protected final void handleDialogMessage(Message msg) {
        // The base class handles the message first, and the codes below are checked afterwards.
        super.handleDialogMessage(msg);
        // An arg1 of 1 marks a successful result whose obj is cast to Integer.
        // MSG_MESSAGES_REFRESH is posted on success and failure alike.
        if (msg.what == HttpMessageCodes.UNREAD_REWARD_COUNT) {
            if (msg.arg1 == 1) {
                rewardCount = (Integer) msg.obj;
            } else {
                rewardCount = 0;
            }
            postMessage(MSG_MESSAGES_REFRESH);
        } else if (msg.what == HttpMessageCodes.UNREAD_MESSAGE_COUNT) {
            // A failed unread-count result (arg1 not 1) changes nothing: messageCount keeps its
            // old value and no message is posted.
            if (msg.arg1 == 1) {
                if (msg.obj != null) {
                    messageCount = (Integer) msg.obj;
                } else {
                    messageCount = 0;
                }
                postMessage(MSG_MESSAGES_LOADED);
                // A pending refresh is served only while the message tab is checked. With no read
                // ids, the page is reset and reloaded here. Otherwise the read ids are sent first,
                // and the UPDATE_MESSAGE_READ reply shows the page and clears the flag.
                if (pendingRefresh
                        && categoryGroup.getCheckedRadioButtonId() == R.id.rb_message) {
                    if (messagePage.getReadIds() == null
                            || messagePage.getReadIds().size() <= 0) {
                        pendingRefresh = false;
                        messagePage.resetLoaded();
                        messagePage.show();
                    } else {
                        markMessagesRead();
                    }
                }
            }
        } else if (msg.what == HttpMessageCodes.UPDATE_MESSAGE_READ) {
            if (msg.arg1 == 1) {
                if (pendingRefresh
                        && categoryGroup.getCheckedRadioButtonId() == R.id.rb_message) {
                    pendingRefresh = false;
                    messagePage.show();
                }
                // Read ids are dropped only when the reply obj equals "600000". Any other
                // successful reply keeps them for the next markMessagesRead, such as the one in
                // dismiss.
                if ("600000".equals(msg.obj) && messagePage.getReadIds() != null) {
                    messagePage.getReadIds().clear();
                }
            }
        } else if (msg.what == HttpMessageCodes.LOAD_CAMPAIGNS) {
            // Only a successful, non-empty list replaces earlier results; an empty list keeps the
            // previous campaigns and prize ids.
            if (msg.arg1 == 1 && msg.obj != null) {
                @SuppressWarnings("unchecked")
                List<ResultInfo> results = (List<ResultInfo>) msg.obj;
                if (results.size() > 0) {
                    campaignInfos.clear();
                    prizeCampaignIds.clear();
                    campaignIds.clear();
                    for (int i = 0; i < results.size(); i++) {
                        ResultInfo info = results.get(i);
                        // Entries with no campaign, no id or no type are skipped.
                        if (info != null && info.getCampaignBaseInfo() != null) {
                            // The campaign object is not null;
                        } else {
                            continue;
                        }
                        if (!TextUtils.isEmpty(info.getCampaignBaseInfo().getCampaignId())
                                && !TextUtils.isEmpty(info.getCampaignBaseInfo().getType())) {
                            // The campaignId and type cannot be null or empty;
                        } else {
                            continue;
                        }
                        // A type "2" campaign fills campaignInfos and prizeCampaignIds at the same
                        // index, which message 18 depends on.
                        if (prizeType.equals(info.getCampaignBaseInfo().getType())) {
                            campaignInfos.add(info.getCampaignBaseInfo());
                            prizeCampaignIds.add(info.getCampaignBaseInfo().getCampaignId());
                            continue;
                        }
                        // Type "1" ids are capped at 10, so the eleventh and later are dropped.
                        // The reward page gets the same list object for each such entry and, while
                        // the rewards tab is checked, reloads once per entry. Other types are
                        // ignored.
                        if ("1".equals(info.getCampaignBaseInfo().getType())) {
                            if (campaignIds.size() < 10) {
                                campaignIds.add(info.getCampaignBaseInfo().getCampaignId());
                            }
                            rewardPage.setCampaignIds(campaignIds);
                            if (categoryGroup.getCheckedRadioButtonId() == R.id.rb_rewards) {
                                rewardPage.loadData();
                            }
                        }
                    }
                    // Without a user or any prize campaign, exchangePrize is reset and no lottery
                    // query is sent.
                    if (userId == null || prizeCampaignIds == null || prizeCampaignIds.size() == 0) {
                        exchangePrize = null;
                        return;
                    }
                    CampaignQueryService.queryLotteryInfoToHandler(userId, prizeCampaignIds, resultHandler);
                }
            }
        } else if (msg.what == 18) {
            if (msg.arg1 == 1) {
                if (msg.obj != null) {
                    int index = (Integer) msg.obj;
                    if (index >= prizeCampaignIds.size()) {
                        return;
                    }
                    ExchangePrize excPrize = new ExchangePrize();
                    // The prize starts unsent, with empty strings in place of a missing id or
                    // title.
                    excPrize.setSend(false);
                    if (!TextUtils.isEmpty(prizeCampaignIds.get(index))) {
                        excPrize.setCampaignId(prizeCampaignIds.get(index));
                    } else {
                        excPrize.setCampaignId("");
                    }
                    Resource request = new Resource();
                    if (!TextUtils.isEmpty(campaignInfos.get(index).getTitle())) {
                        request.setName(campaignInfos.get(index).getTitle());
                    } else {
                        request.setName("");
                    }
                    excPrize.setExchangeResource(request);
                    exchangePrize = excPrize;
                    // The reward page receives the prize before its handler gets message 1.
                    rewardPage.setPendingPrize(exchangePrize);
                    rewardPage.handler.sendEmptyMessage(1);
                }
                // Posted on every successful result, including one with a null obj.
                postMessage(MSG_EXCHANGE_DONE);
            }
        }
    }

    @Override
    public void dismiss() {
        GameLog.logDebug(this, "UserCenterDialog dismiss", BillingSDK.DEBUG);
        super.dismiss();

        // Unregister current dialog.
        DialogManager.getInstance().unregister(this.getClass().getName());

        pendingRefresh = false;
        // The task and timer are null when initOnShow never ran, hence the checks. Cancelling both
        // stops the two-minute polling.
        if (pollTask != null) {
            pollTask.cancel();
        }
        if (pollTimer != null) {
            pollTimer.cancel();
        }
        // Runs before the read ids are cleared below; in the other order no ids would be sent.
        markMessagesRead();
        // Uses userId and phone before they are set to null below.
        if (UserSession.getInstance().isLoggedIn()) {
            CampaignManager.getInstance().refresh(context, userId, phone);
        }
        messagePage.getReadIds().clear();
        prizeCampaignIds.clear();
        if (campaignInfos != null) {
            campaignInfos.clear();
        }
        if (campaignIds != null) {
            campaignIds.clear();
        }

        // Only the constructor reads UserSession, so showing this same dialog again after dismiss
        // leaves userId and phone null.
        userId = null;
        phone = null;
        maskedPhone = null;

        // This is only a request, and the runtime may ignore it.
        System.gc();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void show() {
        super.show();
        // The show report (E0013) goes out 500 ms later through MSG_ONSHOW; setup runs from the
        // show listener. Repeated show calls within that window send the report once.
        postMessageDelayed(MSG_ONSHOW);
    }
}
