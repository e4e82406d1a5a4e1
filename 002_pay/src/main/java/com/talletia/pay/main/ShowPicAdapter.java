/*
 * Supplies the grid's cells: each cell loads one URL from the list into a WebView and shows a text
 * label naming the payment method. The label depends on mType, which starts at -1 and is changed
 * only by updateType. Call updateType before the grid binds its cells, or refresh the grid
 * afterwards, because labels are set only in getView.
 */
package com.talletia.pay.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * gridview 适配器
 */
@SuppressLint("SetJavaScriptEnabled") 
public class ShowPicAdapter extends BaseAdapter {
	/**
	 * The caller's list is stored by reference. Its size and order drive the count and the URL
	 * each position loads.
	 */
	private List<String> mInfos ;
	private Context mContext;
	private int mType;
	public ShowPicAdapter(Context context ,List<String> infos ) {
		mInfos = infos;
		mContext =context;
		// With -1 no branch in getView matches a Comm type, so every cell falls through to the
		// WeChat label until updateType is called.
		mType = -1;
	}
	@Override
	public int getCount() {
		return mInfos.size();
	}
	@Override
	public Object getItem(int position) {
		return mInfos.get(position);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView==null){
			// A new cell is inflated only when there is no recycled view. A recycled cell keeps
			// its WebView, which then loads the new position's URL.
			convertView = View.inflate(mContext, R.layout.layout_main_gridview_item, null);
		}
		final WebView web = (WebView) convertView.findViewById(R.id.main_webview);
		final TextView txt =(TextView) convertView.findViewById(R.id.main_txt);
		final View loading =convertView.findViewById(R.id.main_loading);
		if(mType == Comm.TYPE_ALIPAY) {
			txt.setText("支付宝");
		}else if(mType == Comm.TYPE_WECHATPAY) {
			txt.setText("微信支付");
		}else if(mType == Comm.TYPE_MULTIPAY && position == 0){ 
			txt.setText("支付宝");
		}else {
			txt.setText("微信支付");
		}


		System.out.println("getView() position :" + position + "url ==> " + mInfos.get(position));
		WebSettings settings = web.getSettings();
		settings.setJavaScriptEnabled(true);
		// A fresh client is set on every bind. It reveals the WebView and hides the loading view
		// once the page finishes.
		web.setWebViewClient(new WebViewClient(){  
			@Override  
			public void onPageFinished(WebView view,String url){  
				view.setVisibility(View.VISIBLE);
				loading.setVisibility(View.GONE);
				System.out.println("webview loading  finish ");
			}
		}); 
		web.loadUrl(mInfos.get(position));
		return convertView;
	}

	/**
	 * 如果你传入的地址只需要微信的二维码，则适配器在显示文字的时候只显示微信二维码
	 * 如果你传入的只是支付宝二维码，适配器在显示文字的时候只显示支付寶
	 * @param type 1：微信  2：支付宝  10：同时支付（第一个为支付宝）
	 */
	public void updateType(int type){
		mType = type;
	}
}
