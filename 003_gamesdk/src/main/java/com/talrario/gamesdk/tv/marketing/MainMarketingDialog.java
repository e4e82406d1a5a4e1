/*
 * Builds a TV game-zone dialog with a banner carousel on top, a horizontally scrolling row of up
 * to 10 campaign cards, and buttons for the masked phone number, the reward list and exit. The
 * constructor binds the views and builds a UserInfo from UserSession. It then queues handler
 * message 5 and starts two asynchronous queries, one for campaigns and one for banner info, whose
 * callback objects receive this dialog. The static helpers take the dialog as a parameter so those
 * callbacks and listener classes can drive it. The flags mIsInitialed, mIsStarted, mIsRefreshing
 * and mIsSwitchable gate notifyIfReady before it queues message 6. Banner bitmaps load lazily
 * around the visible page, and dismiss releases bitmaps, lists and the ImageLoader singleton.
 */
package com.talrario.gamesdk.tv.marketing;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.gamesdk.R;
import com.talrario.gamesdk.bean.NamedParamsBean;
import com.talrario.gamesdk.bean.QueryBannerInfoRes.BannerCategory.Banner_Info;
import com.talrario.gamesdk.bean.compound.CampaignBaseInfo;
import com.talrario.gamesdk.bean.compound.ResultInfo;
import com.talrario.gamesdk.bean.compound.UserInfo;
import com.talrario.gamesdk.common.ImageLoader;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.common.StringUtil;
import com.talrario.gamesdk.game.TvHomeSDK;
import com.talrario.gamesdk.tv.DialogManager;
import com.talrario.gamesdk.tv.campaigns.CampaignQueryService;
import com.talrario.gamesdk.tv.campaigns.dialog.CampaignLauncher;
import com.talrario.gamesdk.tv.campaigns.dialog.TimeFormatter;
import com.talrario.gamesdk.tv.campaigns.dialog.UserSession;
import com.talrario.gamesdk.tv.campaigns.ui.RewardListDialog;
import com.talrario.gamesdk.tv.marketing.widget.BannerImageView;
import com.talrario.gamesdk.tv.marketing.widget.PagerView;
import com.talrario.gamesdk.tv.pay.ui.BaseDialog;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 游戏专区Dialog，用于广告展示以及领取活动奖励.
 */
public class MainMarketingDialog extends BaseDialog implements View.OnClickListener, PagerView.OnPageChangeListener {

    /**
     * Tag holding the simple class name.
     */
    protected static final String TAG = MainMarketingDialog.class.getSimpleName();

    /**
     * Index of the dot currently drawn as focused; onPageChanged resets that dot to normal before
     * highlighting the new page, and showBanners puts it back to 0 when rebuilding.
     */
    private int currentIndex = 0;

    /**
     * 上下文.
     */
    Context mContext = null;
    /**
     * Taken from mContext while plugin resources are hooked; used to decode the placeholder banner
     * and each card's default ad_pic image.
     */
    Resources mResources = null;

    /**
     * Inflates banner_view for each carousel dot and marking_item for each campaign card.
     */
    LayoutInflater mLayoutInflater = null;
    /**
     * Placeholder decoded once from R.drawable.pbanner; shown on every banner page until its image
     * loads, and again on pages that onPageChanged unloads.
     */
    Bitmap mErrorBitmap = null;
    private int mErrorResID = 0;

    /**
     * Hosts the PagerView that the constructor creates in code rather than in the layout.
     */
    LinearLayout mBannerContainer = null;
    /**
     * 轮播图.
     */
    PagerView mViewPagerBanner = null;
    /**
     * 轮播点.
     */
    LinearLayout mLayoutDot = null;

    /**
     * 左箭头.
     */
    ImageView mIvLeft = null;
    /**
     * 右箭头.
     */
    ImageView mIvRight = null;

    /**
     * 本地数据异常提示.
     */
    TextView mErrorTv = null;
    LinearLayout mErrorButtonLayout;

    /**
     * 手机号.
     */
    private TextView mTvPhoneNum = null;
    /**
     * Passed together with bannerKey to CampaignQueryService.queryBannerInfo to select which
     * banners are returned.
     */
    private final String bannerSpaceId = "TVSdkBanner";

    /**
     * 奖励列表.
     */
    TextView mTvAward = null;

    /**
     * 退出按钮.
     */
    private TextView mTvExit = null;

    /**
     * 活动列表滚动.
     */
    HorizontalScrollView mCampaignScrollView = null;

    /**
     * 活动卡片容器.
     */
    LinearLayout mHLayout = null;

    private final String bannerKey = "YOUR_BANNER_KEY";

    /**
     * banner图片列表.
     */
    List<Bitmap> mBitmapBanner = new ArrayList<Bitmap>();
    /**
     * Its bitmaps are recycled and the list emptied in dismiss.
     */
    List<Bitmap> mBitmapList = new ArrayList<Bitmap>();
    /**
     * 活动图片控件，按活动ID索引.
     */
    Map<String, BannerImageView> mImageViewCampaign = new HashMap<String, BannerImageView>();
    /**
     * Campaign bitmaps keyed by campaign ID; showCampaigns puts the entry whose key equals a
     * card's campaign ID onto that card.
     */
    Map<String, Bitmap> mBitmapCampaign = new HashMap<String, Bitmap>();

    /**
     * 手机号.
     */
    private String mPhoneNumberForDisplay = "";
    /**
     * Raw phone number from UserSession, kept unmasked for the reward dialog and the statistics
     * link; stays empty when the session has no number.
     */
    String mPhoneNumber = "";

    /**
     * 处理逻辑.
     */
    Handler mHandler = new MainMarketingHandler(this, Looper.getMainLooper());

    /**
     * One focus listener shared by the phone number, reward and exit views.
     */
    private View.OnFocusChangeListener mFocusListener = new MainFocusHighlightListener(this);
    public DetailMarkingDialog.MarkingCallback mDetailCallback = new DetailMarkingListener(this);

    /**
     * Set true only at the end of the constructor; notifyIfReady does nothing until then.
     */
    boolean mIsInitialed = false;
    /**
     * Starts true and is cleared only through clearStarted; notifyIfReady needs it false.
     */
    boolean mIsStarted = true;
    /**
     * Starts true and is cleared only through clearRefreshing; notifyIfReady needs it false.
     */
    boolean mIsRefreshing = true;

    /**
     * Cleared through clearSwitchable; notifyIfReady reads it only when mBannerIndex is not 0.
     */
    boolean mIsSwitchable = true;
    /**
     * Reset to 0 by queryRewardStatus before its query starts; with 0, notifyIfReady queues
     * message 6 as soon as the other flags allow.
     */
    int mBannerIndex = 0;

    /**
     * Set only through markDataLoaded.
     */
    boolean mIsDataLoaded;
    int mSelectedIndex = -1;
    /**
     * Starts as the string form of TimeFormatter.now() and becomes "0" in dismiss.
     */
    String reportStatus = String.valueOf(TimeFormatter.now());

    /**
     * 提示信息.
     */
    String mErrorHint = "暂无活动，敬请期待！";
    int loadCount = 0;

    /**
     * Campaigns to show as cards; showCampaigns trims it to its first 10 entries and dismiss sets
     * it to null.
     */
    List<ResultInfo> mCampaignList;
    List<ResultInfo> mPendingList;
    List<ResultInfo> mFinishList;
    /**
     * 活动CampaignId列表.
     */
    List<String> mCampaignIdList;
    /**
     * 轮播点.
     */
    List<View> mDotView;

    /**
     * banner图片数据.
     */
    List<Banner_Info> mBannerInfoList;
    /**
     * Banner entries that carry campaign IDs; loadCampaignImages loads their URLs, and
     * showCampaigns uses mBitmapCampaign only while this list is non-empty.
     */
    List<Banner_Info> mCampaignBannerList;

    /**
     * The plugin context is hooked before any resource lookup and restored just before the final
     * registration, so every R reference below resolves while hooked.
     */
    public MainMarketingDialog(Context context) {
        super(context, R.style.PayBaseDialog, R.layout.dialog_marketing_main,
                1);
        DialogManager.getInstance().register(this);
        mContext = context;
        PluginResourceHelper.hookContext(mContext);
        mErrorResID = R.drawable.pbanner;
        mResources = mContext.getResources();
        mErrorBitmap = BitmapFactory.decodeResource(mResources, mErrorResID);
        mLayoutInflater = LayoutInflater.from(mContext);

        mBannerContainer = (LinearLayout) getContentView().findViewById(
                R.id.ll_banner);
        mLayoutDot = (LinearLayout) getContentView().findViewById(
                R.id.ll_dot);

        // The pager is built in code with a 2px margin on every side and added to
        // mBannerContainer; registering this dialog as its listener routes page changes to
        // onPageChanged.
        mViewPagerBanner = new PagerView(mContext);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(2, 2, 2, 2);
        mViewPagerBanner.setLayoutParams(params);
        mBannerContainer.addView(mViewPagerBanner);
        mViewPagerBanner.setOnPageChangeListener(this);
        mIvLeft = (ImageView) getContentView().findViewById(
                R.id.iv_left);
        mIvRight = (ImageView) getContentView().findViewById(
                R.id.iv_right);
        mIvLeft.setOnClickListener(this);
        mIvRight.setOnClickListener(this);

        mErrorTv = (TextView) getContentView().findViewById(
                R.id.tv_error_compaigns);
        mErrorButtonLayout = (LinearLayout) getContentView().findViewById(
                R.id.ll_error);
        mTvPhoneNum = (TextView) getContentView().findViewById(
                R.id.tv_usernumber);
        mTvPhoneNum.setOnFocusChangeListener(mFocusListener);
        mTvPhoneNum.setOnClickListener(this);
        // Left focus from the phone number points back to itself, so pressing left there keeps
        // focus in place.
        mTvPhoneNum.setNextFocusLeftId(R.id.tv_usernumber);
        mTvAward = (TextView) getContentView().findViewById(
                R.id.tv_reward);
        mTvAward.setOnFocusChangeListener(mFocusListener);
        mTvAward.setOnClickListener(this);
        // The reward button gets an extra key listener on top of its click and focus listeners.
        mTvAward.setOnKeyListener(new DownKeyListener(this));
        // sessionUserInfo stays null unless the session is logged in, and then the reward button
        // and queryRewardStatus show a toast instead of querying.
        userInfo = new UserInfo();
        if (UserSession.getInstance().isLoggedIn()) {
            sessionUserInfo = UserSession.getInstance().getUserInfo();
        }

        // The display text is masked through StringUtil.maskPhone, but the unmasked number goes
        // into the request's extension info under the key "phone".
        if (UserSession.getInstance().getPhoneNumber() != null) {
            mPhoneNumber = UserSession.getInstance().getPhoneNumber();
            mPhoneNumberForDisplay = StringUtil.maskPhone(mPhoneNumber);
            mTvPhoneNum.setText(mPhoneNumberForDisplay);
            mTvPhoneNum.setVisibility(View.VISIBLE);
            List<NamedParamsBean> extensionInfo = new ArrayList<>();
            NamedParamsBean phoneParam = new NamedParamsBean();
            phoneParam.setKey("phone");
            phoneParam.setValue(mPhoneNumber);
            extensionInfo.add(phoneParam);
            userInfo.setExtensionInfo(extensionInfo);
        }
        // The user ID is set only when the session user has a non-null ID, otherwise the campaign
        // query goes out without one.
        if (null != sessionUserInfo && null != sessionUserInfo.getIdID()) {
            userInfo.setUserId(sessionUserInfo.getIdID());
        }
        mTvExit = (TextView) getContentView().findViewById(
                R.id.btn_uer_center_back);
        mTvExit.setOnClickListener(this);
        mTvExit.setOnFocusChangeListener(mFocusListener);
        // Exit moves focus up to the phone number and points right to itself, so right does not
        // leave the button.
        mTvExit.setNextFocusUpId(R.id.tv_usernumber);
        mTvExit.setNextFocusRightId(R.id.btn_uer_center_back);


        mCampaignScrollView = (HorizontalScrollView) getContentView().findViewById(
                R.id.scroll_view);
        mHLayout = (LinearLayout) getContentView().findViewById(
                R.id.linear);
        // These lists must exist before the asynchronous queries below return, because their
        // callbacks and the static helpers read them.
        mCampaignList = new ArrayList<ResultInfo>();
        mCampaignIdList = new ArrayList<String>();
        //创建轮播点.
        mDotView = new ArrayList<View>();
        //初始化banner图片数据.
        mBannerInfoList = new ArrayList<Banner_Info>();
        mCampaignBannerList = new ArrayList<Banner_Info>();
        // sendMessage only queues message 5 on the main looper, so the handler runs it after this
        // point and never inside the constructor.
        Message msg = mHandler.obtainMessage();
        msg.what = 5;
        mHandler.sendMessage(msg);

        /**
         * 已经初识化完成，可以展示.
         */
        mIsInitialed = true;
        mIsStarted = true;
        // contentId stays an empty string unless the report info provides a non-empty one.
        String contentId = "";
        if (!TextUtils.isEmpty(TvHomeSDK.getReportInfo().getContentId())) {
            contentId = TvHomeSDK.getReportInfo().getContentId();
        }


        // 查询活动信息
        CampaignQueryService.queryCampaignsByGameCodes(mContext, userInfo, contentId, new MainCampaignResultCallback(this));
        CampaignQueryService.queryBannerInfo(bannerSpaceId, bannerKey, new MainBannerInfoCallback(this));
        PluginResourceHelper.restoreContext(mContext);
        DialogManager.getInstance().register(this);
    }

    /**
     * 没有banner数据时添加默认轮播图.
     */
    final void generateBannerList() {
        // Inflated only to reach its v_dot0 view; the inflated item itself goes into the dot row.
        View image_banner = mLayoutInflater.inflate(R.layout.banner_view, null);
        View dotView = image_banner.findViewById(R.id.v_dot0);

        dotView.setBackgroundResource(R.drawable.dot_focused);
        ImageView bannerImage = new ImageView(mContext);
        bannerImage.setFocusable(true);
        bannerImage.setImageBitmap(mErrorBitmap);

        mBannerContainer.setBackgroundResource(R.drawable.banner_unfocused);
        mViewPagerBanner.addView(bannerImage);


        mDotView.add(dotView);
        mLayoutDot.addView(image_banner);
        bannerImage.setOnFocusChangeListener(new BannerFocusListener(this));
        bannerImage.setOnClickListener(new AdLinkClickListener(this));
        bannerImage.setNextFocusDownId(R.id.tv_reward);
        mViewPagerBanner.stopAutoPlay();
    }

    /**
     * Loads banner i asynchronously into view when entry i exists and has a URL;
     * BannerImageCallback2 gets the index and the view. Otherwise the view shows the placeholder
     * and slot i of mBitmapBanner is cleared if it exists. For example, i = 3 with two entries
     * takes the placeholder branch.
     */
    private void loadBanner(int i, ImageView view) {
        PluginResourceHelper.hookContext(mContext);
        // dismiss sets released to true, and this clears it again before each load request.
        ImageLoader.getInstance().released = false;
        if (mBannerInfoList != null && i < mBannerInfoList.size() && mBannerInfoList.get(i) != null && mBannerInfoList.get(i).getUrl() != null) {
            ImageLoader.getInstance().loadBitmap(mBannerInfoList.get(i).getUrl(), new BannerImageCallback2(this, i, view));
        } else {
            view.setImageBitmap(mErrorBitmap);
            if (mBitmapBanner != null && i < mBitmapBanner.size()) {
                mBitmapBanner.set(i, null);
            }
        }
        PluginResourceHelper.restoreContext(mContext);
    }

    /**
     * 查询活动奖励状态.
     */
    static void queryRewardStatus(MainMarketingDialog dialog, List list) {
        if (dialog.sessionUserInfo != null && dialog.sessionUserInfo.getIdID() != null && dialog.mPhoneNumber != null) {
            String uid = dialog.sessionUserInfo.getIdID();
            dialog.mBannerIndex = 0;
            CampaignQueryService.getInstance().queryLotteryInfoWithListener(uid, list, new MainPrizeIndexCallback(dialog));
        } else {
            Toast.makeText(dialog.mContext, "无法获取用户ID", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 根据banner数据生成轮播图和轮播点，最多10张.
     */
    static void showBanners(MainMarketingDialog dialog) {
        // Pager, dots, dot views and bitmap slots are all cleared, so a repeated call starts from
        // an empty carousel.
        if (dialog.mViewPagerBanner.getChildCount() != 0) {
            dialog.mViewPagerBanner.removeAllViews();
        }
        if (dialog.mLayoutDot.getChildCount() != 0) {
            dialog.mLayoutDot.removeAllViews();
        }
        dialog.mDotView.clear();
        if (dialog.mBitmapBanner != null) {
            dialog.mBitmapBanner.clear();
        }
        dialog.currentIndex = 0;
        if (dialog.mBannerInfoList.size() > 10) {
            // subList returns a view of the first 10 entries, and it replaces the field.
            dialog.mBannerInfoList = dialog.mBannerInfoList.subList(0, 10);
        }
        for (int i = 0; i < dialog.mBannerInfoList.size(); i++) {
            View bannerItem = dialog.mLayoutInflater.inflate(R.layout.banner_view, null);
            View dotView = bannerItem.findViewById(R.id.v_dot0);
            BannerImageView bannerImage = new BannerImageView(dialog.mContext);
            bannerImage.setFocusable(true);
            bannerImage.setImageBitmap(dialog.mErrorBitmap);
            dialog.mBannerContainer.setBackgroundResource(R.drawable.banner_unfocused);
            if (dialog.mBitmapBanner != null) {
                dialog.mBitmapBanner.add(null);
            }
            // 先只加载前两张图片
            if (i == 0 || i == 1) {
                dialog.loadBanner(i, bannerImage);
            }
            bannerImage.setOnFocusChangeListener(new MainFocusChangeListener(dialog));
            bannerImage.setOnKeyListener(new MainCarouselKeyListener(dialog));
            dialog.mViewPagerBanner.addView(bannerImage);
            dialog.mDotView.add(dotView);
            dialog.mLayoutDot.addView(bannerItem);
            bannerImage.setNextFocusDownId(R.id.tv_reward);
        }
        // With no entries, generateBannerList adds one page and stops auto-play; the check at the
        // end then sees one child and starts auto-play again.
        dialog.mViewPagerBanner.setOnSwipeEndListener(new MainCarouselSelectCallback(dialog));
        if (dialog.mViewPagerBanner.getChildCount() == 0) {
            dialog.generateBannerList();
        }
        // Only real entries highlight dot 0 here; the placeholder path highlights its own dot.
        if (dialog.mBannerInfoList.size() != 0) {
            dialog.mDotView.get(0).setBackgroundResource(R.drawable.dot_focused);
        }
        if (dialog.mViewPagerBanner.getChildCount() != 0 && !dialog.mViewPagerBanner.isAutoPlaying()) {
            dialog.mViewPagerBanner.startAutoPlay();
        }
    }

    /**
     * 加载活动图片.
     */
    static void loadCampaignImages(MainMarketingDialog dialog) {
        for (Banner_Info info : dialog.mCampaignBannerList) {
            if (info.getCampaignId() != null && info.getUrl() != null) {
                ImageLoader.getInstance().loadBitmap(info.getUrl(), new BannerImageCallback(dialog, info));
            }
        }
    }

    /**
     * 展示活动卡片列表，最多10个.
     */
    static void showCampaigns(MainMarketingDialog dialog) {
        dialog.mTvAward.setVisibility(View.VISIBLE);
        dialog.mItemPxWidth = dialog.mContext.getResources().getDimensionPixelOffset(R.dimen.pixels_260);
        dialog.mItemMargin = dialog.mContext.getResources().getDimensionPixelOffset(R.dimen.pixels_16);
        if (dialog.mHLayout.getChildCount() != 0) {
            dialog.mHLayout.removeAllViews();
        }
        if (dialog.mCampaignList == null) {
            return;
        }
        if (dialog.mCampaignList.size() > 10) {
            dialog.mCampaignList = dialog.mCampaignList.subList(0, 10);
        }
        for (int i = 0; i < dialog.mCampaignList.size(); i++) {
            ResultInfo result = dialog.mCampaignList.get(i);
            // Entries without base info are skipped, so a card's tag i can differ from its child
            // position in mHLayout.
            if (result == null || result.getCampaignBaseInfo() == null) {
                continue;
            }
            CampaignBaseInfo baseInfo = result.getCampaignBaseInfo();
            // Campaign IDs are appended to mCampaignIdList, which onClick hands to
            // RewardListDialog; the list is not cleared here.
            if (baseInfo.getCampaignId() != null) {
                dialog.mCampaignIdList.add(baseInfo.getCampaignId());
            }
            View itemView = dialog.mLayoutInflater.inflate(R.layout.marking_item, null);
            RelativeLayout itemLayout = (RelativeLayout) itemView.findViewById(R.id.rl_item);
            TextView titleView = (TextView) itemView.findViewById(R.id.marking_tv_item);
            BannerImageView campaignImage = new BannerImageView(dialog.mContext);
            RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    dialog.mContext.getResources().getDimensionPixelOffset(R.dimen.pixels_150));
            imageParams.addRule(RelativeLayout.ABOVE, campaignImage.getId());
            imageParams.leftMargin = dialog.mContext.getResources().getDimensionPixelOffset(R.dimen.pixels_20);
            imageParams.topMargin = dialog.mContext.getResources().getDimensionPixelOffset(R.dimen.pixels_20);
            imageParams.rightMargin = dialog.mContext.getResources().getDimensionPixelOffset(R.dimen.pixels_20);
            campaignImage.setLayoutParams(imageParams);
            campaignImage.setScaleType(ImageView.ScaleType.FIT_XY);
            // Every card first shows ad_pic and is registered in mImageViewCampaign by campaign
            // ID, so a later image result can find the view.
            Bitmap defaultBitmap = BitmapFactory.decodeResource(dialog.mResources, R.drawable.ad_pic);
            campaignImage.setImageBitmap(defaultBitmap);
            if (!TextUtils.isEmpty(baseInfo.getCampaignId())) {
                dialog.mImageViewCampaign.put(baseInfo.getCampaignId(), campaignImage);
            }
            itemLayout.addView(campaignImage);
            // 使用已加载的活动图片，按活动ID匹配
            if (dialog.mCampaignBannerList != null && dialog.mCampaignBannerList.size() != 0) {
                if (dialog.mBitmapCampaign != null && dialog.mBitmapCampaign.size() != 0) {
                    for (Map.Entry<String, Bitmap> entry : dialog.mBitmapCampaign.entrySet()) {
                        if (!TextUtils.isEmpty(baseInfo.getCampaignId())
                                && entry.getKey().equals(baseInfo.getCampaignId())) {
                            campaignImage.setImageBitmap(entry.getValue());
                            break;
                        }
                    }
                }
            } else {
                campaignImage.setImageBitmap(defaultBitmap);
            }
            if (baseInfo.getTitle() != null) {
                titleView.setText(baseInfo.getTitle());
            } else {
                titleView.setText("");
            }
            LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(dialog.mItemPxWidth, dialog.mItemPxWidth);
            // The last card drops its right margin only when there are three or more cards. For
            // example, with 3 cards, i = 2 gets zero margin, while with 2 cards, i = 1 keeps
            // mItemMargin.
            if (i > 1 && i == dialog.mCampaignList.size() - 1) {
                itemParams.setMargins(0, 0, 0, 0);
            } else {
                itemParams.setMargins(0, 0, dialog.mItemMargin, 0);
            }
            itemView.setTag(Integer.valueOf(i));
            itemView.setLayoutParams(itemParams);
            dialog.mHLayout.addView(itemView);
            String campaignId = baseInfo.getCampaignId();
            String portalType = "";
            // portalType is the value of the first extension entry whose key is "portalType", or
            // an empty string; ActivityClickListener receives it together with the campaign ID.
            if (baseInfo.getExtensionInfo() != null && baseInfo.getExtensionInfo().size() != 0) {
                for (NamedParamsBean bean : baseInfo.getExtensionInfo()) {
                    if (bean.getKey().equals("portalType")) {
                        portalType = bean.getValue().toString();
                        break;
                    }
                }
            }
            itemView.setOnClickListener(new ActivityClickListener(dialog, campaignId, portalType));
            itemView.setOnFocusChangeListener(new ItemFocusListener(dialog, i, titleView));
            // The child count is read after this card was added; in the else branch focus is
            // requested on the first card.
            if (dialog.mHLayout.getChildCount() == 0) {
                dialog.mErrorTv.setVisibility(View.VISIBLE);
                dialog.mErrorTv.setText("暂无数据");
                dialog.mCampaignScrollView.setVisibility(View.GONE);
                dialog.mTvAward.setVisibility(View.GONE);
            } else {
                dialog.mHLayout.getChildAt(0).requestFocus();
            }
            // More than 3 campaigns shows the right arrow and hides the left one, as the row
            // starts at scroll 0.
            if (dialog.mCampaignList.size() > 3) {
                dialog.mIvRight.setVisibility(View.VISIBLE);
                dialog.mIvLeft.setVisibility(View.GONE);
            }
            // The first card points left to itself and the last card points right to itself, so
            // focus stays in the row; up always goes to the reward button.
            if (i == 0) {
                itemView.setNextFocusLeftId(itemView.getId());
            }
            if (i == dialog.mCampaignList.size() - 1) {
                itemView.setNextFocusRightId(itemView.getId());
            }
            itemView.setNextFocusUpId(R.id.tv_reward);
        }
    }

    /**
     * 打开当前轮播图的广告链接.
     */
    static void openBannerLink(MainMarketingDialog dialog) {
        int index = dialog.mViewPagerBanner.getCurrentPage();
        Banner_Info bannerInfo = dialog.mBannerInfoList.get(index);
        if (bannerInfo != null && !TextUtils.isEmpty(bannerInfo.getHrefUrl())) {
            // When the statistics flag is "1", the phone number is passed through
            // StringUtil.encryptAes. It is appended with the content id, channel id and the report
            // info's IMEI value as extra query parameters.
            if (!TextUtils.isEmpty(bannerInfo.getIsStatisLinks())) {
                if (bannerInfo.getIsStatisLinks().equals("1")) {
                    String hrefUrl = bannerInfo.getHrefUrl();
                    // The whole concatenation is a single assignment, so if any part throws, the
                    // exception is printed and the unmodified hrefUrl opens.
                    try {
                        hrefUrl = hrefUrl + "&telphone=" + StringUtil.encryptAes(dialog.mPhoneNumber, "YOUR_ENCRYPT_KEY")
                                + "&GameBusinessId=" + TvHomeSDK.getReportInfo().getContentId()
                                + "&channelId=" + BillingSDK.charge.getChid()
                                + "&boxtype=" + TvHomeSDK.getReportInfo().getImei();
                        GameLog.log(dialog, "hrefUrl 1==" + hrefUrl, BillingSDK.DEBUG);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    new WebViewDialog(dialog.mContext, hrefUrl).show();
                } else {
                    GameLog.log(dialog, "hrefUrl 0==" + bannerInfo.getHrefUrl(), BillingSDK.DEBUG);
                    new WebViewDialog(dialog.mContext, bannerInfo.getHrefUrl()).show();
                }
            } else {
                new WebViewDialog(dialog.mContext, bannerInfo.getHrefUrl()).show();
            }
        } else {
            Toast.makeText(dialog.mContext, "无法获取广告链接", Toast.LENGTH_SHORT).show();
        }
    }

    static void clearStarted(MainMarketingDialog dialog) {
        dialog.mIsStarted = false;
    }

    /**
     * 数据都加载完成后通知界面刷新.
     */
    static void notifyIfReady(MainMarketingDialog dialog) {
        if (dialog.mIsInitialed && !dialog.mIsStarted && !dialog.mIsRefreshing) {
            if (dialog.mBannerIndex != 0 && !dialog.mIsSwitchable) {
                Message msg = dialog.mHandler.obtainMessage();
                msg.what = 6;
                dialog.mHandler.sendMessage(msg);
            } else if (dialog.mBannerIndex == 0) {
                Message msg = dialog.mHandler.obtainMessage();
                msg.what = 6;
                dialog.mHandler.sendMessage(msg);
            }
        }
    }

    static void clearRefreshing(MainMarketingDialog dialog) {
        dialog.mIsRefreshing = false;
    }

    static void markDataLoaded(MainMarketingDialog dialog) {
        dialog.mIsDataLoaded = true;
    }

    static void clearSwitchable(MainMarketingDialog dialog) {
        dialog.mIsSwitchable = false;
    }

    /**
     * 监听轮播.
     */
    @Override
    public final void onPageChanged(int position) {
        PluginResourceHelper.hookContext(mContext);
        for (int i = 0; i < mBannerInfoList.size(); i++) {
            if (position != 0 && position != mBannerInfoList.size() - 1) {
                if (i == position || i == position - 1 || i == position + 1) {
                    // With 5 banners and position 2, pages 1 to 3 load if missing, while slots 0
                    // and 4 are only cleared and their views keep their current image.
                    if (mBitmapBanner.size() < i || mBitmapBanner.size() == i || mBitmapBanner.get(i) == null) {
                        loadBanner(i, (ImageView) mViewPagerBanner.getChildAt(i));
                    }
                } else {
                    if (mBitmapBanner.size() > i && mBitmapBanner.get(i) != null) {
                        mBitmapBanner.set(i, null);
                    }
                }
            } else if (position == mBannerInfoList.size() - 1) {
                // With 5 banners and position 4, pages 4, 3 and 0 are kept, and pages 1 and 2 have
                // their slots cleared and show the placeholder.
                if (i == position || i == position - 1 || i == 0) {
                    if (mBitmapBanner.size() < i || mBitmapBanner.size() == i || mBitmapBanner.get(i) == null) {
                        loadBanner(i, (ImageView) mViewPagerBanner.getChildAt(i));
                    }
                } else {
                    if (mBitmapBanner.size() > i && mBitmapBanner.get(i) != null) {
                        mBitmapBanner.set(i, null);
                    }
                    ((ImageView) mViewPagerBanner.getChildAt(i)).setImageBitmap(mErrorBitmap);
                }
            } else if (position == 0) {
                if (i == 0 || i == 1) {
                    if (mBitmapBanner.size() < i || mBitmapBanner.size() == i || mBitmapBanner.get(i) == null) {
                        loadBanner(i, (ImageView) mViewPagerBanner.getChildAt(i));
                    }
                } else {
                    if (mBitmapBanner.size() > i && mBitmapBanner.get(i) != null) {
                        mBitmapBanner.set(i, null);
                    }
                    ((ImageView) mViewPagerBanner.getChildAt(i)).setImageBitmap(mErrorBitmap);
                }
            }
        }

        // currentIndex holds the previous page, so its dot goes back to normal before the new
        // page's dot is focused.
        mDotView.get(currentIndex).setBackgroundResource(R.drawable.dot_normal);
        mDotView.get(position).setBackgroundResource(R.drawable.dot_focused);
        currentIndex = position;
        PluginResourceHelper.restoreContext(mContext);
    }

    /**
     * 关闭窗口并释放图片资源.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        reportStatus = "0";
        DialogManager.getInstance().unregister(this.getClass().getName());
        //销毁图片.
        if (mBitmapBanner != null) {
            for (Bitmap temp : mBitmapBanner) {
                if (temp != null && !temp.isRecycled()) {
                    temp.recycle();
                }
            }
            mBitmapBanner.clear();
        }
        // mBitmapBanner is null from here on, and loadBanner and onPageChanged read it.
        mBitmapBanner = null;
        if (mBitmapList != null) {
            for (Bitmap temp : mBitmapList) {
                if (temp != null && !temp.isRecycled()) {
                    temp.recycle();
                }
            }
            mBitmapList.clear();
        }
        if (mImageViewCampaign != null) {
            mImageViewCampaign.clear();
        }
        mImageViewCampaign = null;
        // Auto-play stops before the pager's children are removed.
        mViewPagerBanner.stopAutoPlay();
        mCampaignList = null;
        mBannerInfoList = null;
        mCampaignBannerList = null;
        if (mViewPagerBanner.getChildCount() != 0) {
            mViewPagerBanner.removeAllViews();
        }
        if (mHLayout.getChildCount() != 0) {
            mHLayout.removeAllViews();
        }
        ImageLoader.getInstance().released = true;
        ImageLoader.getInstance().clearCache();
        ImageLoader.getInstance();
        ImageLoader.resetInstance();
        System.gc();
    }

    /**
     * 回退关闭窗口
     */
    @Override
    public void onBackPressed() {
        dismiss();
    }

    /**
     * Request object sent with the campaign query; gets the user ID and the phone extension in the
     * constructor.
     */
    UserInfo userInfo = null;
    /**
     * Billing-side session user; its ID is required by the reward button and queryRewardStatus.
     */
    com.talrario.billingsdk.domain.resp.UserInfo sessionUserInfo = null;

    /**
     * 点击事件的监听.
     */
    @Override
    public void onClick(View view) {
        PluginResourceHelper.hookContext(mContext);
        int mWidth_scrollView = mCampaignScrollView.getWidth();
        int mWidth_linearLayout = mCampaignScrollView.getChildAt(0).getMeasuredWidth();
        switch (view.getId()) {
            case R.id.tv_reward:
                // Without a session user ID or phone number only a toast is shown and no dialog
                // opens.
                if (null == sessionUserInfo || null == sessionUserInfo.getIdID() || mPhoneNumber == null) {
                    Toast.makeText(mContext, "无法获取用户ID", Toast.LENGTH_SHORT).show();
                    break;
                }

                String uid = this.sessionUserInfo.getIdID();

                RewardListDialog rewardDialog = new RewardListDialog(mContext, mCampaignIdList, uid, mPhoneNumber, rewardCampaigns);
                rewardDialog.show();
                break;
            case R.id.iv_left:
                // smoothScrollBy animates, so getScrollX still returns the old offset and the new
                // one is estimated by subtracting one step of mItemPxWidth plus mItemMargin. If
                // scrollX equals one step, the estimate is 0 and the left arrow hides.
                mCampaignScrollView.smoothScrollBy(-(mItemPxWidth + mItemMargin), 0);
                int mScrollLength = mCampaignScrollView.getScrollX() - (mItemPxWidth + mItemMargin);
                if (mScrollLength == 0 || mScrollLength < 0) {
                    mIvLeft.setVisibility(View.GONE);
                }
                if (mWidth_scrollView + mScrollLength < mWidth_linearLayout) {
                    mIvRight.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_right:
                // The new offset is estimated the same way as for the left arrow. For example,
                // with a visible width of 1000, a content width of 1100 and a step of 276 from
                // scroll 0, the estimate is 276. Since 1000 + 276 ≥ 1100, the right arrow hides
                // and the left arrow shows.
                mCampaignScrollView.smoothScrollBy(mItemPxWidth + mItemMargin, 0);
                int mScrollX = mCampaignScrollView.getScrollX() + (mItemPxWidth + mItemMargin);
                if (mScrollX > 0) {
                    mIvLeft.setVisibility(View.VISIBLE);
                }
                if ((mWidth_scrollView + mScrollX == mWidth_linearLayout) || (mWidth_scrollView + mScrollX > mWidth_linearLayout)) {
                    mIvRight.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_usernumber:
                CampaignLauncher.showUserCenter(mContext);
                break;
            case R.id.btn_uer_center_back:
                dismiss();
                break;
        }
        PluginResourceHelper.restoreContext(mContext);
    }

    /**
     * Set in showCampaigns; their sum is the arrow buttons' scroll step.
     */
    int mItemPxWidth;
    int mItemMargin;
    private final String bannerType = "2";
    /**
     * Passed to RewardListDialog together with the collected campaign IDs.
     */
    List<CampaignBaseInfo> rewardCampaigns = new ArrayList<>();
    private final String rewardType = "1";

    @Override
    public void show() {
        super.show();
    }
}
