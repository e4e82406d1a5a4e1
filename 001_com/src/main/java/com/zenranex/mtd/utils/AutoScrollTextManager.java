/*
 * Keeps one scrolling-notice view per Activity and shows it repeatedly on a schedule. A Timer
 * thread posts a show message and a delayed hide message to a Handler, which makes the view
 * changes on the thread that created it. The timer counts runs in nowNum and cancels itself after
 * the requested number. A second doShowAutoScrollNotice call while a timer is running only swaps
 * the text for the remaining runs.
 */
package com.zenranex.mtd.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zenranex.mtd.view.AutoScrollTextView;
import com.lordalia.mtd.LOG;

import java.util.Timer;
import java.util.TimerTask;

public class AutoScrollTextManager {

    private static final String TAG = "AutoScrollTextManager";
    private static final int SHOW_TEXT_VIEW = 1603;
    private static final int HIDE_TEXT_VIEW = 1604;
    private static AutoScrollTextManager instance;
    private AutoScrollTextView autoScrollTV;
    private Activity mActivity;
    private int nowNum = 0;
    private String showContent;
    /**
     * Non-null exactly while a schedule is running; doShowAutoScrollNotice starts a new one only
     * when it is null.
     */
    private Timer detectTimer;

    /**
     * 跑马灯显示/隐藏 handler
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case SHOW_TEXT_VIEW:
                    showAutoScrollNotice(showContent);
                    LOG.zz(TAG, "show = " + System.currentTimeMillis());
                    break;
                case HIDE_TEXT_VIEW:
                    LOG.zz(TAG, "hide = " + System.currentTimeMillis());
                    doHideAutoScrollNotice();
                    break;
            }
            super.dispatchMessage(msg);
        }
    };
    
    
    private AutoScrollTextManager(Activity activity){
        mActivity = activity;
        autoScrollTV = new AutoScrollTextView(activity);
        autoScrollTV.initAutoScrollNotice(activity.getWindowManager());
    }
    
    /**
     * The Activity passed in is kept until it finishes; the next call after that builds a new
     * instance on the Activity it is given. There is no locking.
     */
    public static AutoScrollTextManager getInstance(Activity activity){
        if(instance == null || instance.mActivity.isFinishing()){
            instance = new AutoScrollTextManager(activity);
        }
        return instance;
        
    }
    
    
	/**
	 * 展示全局跑马灯提示
	 */
	public void doShowAutoScrollNotice(final String content,
			final int runtime, final int interval, final int num) {

		showContent = content;

		if (detectTimer == null) {
			detectTimer = new Timer();
			TimerTask timerTask = new TimerTask() {
				@Override
				public void run() {
					messageHandler.sendEmptyMessage(SHOW_TEXT_VIEW);
					messageHandler.sendEmptyMessageDelayed(HIDE_TEXT_VIEW,
							runtime);
					++nowNum;
					LOG.zz(TAG, "timerTask start nowNum = " + nowNum);
					// A num of 0 or 1 still gives one run, since the check happens after the first
					// increment.
					if (nowNum >= num) {
						nowNum = 0;
						if (detectTimer != null) {
							detectTimer.cancel();
						}
						detectTimer = null;
					}
				}
			};

			// Runs at once, then every runtime + interval ms. With runtime 5000, interval 3000 and
			// num 3, the notice shows at 0, 8000 and 16000 ms, each hidden 5000 ms later, and then
			// the timer stops.
			detectTimer.schedule(timerTask, 0, runtime + interval);
		}
	}

    /**
     * 展示通知
     * 
     * @param scrollNoticeStr 通知内容
     */
    private void showAutoScrollNotice(String scrollNoticeStr) {
        // Null or empty text skips showing, but the delayed hide message is still delivered.
        if ((scrollNoticeStr != null) && (!scrollNoticeStr.equals(""))) {
            if (autoScrollTV != null) {
                autoScrollTV.setText(scrollNoticeStr);
                autoScrollTV.init(mActivity.getWindowManager());
                autoScrollTV.setVisibility(View.VISIBLE);
                autoScrollTV.startScroll();

            }
        }
    }

    /**
     * 隐藏跑马灯通知
     */
    private void doHideAutoScrollNotice(){
        if(autoScrollTV != null){
            autoScrollTV.setVisibility(View.INVISIBLE);
             
        }
    }
}
