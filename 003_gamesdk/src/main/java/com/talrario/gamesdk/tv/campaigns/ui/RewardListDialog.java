/*
 * This dialog lists campaign rewards on a TV screen. When it has a session key and campaign ids,
 * it queries the exchangeable prizes for them. Otherwise it builds a single placeholder row from
 * the first CampaignBaseInfo. View changes are requested by posting numbered messages to handler,
 * while separate listener classes handle the list's key, click, selection and scroll events
 * through the package-private fields. initViews must run before loadPrizes, because loadPrizes
 * uses rewardList. On dismiss, the dialog tells resultCallback whether every prize is exchanged,
 * then drops its lists.
 */
package com.talrario.gamesdk.tv.campaigns.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.gamesdk.R;
import com.talrario.gamesdk.bean.compound.CampaignBaseInfo;
import com.talrario.gamesdk.bean.compound.ExchangePrize;
import com.talrario.gamesdk.common.CampaignReporter;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.http.HttpCallback;
import com.talrario.gamesdk.tv.DialogManager;
import com.talrario.gamesdk.tv.campaigns.CampaignQueryService;
import com.talrario.gamesdk.tv.campaigns.dialog.BaseListAdapter;
import com.talrario.gamesdk.tv.campaigns.dialog.CampaignLauncher;
import com.talrario.gamesdk.tv.campaigns.dialog.DateHelper;
import com.talrario.gamesdk.tv.campaigns.dialog.PrizePopupManager;
import com.talrario.gamesdk.tv.campaigns.dialog.TimeFormatter;
import com.talrario.gamesdk.tv.pay.ui.BaseDialog;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("HandlerLeak")
public class RewardListDialog extends BaseDialog implements View.OnClickListener {

    ListView rewardList;
    ExchangePrize selectedPrize;
    TextView rewardListText;
    String loadErrorMessage = "获取奖励列表失败";
    String emptyMessage = "无奖励列表信息";
    BaseListAdapter<ExchangePrize> rewardAdapter;
    /**
     * While false, loadRewards posts message 3 before it queries.
     */
    boolean loading = false;
    private List<String> campaignIds = new ArrayList<>();
    Context context;
    String sessionKey;
    int pageNumber = 0;
    ArrayList<ExchangePrize> prizes = new ArrayList<>();
    ArrayList<ExchangePrize> prizeHistory = new ArrayList<>();
    boolean hasMore = true;
    boolean refreshPending = false;
    boolean connecting = false;
    TextView errorText;
    RelativeLayout errorLayout;
    TextView backButton;
    private TextView userNumberText;
    private List<CampaignBaseInfo> campaigns;
    String appKey;
    /**
     * Starts as the creation time in string form, and becomes "0" on dismiss.
     */
    String requestToken = String.valueOf(TimeFormatter.now());
    Handler handler = new RewardListHandler2(this);

    private HttpCallback resultCallback;


    private View.OnFocusChangeListener back_focuse_listener = new RewardDialogFocusListener(this);

    //列表的焦点监听
    private View.OnFocusChangeListener listFocuseListener = new RewardListSelectorListener(this);
    /**
     * initViews sets this to a PrizeActionListener, and dismiss passes it back to
     * PrizePopupManager so the listener can be cleared.
     */
    PrizePopupManager.PrizeListener exchangeCallback;
    int selectedIndex = -1;
    int page;

    /**
     * campaignIds replaces the empty default list and may be null. With null ids or a null
     * sessionKey, loadPrizes takes the placeholder path.
     */
    public RewardListDialog(Context context, List<String> campaignIds,
                            String sessionKey, String appKey,
                            List<CampaignBaseInfo> campaigns) {
        super(context, R.style.PayBaseDialog, R.layout.dialog_reward_list, 1);
        this.context = context;
        this.appKey = appKey;
        this.campaignIds = campaignIds;
        this.sessionKey = sessionKey;
        this.campaigns = campaigns;
    }

    /**
     * Requests one page of up to 10 exchanged prizes, with a begin time of
     * DateHelper.getMonthStartMillis(-3) and an end time of now. ExchangedPrizeCallback receives
     * the reply.
     */
    void loadRewards(int pageNumber) {
        // With no session key or no campaign ids there is nothing to query, so the call does
        // nothing. This also applies after dismiss has nulled campaignIds.
        if (sessionKey == null || campaignIds == null || campaignIds.size() == 0) {
            return;
        }
        String begin = String
                .valueOf(DateHelper.getMonthStartMillis(-3));
        String end = String.valueOf(TimeFormatter.now());
        GameLog.logError(RewardListDialog.class, "isConnect==" + connecting, BillingSDK.DEBUG);
        // connecting blocks a second request while one is in flight. ExchangedPrizeCallback
        // clears it when the reply arrives.
        if (!connecting) {
            if (!loading) {
                Message msg = handler.obtainMessage();
                msg.what = 3;
                handler.sendMessage(msg);
            }
            connecting = true;
            CampaignQueryService.queryExchangedPrizesFiltered(sessionKey, campaignIds, pageNumber,10, begin, end, "", new ExchangedPrizeCallback(this));
        }
    }

    /**
     * Moves the D-pad selection so it stays visible. For Up, when the selection is on the first
     * visible row or the row just below it, the previous row is selected, and selection never goes
     * above row 0. For Down, when the selection is on the last visible row and is not the final
     * item, the next row is selected at the last child's top offset. For example, with selected 5,
     * last visible 5 and count 10, row 6 takes the place of row 5 and the list scrolls by one row.
     * Other keys do nothing.
     */
    protected static void scrollSelection(ListView listView, int keyCode) {
        int selected = listView.getSelectedItemPosition();
        int first = listView.getFirstVisiblePosition();
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
                if (selected > 0 && (selected == first || selected - 1 == first)) {
                    listView.setSelection(selected - 1);
                }
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                if (selected < listView.getCount() - 1) {
                    if (selected == listView.getLastVisiblePosition()) {
                        View v = listView
                                .getChildAt(listView.getChildCount() - 1);
                        int offset;
                        // With no child view the offset falls back to 0.
                        if (v == null) {
                            offset = 0;
                        } else {
                            offset = v.getTop();
                        }
                        listView.setSelectionFromTop(selected + 1, offset);
                    }
                }
                break;
            default:
                break;
        }
    }

    @SuppressLint("SimpleDateFormat")
    final void setupListView() {
        rewardAdapter = new RewardListAdapter(this,context, prizes);
        rewardList.setOnKeyListener(new RewardListKeyDispatcher(this));
        rewardList.setAdapter(rewardAdapter);
        rewardList.setOnItemClickListener(new RewardItemClickListener(this));
        rewardList.setOnItemSelectedListener(new RewardItemSelectListener(this));
        rewardList.setOnScrollListener(new RewardScrollListener(this));
    }


    /**
     * Finds the views in the content layout, wires the back button, and then calls setupListView.
     * That call comes last because setupListView needs rewardList to be set.
     */
    public final  void initViews() {

        userNumberText = (TextView) getContentView().findViewById(R.id.tv_usernumber);
        userNumberText.setVisibility(View.GONE);
        errorText = (TextView) getContentView().findViewById(R.id.tv_error_reward);
        rewardListText = (TextView) getContentView().findViewById(R.id.tv_reward_list);
        rewardListText.setFocusable(true);
        // Focus starts on the title text rather than on the list or the back button.
        rewardListText.requestFocus();
        errorLayout = (RelativeLayout) getContentView().findViewById(R.id.rl_error);
        backButton = (TextView) getContentView().findViewById(R.id.btn_uer_center_back);
        backButton.setOnClickListener(this);
        backButton.setOnFocusChangeListener(back_focuse_listener);
        // Pointing up, left and right at the button itself keeps D-pad focus on the back button
        // for those three directions.
        backButton.setNextFocusUpId(R.id.btn_uer_center_back);
        backButton.setNextFocusLeftId(R.id.btn_uer_center_back);
        backButton.setNextFocusRightId(R.id.btn_uer_center_back);
        rewardList = (ListView) getContentView().findViewById(R.id.lv_reward);
        backButton.setOnKeyListener(new RewardListKeyListener(this));
        setupListView();
        exchangeCallback = new PrizeActionListener(this);
    }

    /**
     * A variant of show that also stores the callback dismiss will notify, and reports the given
     * string with the event. It calls BaseDialog.show directly, so this class's show override,
     * with its own register and report, does not run as well.
     */
    public final void showWithCallback(String string, HttpCallback listener) {
        super.show();
        resultCallback = listener;
        DialogManager.getInstance().register(this);
        CampaignReporter.getInstance().reportEventMarketing("E0012_1", "12", string);

    }


    /**
     * Two paths. With a session key and campaign ids, it posts message 3, builds a placeholder
     * from the first campaign, and queries the exchangeable prizes, which PrizeQueryCallback
     * handles. On that path the placeholder stays in selectedPrize and is not added to prizes.
     * Without them, the placeholder is appended to prizes. Message 2 with emptyMessage is then
     * posted if the list is still empty, or message 8 otherwise.
     */
    public final void loadPrizes() {
        rewardList.setOnFocusChangeListener(listFocuseListener);
        if (sessionKey != null && campaignIds != null && campaignIds.size() != 0) {
            Message msg = handler.obtainMessage();
            msg.what = 3;
            handler.sendMessage(msg);
            //抽奖结束这个会有数据
            if (campaigns != null && campaigns.size() != 0) {
                //这里需要把抽奖结束的本次会有数据填入
                selectedPrize = new ExchangePrize();
                selectedPrize.setSend(false);
                // The title and the campaign id are copied only when they are non-empty, so a
                // blank campaign leaves those fields unset on the placeholder.
                if (campaigns.get(0) != null && !TextUtils.isEmpty(campaigns.get(0).getTitle())) {
                    selectedPrize.setExchangedName(campaigns.get(0).getTitle());
                }
                if (campaigns.get(0) != null && !TextUtils.isEmpty(campaigns.get(0).getCampaignId())) {
                    selectedPrize.setCampaignId(campaigns.get(0).getCampaignId());
                }
                selectedPrize.setExchenged(false);
            }
            if (sessionKey != null && campaignIds != null && campaignIds.size() != 0) {
                CampaignQueryService.queryExchangeablePrizes(sessionKey, campaignIds, new PrizeQueryCallback(this));
            } else {
                loadRewards(page + 1);
            }
        } else {//无当前活动信息
            //抽奖结束这个会有数据
            if (campaigns != null && campaigns.size() != 0) {
                //这里需要把抽奖结束的本次会有数据填入
                selectedPrize = new ExchangePrize();
                selectedPrize.setSend(false);
                if (campaigns.get(0) != null && !TextUtils.isEmpty(campaigns.get(0).getTitle())) {
                    selectedPrize.setExchangedName(campaigns.get(0).getTitle());
                }
                if (campaigns.get(0) != null && !TextUtils.isEmpty(campaigns.get(0).getCampaignId())) {
                    selectedPrize.setCampaignId(campaigns.get(0).getCampaignId());
                }
                selectedPrize.setExchenged(false);
                if (prizes != null) {
                    prizes.add(selectedPrize);
                }
            }

            // prizes is null after dismiss, and that case also posts the empty message.
            if (prizes == null || prizes.size() == 0) {
                // 没有任何奖励信息
                Message msg = handler.obtainMessage();
                msg.what = 2;
                Bundle data = new Bundle();
                data.putString("ErrorMsg", emptyMessage);
                msg.setData(data);
                handler.sendMessage(msg);
            } else {
                Message msg = handler.obtainMessage();
                msg.what = 8;
                handler.sendMessage(msg);
                GameLog.logError(RewardListDialog.class, "gv_reward.getChildCount===" + rewardList.getChildCount(), BillingSDK.DEBUG);
            }
        }
    }

    /**
     * Unregisters by class name, closes the dialog, sets requestToken to "0", and clears the popup
     * listener. It then reports to resultCallback whether every prize is exchanged.
     */
    @Override
    public void dismiss() {
        DialogManager.getInstance().unregister(
                getClass().getName());
        super.dismiss();
        requestToken = "0";
        PrizePopupManager helper = PrizePopupManager.getInstance(context,
                exchangeCallback, backButton);
        helper.clearListener();
        // For example, prizes [exchanged, not exchanged] gives false. A null or empty list gives
        // true.
        boolean areAllExchanged = true;
        if (prizes != null) {
            for (ExchangePrize prize : prizes) {
                if (!prize.isExchenged()) {
                    areAllExchanged = false;
                    break;
                }
            }
        }
        if (resultCallback != null) {
            resultCallback.onResult(areAllExchanged);
        }
        // After this, campaignIds and prizes are null, so loadRewards returns at once and
        // loadPrizes takes its no-data path.
        campaignIds = null;
        prizes = null;
        System.gc();
    }

    @Override
    public void onBackPressed() {
        dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_usernumber:
                // 个人中心
                CampaignLauncher.showUserCenter(context);
                break;
            case R.id.btn_uer_center_back:
                dismiss();
                break;
            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Message 7 is posted instead of being handled here, so its work runs on the handler's
        // looper after onCreate returns.
        Message msg = handler.obtainMessage();
        msg.what = 7;
        handler.sendMessage(msg);
    }


    @Override
    public void show() {
        // The plain show reports the event with an empty string. dismiss later unregisters this
        // dialog by class name.
        super.show();
        DialogManager.getInstance().register(this);
        CampaignReporter.getInstance().reportEventMarketing("E0012_1", "12", "");
    }
}
