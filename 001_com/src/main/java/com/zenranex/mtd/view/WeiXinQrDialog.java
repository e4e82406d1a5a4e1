/*
 * Builds a dialog in code that shows a login QR code beside promotional text. The constructor lays
 * out a horizontal row: a square holding a white ImageView with a centered loading animation on
 * top, then a text column. Halfway through, it calls loadQrUrl, which fills the image
 * asynchronously. loadQrUrl reads the stored "vMacNum", asks Api for the QR url, decodes it and
 * renders it into a bitmap. When a response arrives, success, failure or error, the spinner is
 * hidden and a toast is shown on failure or error.
 */
package com.zenranex.mtd.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenranex.mtd.net.Api;
import com.zenranex.mtd.net.TaskCallback;
import com.zenranex.mtd.utils.BitmapUtils;
import com.zenranex.mtd.utils.MutiDisplayHelper;
import com.zenranex.mtd.utils.PreferenceUitl;
import com.zenranex.mtd.utils.ToastUtil;
import com.lordalia.mt2.R;
import com.lordalia.mtd.LOG;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class WeiXinQrDialog extends Dialog {

	/**
	 * Kept for the asynchronous callbacks, which need it for toasts and resources.
	 */
	private Context mContext;
	private LinearLayout mContentLay;
	/**
	 * Created in the constructor before loadQrUrl runs, because loadQrUrl and its callbacks show
	 * and hide it.
	 */
	private ImageView mAnimImageView;
	
	public WeiXinQrDialog(Context context) {
		super(context, R.style.login_dialog);
		mContext = context;
		
		//整个dialog内容选择的根布局
		mContentLay = new LinearLayout(context);
		mContentLay.setGravity(Gravity.CENTER_VERTICAL);
		mContentLay.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		mContentLay.setOrientation(LinearLayout.HORIZONTAL);
		mContentLay.setBackgroundResource(R.drawable.ui_login_bg);
				
		//间隔 lr
		int lrPadding = MutiDisplayHelper.int4scalX(40);
		// tbPadding also serves as the outer left and right margin of the row, so all outer edges
		// match. lrPadding only sets the gap between the square and the text, 40 + 40 scaled units
		// in total.
		int tbPadding = MutiDisplayHelper.int4scalX(104);
		
		//	左边的imageView
		RelativeLayout relativeLayout = new RelativeLayout(mContext);
		//	imageView的大小
		LinearLayout.LayoutParams relaParams = new LinearLayout.LayoutParams(MutiDisplayHelper.int4scalX(352), MutiDisplayHelper.int4scalX(352));
		//	四面留白
		relaParams.topMargin = tbPadding;
		relaParams.bottomMargin = tbPadding;
		relaParams.leftMargin = tbPadding;
		relaParams.rightMargin = lrPadding;
		relativeLayout.setLayoutParams(relaParams);
		
		// The white background stays visible behind the QR bitmap and around it.
		ImageView qrView = new ImageView(context);
		//	填满相对布局
		RelativeLayout.LayoutParams qrViewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		//	醒目的白底
		qrView.setBackgroundColor(Color.WHITE);
		//	添加到相对布局中
		relativeLayout.addView(qrView, qrViewParams);
		
		//	加载动画
		mAnimImageView= new ImageView(context);
		// The spinner is added after qrView, so it draws on top of it, centered by the rule below.
		RelativeLayout.LayoutParams animIVParams = new RelativeLayout.LayoutParams(MutiDisplayHelper.int4scalX(50), MutiDisplayHelper.int4scalX(50));
//		居中显示
		animIVParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		// The cast requires the resource to be an animation drawable; any other drawable type
		// throws here.
		AnimationDrawable animDrawable = (AnimationDrawable) context.getResources().getDrawable(R.drawable.dra_anim_loading);
		mAnimImageView.setImageDrawable(animDrawable);
		animDrawable.start();
		relativeLayout.addView(mAnimImageView, animIVParams);
		
		// The order of addView calls sets the order from left to right: QR square first, text
		// column later.
		mContentLay.addView(relativeLayout);
		
		//接下来填充二维码路径
		loadQrUrl(qrView);
		
		//	屏幕右边的数据ll
		LinearLayout textLay = new LinearLayout(context);
		textLay.setOrientation(LinearLayout.VERTICAL);
		// The text column has a fixed scaled width of 400, so long lines wrap.
		LinearLayout.LayoutParams textLayLP = new LinearLayout.LayoutParams(MutiDisplayHelper.int4scalX(400), ViewGroup.LayoutParams.WRAP_CONTENT);
		textLayLP.topMargin = tbPadding;
		textLayLP.bottomMargin = tbPadding;
		textLayLP.leftMargin = lrPadding;
		textLayLP.rightMargin = tbPadding;
		textLay.setLayoutParams(textLayLP);
		
		TextView titleTv = new TextView(context);
		LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		titleTv.setText("微信登录");
		titleTv.setTextSize(MutiDisplayHelper.getTextScaleSize(55));
		titleTv.setTextColor(Color.parseColor("#f1f1f1"));
		textLay.addView(titleTv, tvParams);
		
		TextView contentTV = new TextView(context);
		LinearLayout.LayoutParams contentTVParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		contentTVParams.topMargin = MutiDisplayHelper.int4scalX(15);
		// fromHtml turns the br tags into line breaks and the font tags into yellow spans on two
		// phrases.
		contentTV.setText(Html.fromHtml("首次扫码登录<br>可立即到<font color='#ffe400'>活动页面</font><br>领取<font color='#ffe400'>500符石</font>！"));
		contentTV.setTextSize(MutiDisplayHelper.getTextScaleSize(43));
		contentTV.setTextColor(Color.parseColor("#e5e5e5"));
		// Adds 13 extra pixels between lines, with the spacing multiplier left at 1.
		contentTV.setLineSpacing(13, 1f);
		textLay.addView(contentTV, contentTVParams);
		
		mContentLay.addView(textLay);
		setContentView(mContentLay);
	}
	
	/**
	 * Fills qrView asynchronously; only the spinner is touched before the request is sent.
	 */
	private void loadQrUrl(final ImageView qrView) {
		mAnimImageView.setVisibility(View.VISIBLE);
		PreferenceUitl preferenceUitl = PreferenceUitl.getInstance(mContext);
		final String vMacNum = preferenceUitl.getString("vMacNum", "");
		// With no stored id, no request is sent and the spinner stays visible, because no callback
		// will hide it.
		if (TextUtils.isEmpty(vMacNum)) {
			ToastUtil.getInstance(mContext).makeText("初始化异常");
		} else {
			Api api = Api.getInstance(mContext);
			Map<String, String> params = new HashMap<String, String>();
			params.put("vMacNum", vMacNum);
			api.getQrViewUrl(params , new TaskCallback<String>() {

				@Override
				public void onSuccess(String result) {
					try {
						JSONObject jsonObj = new JSONObject(result);
						String flag = jsonObj.getString("flag");
						// The server may report success either as "success" or as "1"; any other
						// flag value takes the failure branch.
						if (flag.equals("success") || flag.equals("1")) {
							String codeUrl = jsonObj.getString("qrCodeUrl");
							// The url arrives URL-encoded and is decoded as UTF-8 before it
							// becomes QR content.
							codeUrl = URLDecoder.decode(codeUrl, "utf-8");
							// The QR bitmap uses the same scaled 352 size as its container. A
							// bitmap decoded from the launcher icon goes in as the third argument.
							Bitmap drawBmp = BitmapUtils.createQRCode(codeUrl, MutiDisplayHelper.int4scalX(352),
									BitmapUtils.decodeSampledBitmapFromResource(mContext.getResources(), R.drawable.ic_launcher, MutiDisplayHelper.int4scalX(0),
											MutiDisplayHelper.int4scalX(0)));
							qrView.setImageBitmap(drawBmp);
						} else {
							LOG.CC("load Qr failed code is " + flag);
							ToastUtil.getInstance(mContext).makeText("网络异常,请检查网络 " + "" + "");
						}
						// Reached after both the success and the flag-failure branch, so the
						// spinner hides either way.
						mAnimImageView.setVisibility(View.GONE);
						//不想销毁二维码的动画,让它自己循环
					} catch (Exception e) {
						// Catches bad JSON, a missing "flag" or "qrCodeUrl" key (getString throws)
						// and decoding or rendering failures.
						e.printStackTrace();
						mAnimImageView.setVisibility(View.GONE);
						ToastUtil.getInstance(mContext).makeText("网络异常,请检查网络" + "" + "");
					}
					
				}

				@Override
				public void onError(int code) {
					LOG.CC("load Qr failed errorCode is " + code);
					mAnimImageView.setVisibility(View.GONE);
					ToastUtil.getInstance(mContext).makeText("网络异常,请检查网络" + "" + "");
				}
				
			});
			
		}
				
	}
}
