/*
 * Lays its children side by side and moves between them by scrolling its own content. A drag
 * scrolls directly, and on release settle picks a page; scrollToPage then animates there through
 * the Scroller, which computeScroll steps each frame. Auto-play shares currentPage, autoPlaying,
 * messageToken and handler with AutoScrollHandler. A touch down stops auto-play and a release or
 * cancel restarts it. scrollToPage notifies pageChangeListener without a null check, so
 * setOnPageChangeListener must be called first.
 */
package com.talrario.gamesdk.tv.marketing.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

public final class PagerView extends ViewGroup {

	private float lastX;
	private float downX;
	int currentPage = 0;
	private boolean scrolling = false;
	private OnSwipeEndListener swipeEndListener;
	private OnPageChangeListener pageChangeListener;
	private Scroller scroller;
	boolean autoPlaying = false;
	int autoPlayInterval = 5000; // ms
	/**
	 * The handler acts only on messages whose what equals this value, so incrementing it
	 * invalidates ticks already queued.
	 */
	int messageToken = 0;
	Handler handler = new AutoScrollHandler(this, Looper.getMainLooper());

	public PagerView(Context context) {
		super(context);
		scroller = new Scroller(context, new DecelerateInterpolator(4f));
	}

	public void setOnSwipeEndListener(OnSwipeEndListener swipeEndListener) {
		this.swipeEndListener = swipeEndListener;
	}

	@Override
	protected void finalize() throws Throwable {
		super.finalize();
	}

	@Override
	protected void onLayout(boolean hasChanged, int l, int t, int r, int b) {
		// Visible children are placed left to right and gone ones take no space. scrollToPage
		// assumes page i starts at getWidth()*i, which holds when every child is as wide as the
		// pager.
		int x = 0;
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			if (child.getVisibility() != View.GONE) {
				int width = child.getMeasuredWidth();
				child.layout(x, 0, x + width, child.getMeasuredHeight());
				x += width;
			}
		}
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		// 计算子View的大小
		int childHeight = 0;
		for (int i = 0, count = getChildCount(); i < count; i++) {
			// Each child gets the pager's own specs, so with an exact width every child matches
			// the pager's width.
			getChildAt(i).measure(widthSpec, heightSpec);
			childHeight = Math.max(childHeight, getChildAt(i).getMeasuredHeight());
		}
		// The height is that of the tallest child, capped by the spec size unless the mode is
		// unspecified; for example, children 200 and 300 high under AT_MOST 250 give 250.
		int realHeight = MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED ? childHeight
				: Math.min(childHeight, MeasureSpec.getSize(heightSpec));
		setMeasuredDimension(MeasureSpec.getSize(widthSpec), realHeight);
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		int childCount = getChildCount();
		if (childCount == 0) {
			return false;
		}

		int action = e.getAction();
		float x = e.getX();
		switch (action) {
			case MotionEvent.ACTION_DOWN:
				// Stops auto-play the same way stopAutoPlay does.
				autoPlaying = false;
				messageToken++;

				lastX = downX = x;
				if (!scroller.isFinished()) {
					scroller.abortAnimation();
				}
				scrolling = false;
				break;
			case MotionEvent.ACTION_MOVE:
				int dx = (int) (lastX - x);
				// Moves of 4 px or less are ignored until scrolling starts, so a tap leaves the
				// content still.
				boolean significalMove = Math.abs(dx) > 4;
				// 执行偏移
				if (!scrolling && !significalMove) {
					break;
				}

				lastX = x;
				// A drag past the first or last page moves the content by only a quarter of the
				// finger's distance.
				if (currentPage == 0 && dx < 0 || getChildCount() - 1 == currentPage && dx > 0) {
					scrollBy(dx / 4, 0);
				} else {
					scrollBy(dx, 0);
				}
				scrolling = true;

				// 处理好 current item
				int width = getWidth();
				int scrollX = getScrollX();
				// Rounds to the nearest page: width 1000 and scrollX 1600 give (1600+500)/1000 =
				// 2.
				currentPage = (scrollX + width / 2) / width;
				break;
			case MotionEvent.ACTION_UP:
				settle((int) (downX - x));
				if (!autoPlaying) {
					startAutoPlay();
				}
				// A release with no drag counts as a tap and reports onSwipeEnd.
				if (!scrolling && this.swipeEndListener != null) {
					width = getWidth();
					scrollX = getScrollX();
					int currentPage = (int) ((scrollX + x) / width);
					getChildAt(currentPage);
					this.swipeEndListener.onSwipeEnd();
				}
				break;
			case MotionEvent.ACTION_CANCEL:
				settle((int) (lastX - x));
				if (!autoPlaying) {
					startAutoPlay();
				}
				break;
		}
		return true;
	}

	private void settle(int lastDX) {
		int scrollX = getScrollX();
		// A drag longer than a fifth of the width moves one page in its direction unless the
		// scroll is already past currentPage; shorter drags snap back. For example, width 1000,
		// lastDX 300, currentPage 1 and scrollX 1200 give page 2.
		if (getWidth() / 5 < Math.abs(lastDX)) {
			if (lastDX > 0) {
				scrollToPage(getWidth() * currentPage > scrollX ? currentPage : currentPage + 1);
			} else if (lastDX < 0) {
				scrollToPage(getWidth() * currentPage < scrollX ? currentPage : currentPage - 1);
			}
		} else {
			scrollToPage(currentPage);
		}
	}

	public int getCurrentPage() {
		return currentPage;
	}

	public void scrollToPage(int reqPageIndex) {
		// Clamps to 0..count-1; with no children the index becomes 0.
		reqPageIndex = reqPageIndex >= getChildCount() ? getChildCount() - 1 : reqPageIndex;
		reqPageIndex = reqPageIndex < 0 ? 0 : reqPageIndex;
		int dx = getWidth() * reqPageIndex - getScrollX();
		scroller.startScroll(getScrollX(), 0, dx, 0, 1500);
		invalidate();
		// The listener is notified before currentPage changes, so getCurrentPage called inside it
		// still returns the old page.
		pageChangeListener.onPageChanged(reqPageIndex);
		currentPage = reqPageIndex;
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			// Each frame applies the scroller's offset and asks for another frame until the
			// animation ends.
			scrollTo(scroller.getCurrX(), 0);
			postInvalidate();
		}
	}

	public interface OnPageChangeListener {
		void onPageChanged(int currentPage);
	}

	public static interface OnSwipeEndListener {
		void onSwipeEnd();
	}

	public void setOnPageChangeListener(OnPageChangeListener pageChangeListener) {
		this.pageChangeListener = pageChangeListener;
	}

	public void stopAutoPlay() {
		this.autoPlaying = false;
		// pending messages carrying the old token are ignored
		this.messageToken++;
	}

	public void startAutoPlay() {
		this.autoPlaying = true;
		// Posts the first tick with the current token; AutoScrollHandler re-posts each later tick.
		handler.sendEmptyMessageDelayed(messageToken, autoPlayInterval);
	}

	public boolean isAutoPlaying() {
		return autoPlaying;
	}
}
