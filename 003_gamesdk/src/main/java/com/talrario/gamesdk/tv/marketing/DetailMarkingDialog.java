/*
 * Shows a campaign detail screen for one game on a TV. loadData starts the network queries, and
 * methods such as onNoProgress and onQueryFinished set the flags that decide which numbered
 * message goes out. Those messages go to DetailMarkingHandler, which runs on the main looper.
 * Mission progress is paged three items at a time by the arrow clicks in onClick, which share
 * pageIndex and pageCount. Winner rows are built by showWinningInfos and scrolled by a Timer whose
 * ticks are posted back to the handler. bindViews must run before showWinningInfos, and dismiss
 * cancels the timer and drops the loaded lists.
 */
package com.talrario.gamesdk.tv.marketing;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.gamesdk.R;
import com.talrario.gamesdk.bean.NamedParamsBean;
import com.talrario.gamesdk.bean.QueryUserMissonProgressResponse;
import com.talrario.gamesdk.bean.QueryWinningInfoResponse;
import com.talrario.gamesdk.bean.compound.ExchangePrize;
import com.talrario.gamesdk.tv.DialogManager;
import com.talrario.gamesdk.tv.campaigns.CampaignQueryService;
import com.talrario.gamesdk.tv.campaigns.dialog.PrizePopupManager;
import com.talrario.gamesdk.tv.campaigns.dialog.TimeFormatter;
import com.talrario.gamesdk.tv.campaigns.wedgit.AlwaysFocusedTextView;
import com.talrario.gamesdk.tv.marketing.adapter.ProgressAdapter;
import com.talrario.gamesdk.tv.pay.ui.BaseDialog;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;
import com.talrario.gamesdk.common.CampaignReporter;
import com.talrario.gamesdk.common.GameLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;
import com.talrario.gamesdk.common.StringUtil;

public class DetailMarkingDialog extends BaseDialog implements View.OnClickListener, View.OnKeyListener {
    public interface MarkingCallback {

    }

    Context context;
    String gameId;
    String userNumber = "";
    TextView backButton;
    TextView detailMarkingText;
    TextView moreText;
    TextView lessText;
    private TextView errorText;
    ListView progressList;
    RelativeLayout markingDetailLayout;
    LinearLayout scrollLayout;
    LinearLayout errorLayout;
    LinearLayout progressLayout;
    LinearLayout dynamicLayout;
    private TextView userNumberText;
    TextView dynamicErrorText;
    ImageView upperArrow;
    ImageView lowerArrow;
    TextView progressText;
    TextView detailErrorText;
    TextView errorProgressText;
    TextView doleMarking;
    ScrollView dynamicScroll;
    int scrollOffset = 0;
    boolean ready = true;
    /**
     * Row height in pixels for each winner entry, read from pixels_26 in bindViews; it stays 0
     * until then.
     */
    int itemHeight = 0;
    List<QueryUserMissonProgressResponse.ProgressInfo> progressInfos;
    /**
     * The page currently shown in progressList. Each arrow click replaces it with a subList of
     * progressInfos, and dismiss sets it to null.
     */
    List<QueryUserMissonProgressResponse.ProgressInfo> currentProgress = new ArrayList<QueryUserMissonProgressResponse.ProgressInfo>();
    List<QueryWinningInfoResponse.WinningInfo> winningInfos;
    List<ExchangePrize> exchangePrizes;
    String title;
    /**
     * The collapsed and expanded description texts, swapped in by the tv_less and tv_more clicks.
     */
    String collapsedText;
    String expandedText;
    String campaignId = "";
    /**
     * progressLoaded starts false and the other three flags start true. hideLoading posts its
     * message only after showLoading sets the first and the other three have all been set false.
     */
    boolean progressLoaded = false;
    boolean missionLoaded = true;
    boolean winningRequestDone = true;
    boolean progressRequestDone = true;
    /**
     * 1-based number of the progress page on screen. prepareProgressList resets it to 1, the lower
     * arrow adds one and the upper arrow subtracts one.
     */
    int pageIndex;
    /**
     * Number of three-item pages; the lower arrow compares pageIndex + 1 with it to detect the
     * last page.
     */
    int pageCount;
    /**
     * Display density from bindViews, used to turn pixel sizes into text sizes.
     */
    float density;
    ProgressAdapter progressAdapter;
    /**
     * Set by onNoProgress and read together with hasNoMission by onQueryFinished to choose which
     * message to post.
     */
    boolean retryCount = false;
    boolean hasNoMission = false;
    /**
     * The task and timer of the latest winner scroll, kept so dismiss can cancel them.
     */
    DynamicScrollTask scrollTask;
    Timer scrollTimer;
    PrizePopupManager.PrizeListener statusListener;

    /**
     * Passes the detail style and layout plus 1 to BaseDialog. Instance field initializers such as
     * messageHandler and sessionId have already run when this body assigns the arguments.
     */
    public DetailMarkingDialog(Context context, String gameId, String userNumber, String campaignId, String extraInfo) {
        super(context, R.style.PayBaseDialog, R.layout.dialog_marketing_detail, 1);
        this.context = context;
        this.gameId = gameId;
        this.userNumber = userNumber;
        this.campaignId = campaignId;
        this.extraInfo = extraInfo;
    }

    /**
     * Runs on the Timer's background thread, so it only posts message 1 to messageHandler, which
     * delivers it on the main looper where views may be changed.
     */
    final class DynamicScrollTask extends TimerTask {

        @Override
        public final void run() {
            Message message = messageHandler.obtainMessage();
            message.what = 1;
            messageHandler.sendMessage(message);
        }
    }

    private int retryCount_ = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Message message = messageHandler.obtainMessage();
        message.what = 12;
        messageHandler.sendMessage(message);
    }

    /**
     * Skipped when campaignId is null or empty. Otherwise it asks for the prizes exchangeable in
     * that campaign for a one-element list holding this game id, and PrizeQueryCallback gets the
     * answer.
     */
    final void requestUserInfo() {
        if (!TextUtils.isEmpty(campaignId)) {
            List<String> gameIds = new ArrayList<>();
            gameIds.add(gameId);
            CampaignQueryService.queryExchangeablePrizes(campaignId, gameIds, new PrizeQueryCallback(this));
        }
    }

    // Queries the first stored campaign id, or reports that there is none.
    void requestExchangeList() {
        if (campaignIds != null && campaignIds.size() != 0) {
            String firstId = campaignIds.get(0);
            // Sends the game id, this dialog's campaignId, the first stored id and an empty
            // string; PrizeRemoveCallback receives the result.
            CampaignQueryService.drawExchangeablePrize(gameId, campaignId, firstId, "", new PrizeRemoveCallback(this));
        } else {
            // With no stored ids, message 15 is posted instead of a request.
            Message message = messageHandler.obtainMessage();
            message.what = 15;
            messageHandler.sendMessage(message);
        }
    }

    void showLoading() {
        progressLoaded = true;
    }

    void hideLoading() {
        // Example: after showLoading, with missionLoaded, winningRequestDone and
        // progressRequestDone all false, message 10 is posted. If any of the three is still true,
        // as all are at the start, nothing happens.
        if (progressLoaded && !missionLoaded && !winningRequestDone && !progressRequestDone) {
            Message message = messageHandler.obtainMessage();
            message.what = 10;
            messageHandler.sendMessage(message);
        }
    }

    void onNoExchangePrizes() {
        hasNoMission = true;
    }

    void onQueryFinished() {
        // Acts only once both winningRequestDone and progressRequestDone are false, then picks one
        // message. Both retryCount and hasNoMission give 4 with an rtMessage text, retryCount
        // alone gives 2, hasNoMission alone gives 7, and neither sends nothing.
        if (!winningRequestDone && !progressRequestDone) {
            if (retryCount && hasNoMission) {
                Message message = messageHandler.obtainMessage();
                message.what = 4;
                Bundle data = new Bundle();
                data.putString("rtMessage", "\u60a8\u8fd8\u672a\u53c2\u52a0\u4efb\u4f55\u6d3b\u52a8\uff01");
                message.setData(data);
                messageHandler.sendMessage(message);
            } else if (retryCount) {
                Message message = messageHandler.obtainMessage();
                message.what = 2;
                messageHandler.sendMessage(message);
            } else if (hasNoMission) {
                Message message = messageHandler.obtainMessage();
                message.what = 7;
                messageHandler.sendMessage(message);
            }
        }
    }

    void onNoProgress() {
        retryCount = true;
    }

    void onScrollReset() {
        ready = true;
    }

    void prepareProgressList() {
        pageIndex = 1;
    }

    // Fills the winner list and starts scrolling it every three seconds.
    void showWinningInfos() {
        PluginResourceHelper.hookContext(this.context);
        // Width -1 is MATCH_PARENT and the height is itemHeight, so bindViews must have run or
        // every row is 0 pixels tall.
        LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(-1, itemHeight);
        if (winningInfos != null) {
            for (int index = 0; index < winningInfos.size(); index++) {
                // Each winner gets a newly inflated row appended to scrollLayout; nothing is
                // removed first, so a second call adds the rows again.
                View itemView = LayoutInflater.from(context).inflate(R.layout.dynamic_item, null);
                TextView numberText = (TextView) itemView.findViewById(R.id.tv_dynamic_num);
                LinearLayout titleLayout = (LinearLayout) itemView.findViewById(R.id.ll_dynamic_title);
                AlwaysFocusedTextView titleText = new AlwaysFocusedTextView(context);
                titleText.setSingleLine();
                titleText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                titleText.setMarqueeRepeatLimit(1);
                titleText.setTextColor(context.getResources().getColor(R.color.p5_text_scan_black));
                // The dimension is in pixels and setTextSize takes scaled units, so it is divided
                // by density: 27 pixels at density 1.5 gives size 18.
                titleText.setTextSize(context.getResources().getDimensionPixelOffset(R.dimen.pixels_18) / density);
                titleLayout.addView(titleText);
                TextView dateText = (TextView) itemView.findViewById(R.id.tv_dynamic_date);
                if (winningInfos.get(index).getExtensionInfo() != null) {
                    for (NamedParamsBean bean : winningInfos.get(index).getExtensionInfo()) {
                        // Only an extension entry keyed phone with a non-empty value is
                        // considered. Every entry is checked, so a later matching one overwrites
                        // an earlier one.
                        if (bean.getKey() != null && bean.getKey().equals("phone")
                                && !TextUtils.isEmpty(bean.getValue().toString())) {
                            String phone = bean.getValue().toString();
                            // The number is shown, masked, only when it has 11 digits and starts
                            // with 13, 15, 17 or 18. A value starting with 16, or one of 10
                            // digits, leaves the number view unchanged.
                            if (Pattern.compile("^((13[0-9])|(15[0-9])|(17[0-9])|(18[0-9]))\\d{8}$").matcher(phone).matches()) {
                                numberText.setText(StringUtil.maskPhone(bean.getValue().toString()));
                            }
                        }
                    }
                }
                // The title is the obtain string followed by the prize name, and stays empty when
                // the prize or its name is null.
                if (winningInfos.get(index) != null && winningInfos.get(index).getPrize() != null
                        && winningInfos.get(index).getPrize().getName() != null) {
                    titleText.setText(context.getResources().getString(R.string.lint_detail_marking_obtain)
                            + winningInfos.get(index).getPrize().getName());
                }
                // The create time is a numeric string that is parsed to a long and formatted; a
                // parse failure or a missing time both leave the date empty.
                if (winningInfos.get(index) != null && winningInfos.get(index).getCreateTime() != null
                        && !TextUtils.isEmpty(winningInfos.get(index).getCreateTime().getTime())) {
                    String date;
                    try {
                        date = TimeFormatter.formatTime(Long.parseLong(winningInfos.get(index).getCreateTime().getTime()));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        date = "";
                    }
                    dateText.setText(date);
                } else {
                    dateText.setText("");
                }
                itemView.setLayoutParams(itemParams);
                scrollLayout.addView(itemView);
            }
            // dynamicLayout gets the same params, full width and one row high.
            dynamicLayout.setLayoutParams(itemParams);
            // A new Timer is made on each call and the previous one is cancelled. The latest timer
            // and task are kept, and those are the ones dismiss cancels.
            if (scrollTimer != null) {
                scrollTimer.cancel();
            }
            Timer timer = new Timer();
            scrollTimer = timer;
            scrollTask = new DynamicScrollTask();
            // The first tick comes after a 3000 ms delay, not at once.
            timer.schedule(scrollTask, 3000L, 3000L);
        }
        PluginResourceHelper.restoreContext(this.context);
    }

    private final String dialogType = "2";

    @Override
    public void dismiss() {
        super.dismiss();
        sessionId = "0";
        PrizePopupManager.getInstance(context, statusListener, this.backButton).clearListener();
        DialogManager.getInstance().unregister(this.getClass().getName());
        if (scrollTask != null) {
            scrollTask.cancel();
        }
        if (scrollTimer != null) {
            scrollTimer.cancel();
            scrollTimer = null;
        }

        progressInfos = null;
        winningInfos = null;
        exchangePrizes = null;
        currentProgress = null;
        System.gc();
    }

    @Override
    public void onBackPressed() {
        // Back goes through dismiss so the same cleanup runs.
        dismiss();
    }

    /**
     * Creation time as a string from TimeFormatter.now; dismiss overwrites it with "0".
     */
    String sessionId = String.valueOf(TimeFormatter.now());

    /**
     * Posts message 9 first, then starts the mission progress and winning info queries. It adds
     * the exchangeable prize query only when campaignId is non-empty, then the campaign detail
     * query. Nothing here waits for the replies or fixes the order in which they arrive.
     */
    public final void loadData() {
        Message statistics = messageHandler.obtainMessage();
        statistics.what = 9;
        messageHandler.sendMessage(statistics);
        CampaignQueryService.queryUserMissionProgress(gameId, campaignId, new MissionProgressCallback(this));
        CampaignQueryService.queryWinningInfo(gameId, new PrizeListCallback(this));
        requestUserInfo();
        CampaignQueryService.queryCampaignDetail(gameId, new CampaignDetailCallback(this));
    }

    public final void bindViews() {
        detailMarkingText = (TextView) getContentView().findViewById(R.id.tv_detail_marking);
        moreText = (TextView) getContentView().findViewById(R.id.tv_more);
        lessText = (TextView) getContentView().findViewById(R.id.tv_less);
        dynamicErrorText = (TextView) getContentView().findViewById(R.id.tv_error_dynamic);
        errorText = (TextView) getContentView().findViewById(R.id.tv_error);
        progressList = (ListView) getContentView().findViewById(R.id.lv_progress);
        scrollLayout = (LinearLayout) getContentView().findViewById(R.id.ll_sv);
        errorLayout = (LinearLayout) getContentView().findViewById(R.id.ll_error);
        progressLayout = (LinearLayout) getContentView().findViewById(R.id.ll_progress);
        dynamicLayout = (LinearLayout) getContentView().findViewById(R.id.ll_dynamic);
        dynamicScroll = (ScrollView) getContentView().findViewById(R.id.sv_dynamic);
        userNumberText = (TextView) getContentView().findViewById(R.id.tv_usernumber);
        // The user number view is hidden, but it still gets its listeners and text.
        userNumberText.setVisibility(View.GONE);
        progressText = (TextView) getContentView().findViewById(R.id.tv_progress);
        doleMarking = (TextView) getContentView().findViewById(R.id.tv_dole_marking);
        detailErrorText = (TextView) getContentView().findViewById(R.id.tv_detail_error);
        errorProgressText = (TextView) getContentView().findViewById(R.id.tv_error_progress);
        markingDetailLayout = (RelativeLayout) getContentView().findViewById(R.id.rl_marking_detail);
        upperArrow = (ImageView) getContentView().findViewById(R.id.upper);
        lowerArrow = (ImageView) getContentView().findViewById(R.id.lower);
        lowerArrow.setClickable(true);
        lowerArrow.setFocusable(true);
        lowerArrow.setOnClickListener(this);
        upperArrow.setOnClickListener(this);
        // The upper arrow starts disabled because the first page has nothing above it; the lower
        // arrow starts enabled.
        upperArrow.setFocusable(false);
        upperArrow.setClickable(false);
        upperArrow.setBackgroundResource(R.drawable.upper_disable);
        userNumberText.setOnFocusChangeListener(this.focusListener);
        userNumberText.setOnClickListener(this);
        userNumberText.setText(this.userNumber);
        this.backButton = (TextView) getContentView().findViewById(R.id.btn_uer_center_back);
        this.backButton.setOnClickListener(this);
        this.backButton.setOnFocusChangeListener(this.focusListener);
        // Pointing up and left at itself keeps D-pad focus on the back button at those edges, and
        // it takes the initial focus.
        this.backButton.setNextFocusUpId(R.id.btn_uer_center_back);
        this.backButton.setNextFocusLeftId(R.id.btn_uer_center_back);
        this.backButton.requestFocus();
        this.moreText.setOnClickListener(this);
        this.moreText.setOnFocusChangeListener(this.focusListener);
        this.lessText.setOnClickListener(this);
        this.lessText.setOnFocusChangeListener(this.focusListener);
        this.itemHeight = this.context.getResources().getDimensionPixelOffset(R.dimen.pixels_26);
        // Down from either arrow stays on that arrow, and up from either goes to tv_more.
        lowerArrow.setNextFocusDownId(R.id.lower);
        upperArrow.setNextFocusDownId(R.id.upper);
        lowerArrow.setNextFocusUpId(R.id.tv_more);
        upperArrow.setNextFocusUpId(R.id.tv_more);
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
        // For example 1.5 on a screen at 240 dpi; showWinningInfos divides text sizes by it.
        this.density = metrics.density;
        lowerArrow.setOnKeyListener(new LowerKeyListener(this));
        upperArrow.setOnKeyListener(new UpperKeyListener(this));
        moreText.setOnKeyListener(new DetailFocusKeyListener(this));
        lessText.setOnKeyListener(new DetailViewFocusKeyListener(this));
        doleMarking.setOnKeyListener(new DetailArrowFocusKeyListener(this));
        userNumberText.setOnKeyListener(this);
        backButton.setOnKeyListener(this);
        doleMarking.setOnClickListener(new DetailExchangeClickListener(this));
        // Kept so dismiss hands the same listener to PrizePopupManager when clearing it.
        statusListener = new DetailExchangeCallback(this);
    }

    @Override
    public void show() {
        super.show();
        GameLog.logError(this, "detail markingDialog show", BillingSDK.DEBUG);
        // Reports the show event with the two constants, then registers with DialogManager;
        // dismiss undoes the registration.
        CampaignReporter.getInstance().reportEventMarketing(EVENT_ACTIVITY_SHOW, NAMED_PARAM_MARKING_DETAIL, this.gameId);
        DialogManager.getInstance().register(this);
    }

    /**
     * Starts as an empty list, never null, so requestExchangeList's null check only matters if it
     * is replaced.
     */
    List<String> campaignIds = new ArrayList<>();
    /**
     * One focus listener shared by the back, more, less and user number views.
     */
    View.OnFocusChangeListener focusListener = new LessFocusListener(this);

    /**
     * Bound to the main looper, so messages from the timer thread or any other thread are handled
     * on the UI thread.
     */
    Handler messageHandler = new DetailMarkingHandler(this, Looper.getMainLooper());
    String extraInfo;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Expands the description: the detail area wraps its content (-2), the expanded text
            // is set, and focus moves to tv_less, which replaces tv_more. The margins match the
            // collapsed case.
            case R.id.tv_more:
                PluginResourceHelper.hookContext(this.context);
                LinearLayout.LayoutParams showDoleParams = new LinearLayout.LayoutParams(-1, -2);
                showDoleParams.setMargins(this.context.getResources().getDimensionPixelOffset(R.dimen.pixels_50), this.context.getResources().getDimensionPixelOffset(R.dimen.pixels_24), this.context.getResources().getDimensionPixelOffset(R.dimen.pixels_54), 0);
                markingDetailLayout.setLayoutParams(showDoleParams);
                detailMarkingText.setText(expandedText);
                lessText.setVisibility(View.VISIBLE);
                lessText.requestFocus();
                moreText.setVisibility(View.GONE);
                PluginResourceHelper.restoreContext(this.context);
                break;
            // Collapses to the fixed pixels_110 height and moves focus back to tv_more.
            case R.id.tv_less:
                PluginResourceHelper.hookContext(this.context);
                LinearLayout.LayoutParams hideDoleParams = new LinearLayout.LayoutParams(-1, this.context.getResources().getDimensionPixelOffset(R.dimen.pixels_110));
                hideDoleParams.setMargins(this.context.getResources().getDimensionPixelOffset(R.dimen.pixels_50), this.context.getResources().getDimensionPixelOffset(R.dimen.pixels_24), this.context.getResources().getDimensionPixelOffset(R.dimen.pixels_54), 0);
                markingDetailLayout.setLayoutParams(hideDoleParams);
                detailMarkingText.setText(collapsedText);
                moreText.setVisibility(View.VISIBLE);
                moreText.requestFocus();
                lessText.setVisibility(View.GONE);
                PluginResourceHelper.restoreContext(this.context);
                break;
            // Goes back one page, always re-enabling the lower arrow since a later page now
            // exists. When pageIndex is 2 before the step, page 1 is next, so the upper arrow is
            // disabled and focus goes to the lower one.
            case R.id.upper:
                PluginResourceHelper.hookContext(this.context);
                lowerArrow.setFocusable(true);
                lowerArrow.setFocusableInTouchMode(false);
                lowerArrow.setClickable(true);
                lowerArrow.setBackgroundResource(R.drawable.progress_lower_bg);
                if (pageIndex == 2) {
                    lowerArrow.setFocusableInTouchMode(true);
                    lowerArrow.requestFocus();
                    upperArrow.setBackgroundResource(R.drawable.upper_disable);
                    upperArrow.setFocusable(false);
                    upperArrow.setFocusableInTouchMode(false);
                    upperArrow.setClickable(false);
                } else {
                    upperArrow.setFocusable(true);
                    upperArrow.setFocusableInTouchMode(true);
                    upperArrow.setClickable(true);
                    upperArrow.requestFocus();
                }

                // Example with 7 items: from pageIndex 3 this shows items 3 to 5 and pageIndex
                // becomes 2; from 2 it shows items 0 to 2 and pageIndex becomes 1.
                currentProgress = progressInfos.subList(Math.max(0, (pageIndex - 2) * 3), (pageIndex - 1) * 3);
                progressAdapter = new ProgressAdapter(this.context, currentProgress);
                progressList.setAdapter(progressAdapter);
                pageIndex--;
                PluginResourceHelper.restoreContext(this.context);
                break;
            // Goes forward one page. When pageIndex + 1 equals pageCount the new page is the last,
            // so the lower arrow is disabled and focus moves to the upper one.
            case R.id.lower:
                PluginResourceHelper.hookContext(this.context);
                upperArrow.setBackgroundResource(R.drawable.progress_upper_bg);
                upperArrow.setFocusable(true);
                upperArrow.setFocusableInTouchMode(false);
                upperArrow.setClickable(true);
                lowerArrow.setFocusable(true);
                lowerArrow.setFocusableInTouchMode(true);
                lowerArrow.setClickable(true);
                lowerArrow.requestFocus();
                if (pageIndex + 1 == pageCount) {
                    upperArrow.setFocusableInTouchMode(true);
                    upperArrow.requestFocus();
                    lowerArrow.setFocusable(false);
                    lowerArrow.setFocusableInTouchMode(false);
                    lowerArrow.setClickable(false);
                    lowerArrow.setBackgroundResource(R.drawable.lower_disable);
                }

                // Example with 7 items and pageCount 3: from pageIndex 1 this shows items 3 to 5;
                // from 2 it shows item 6 alone, since min(9, 7) is 7.
                currentProgress = this.progressInfos.subList(pageIndex * 3, Math.min((pageIndex + 1) * 3, this.progressInfos.size()));
                this.progressAdapter = new ProgressAdapter(this.context, this.currentProgress);
                this.progressList.setAdapter(this.progressAdapter);
                pageIndex++;
                PluginResourceHelper.restoreContext(this.context);
                break;
            case R.id.btn_uer_center_back:
                this.dismiss();
        }

    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Only key-down of D-pad down is handled. The view's next-down target becomes the first of
        // these that is shown or focusable: tv_more, tv_less, doleMarking, the upper arrow, then
        // the lower arrow. If none is, the view keeps focus itself.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    if (moreText.isShown()) {
                        view.setNextFocusDownId(R.id.tv_more);
                    } else if (lessText.isShown()) {
                        view.setNextFocusDownId(R.id.tv_less);
                    } else if (doleMarking.isFocusable()) {
                        view.setNextFocusDownId(R.id.tv_dole_marking);
                    } else if (upperArrow.isFocusable()) {
                        view.setNextFocusDownId(R.id.upper);
                    } else if (lowerArrow.isFocusable()) {
                        view.setNextFocusDownId(R.id.lower);
                    } else {
                        view.setNextFocusDownId(view.getId());
                    }
                    break;
            }
        }

        // Returning false lets the framework still move focus, now using the target just set.
        return false;
    }

    /**
     * Event code and named parameter that show sends to CampaignReporter.
     */
    private static final String EVENT_ACTIVITY_SHOW = "E0012_0";
    private static final String NAMED_PARAM_MARKING_DETAIL = "12";
}
