/*
 * Draws a single line of text that scrolls right to left in its own overlay window.
 * initAutoScrollNotice sets size, color and speed and adds the view to the WindowManager hidden.
 * init must run afterwards, because it copies those settings into the paint and caches the
 * measurements that onDraw reads. While isScrolling is true, onDraw moves the text by scrollV each
 * frame and invalidates itself, so it redraws continuously. Clicks toggle scrolling, and step plus
 * the scrolling flag survive state save and restore through SavedState.
 */
package com.zenranex.mtd.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.zenranex.mtd.utils.MutiDisplayHelper;

public class AutoScrollTextView extends TextView implements View.OnClickListener {
	
	public static final String TAG = AutoScrollTextView.class.getSimpleName();
	/**
	 * 文字的长度
	 */
	private float textLength = 0f;
	/**
	 * view的宽度
	 */
	private float viewWidth = 0f;
	/**
	 * Subtracted from viewWidth + textLength to get the draw x. With viewWidth 1000 and textLength
	 * 200, step runs from 200 (x = 1000, text just past the right edge) to 1400 (x = -200, text
	 * fully past the left edge).
	 */
	private float step = 0f;
	private float textY = 0f;

	/**
	 * Both sums are cached by init so onDraw only subtracts and compares. They go stale if the
	 * text, size or width changes without calling init again.
	 */
	private float temp_view_plus_text_length = 0.0f;
	private float temp_view_plus_two_text_length = 0.0f;
	public boolean isScrolling = false;

	private Paint textPaint = null;

	private String text = "";
	private float textSize = 20f;

	// 控制文字滚动快慢
	private float scrollV = 0.5f;
	/**
	 * The default is fully transparent, so the text stays invisible unless setScrollTextColor runs
	 * before init.
	 */
	private int textColor=0x00;

	public void initAutoScrollNotice(WindowManager windowManager) {
		// Height and font size are first scaled by int4scalX, then converted from dp to pixels.
		int viewH =  (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, MutiDisplayHelper.int4scalX(45), getResources().getDisplayMetrics());
		int textSizeFont = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, MutiDisplayHelper.int4scalX(32), getResources().getDisplayMetrics());
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		/*
		 * 1).FLAG_NOT_FOCUSABLE
		 * 该窗口不需要获取焦点，也不需要接收各种输入事件，此标记会同时启用 FLAG_NOT_TOUCH_MODAL，
		 * 最终事件会直接传递下层具有焦点的Window
		 * 2).FLAG_NOT_TOUCHABLE事件可以传递到本窗口下的其他窗口。
		 */
		lp.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
		// 半透明的像素格式
		lp.format = PixelFormat.TRANSLUCENT;

		// 将 WindowManager 的 gravity 属性设置左上角
		lp.gravity = Gravity.LEFT | Gravity.TOP;
		// 左上角为坐标原点，设置控件会显示的位置,左上角得x,y坐标
		lp.x = 0;
		// The default LayoutParams constructor makes the width MATCH_PARENT, so only the height is
		// set below.
		lp.y = 0;
		// 控件的高度
		lp.height = viewH;
		
		this.setBackgroundColor(0x70000000);// 背景颜色 带透明度
		this.setScrollTextColor(Color.parseColor("#ffffff"));// 跑马灯字体颜色
		// This calls the overriding setTextSize, which only stores the field; the paint gets the
		// size when init runs.
		this.setTextSize(textSizeFont);// 跑马灯字体大小
		this.setScrollV(2);// 跑马灯滚动快慢
		// The window is added hidden; a caller has to make it visible.
		this.setVisibility(View.INVISIBLE);
		
		
		windowManager.addView(this, lp);
	}

	public void setScrollTextColor(int color) {
		this.textColor=color;
	}

	public void setViewWidth(float w){
		this.viewWidth = w;
	}
	
	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public float getTextSize() {
		return textSize;
	}

	public void setTextSize(float textSize) {
		this.textSize = textSize;
	}

	public void setScrollV(float f) {
		this.scrollV = f;
	}

	public AutoScrollTextView(Context context) {
		super(context);
		initView();
	}

	private void initView() {
		this.setOnClickListener(this);
	}

	/**
	 * Call after text, size and color are set. Each is read once here, so later changes need
	 * another init call.
	 */
	public void init(WindowManager windowManager) {
		// getPaint returns the TextView's own paint, so these settings change the paint TextView
		// uses.
		textPaint = getPaint();
		textPaint.setTextSize(textSize);// 设置字体大小
		textPaint.setColor(textColor);// 设置字体颜色
		this.text = getText().toString();// text为TextView跑马灯内容
		textLength = textPaint.measureText(text);
		// getWidth is 0 before layout, so the display width is the fallback. If windowManager is
		// null too, viewWidth stays 0.
		this.viewWidth = getWidth();
		if (viewWidth == 0) {
			if (windowManager != null) {
				Display display = windowManager.getDefaultDisplay(); // 为获取屏幕宽、高
				viewWidth = display.getWidth();
			}
		}
		step = textLength;
		temp_view_plus_text_length = viewWidth + textLength;
		temp_view_plus_two_text_length = viewWidth + textLength * 2;
		// The baseline sits one text size below the top padding.
		textY = getTextSize() + getPaddingTop(); // 获取文字的Y坐标值
	}

	@Override
	public Parcelable onSaveInstanceState() {
		// Force our ancestor class to save its state
		Parcelable superState = super.onSaveInstanceState();
		SavedState ss = new SavedState(superState);

		ss.step = step;
		ss.isStarting = isScrolling;
		
		return ss;
	}
	
	@Override
	public void onRestoreInstanceState(Parcelable state) {
		if(!(state instanceof SavedState)) {
			super.onRestoreInstanceState(state);
			return;
		}
		
		SavedState ss = (SavedState)state;
		super.onRestoreInstanceState(ss.getSuperState());

		this.step = ss.step;
		this.isScrolling = ss.isStarting;
	}

	public void startScroll() {
		this.isScrolling = true;
		invalidate();
	}

	public void stopScroll() {
		this.isScrolling = false;
		invalidate();
	}

	@Override
	public void onDraw(Canvas canvas) {
	    // super.onDraw is not called, so only this custom text is drawn over the background.
	    canvas.drawText(text, temp_view_plus_text_length-step, textY, textPaint);  
        
    if(isScrolling) { 
        //绘制结束后，步长增加scrollV  
        step += scrollV;  
        //如果文本结束位置已经超过右边距，重新回到文字收尾开始的边界值  
        if(step > temp_view_plus_two_text_length) {  
            step = textLength;  
        }  
        //重绘View  
        invalidate();  
    }  
	}

	@Override
	public void onClick(View v) {
		if (isScrolling) {
			stopScroll();
		} else {
			startScroll();
		}
	}


	public static class SavedState extends BaseSavedState {
		public boolean isStarting = false;
		public float step = 0.0f;
		
		SavedState(Parcelable superState) {
			super(superState);
		}
		
		private SavedState(Parcel in) {
			super(in);
			// Fields are read in the same order writeToParcel writes them: the one-element boolean
			// array, then the float.
			boolean[] b = in.createBooleanArray();
			if(b != null && b.length > 0)
				isStarting = b[0];
			step = in.readFloat();
		}
		
		@Override
		public void writeToParcel(Parcel out, int flags) {
			super.writeToParcel(out, flags);
			out.writeBooleanArray(new boolean[]{isStarting});
			out.writeFloat(step);
		}
		
//	     Standard creator object using an instance of this class
	    public static final Parcelable.Creator<SavedState> CREATOR
	            = new Parcelable.Creator<SavedState>() {

	        public SavedState createFromParcel(Parcel in) {
	            return new SavedState(in);
	        }

	        public SavedState[] newArray(int size) {
	            return new SavedState[size];
	        }
	    };
	}
}
