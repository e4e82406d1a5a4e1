/*
 * Builds the transaction records view: three month radio buttons over a ViewPager whose pages are
 * one TransactionListView each, for two months ago, last month and this month. Checking a button,
 * selecting a page or focusing a button all lead to MonthCheckListener, which moves the cursor,
 * turns the page and loads that month's list. Key messages from the lists come back through
 * PanelHandler, which moves focus among the buttons or hands a left-edge exit to resultHandler.
 * The panel starts on this month.
 */
package com.talrario.gamesdk.tv.campaigns.ui;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.campaigns.dialog.DateHelper;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易记录加载面板
 */
public class TransactionPanel {

    private static final String TAG = TransactionPanel.class.getSimpleName();

    ViewPager pager;

    private View rootView;

    private LayoutInflater inflater;

    private RelativeLayout transactionParent;

    public RadioGroup monthGroup;

    private Context context;

    private List<View> pageViews;

    private ImageView cursor;

    RadioButton monthOneButton;

    RadioButton monthTwoButton;

    RadioButton monthThreeButton;

    TransactionListView monthOnePanel;

    TransactionListView monthTwoPanel;

    TransactionListView monthThreePanel;

    /**
     * Given to all three lists as their external handler, so their key messages reach
     * PanelHandler.
     */
    private Handler panelHandler = new PanelHandler(this);

    Handler resultHandler;

    /**
     * Previous checked month id, read by moveCursor and updated by MonthCheckListener; it is 0
     * until the constructor records month three.
     */
    int checkedId = 0;

    private View.OnFocusChangeListener focusListener = new FocusCheckListener(this);
    private View.OnKeyListener keyListener = new KeyNavListener(this);

    public TransactionPanel(Context context) {
        this.context = context;
        PluginResourceHelper.hookContext(this.context);

        inflater = LayoutInflater.from(this.context);
        rootView = inflater.inflate(R.layout.user_center_view_transaction, null);

        transactionParent = (RelativeLayout) rootView.findViewById(R.id.transaction_parent_view);

        monthGroup = (RadioGroup) rootView.findViewById(R.id.rg_transaction);
        monthOneButton = (RadioButton) rootView.findViewById(R.id.rb_month_one);
        monthTwoButton = (RadioButton) rootView.findViewById(R.id.rb_month_two);
        monthThreeButton = (RadioButton) rootView.findViewById(R.id.rb_month_three);
        cursor = (ImageView) rootView.findViewById(R.id.cursor_transaction);

        pager = new ViewPager(this.context);
        // The pager is built in code rather than inflated, so it is given an id here from a
        // string's hash.
        pager.setId("ViewPager".hashCode());
        pager.setFocusable(false);
        // Inserted at index 0 so the parent's inflated children are drawn over the pager.
        transactionParent.addView(pager, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        monthOnePanel = new TransactionListView(this.context);
        monthOnePanel.setExternalHandler(panelHandler);
        monthTwoPanel = new TransactionListView(this.context);
        monthTwoPanel.setExternalHandler(panelHandler);
        monthThreePanel = new TransactionListView(this.context);
        monthThreePanel.setExternalHandler(panelHandler);

        // Page order matches button order; PageChangeListener and MonthCheckListener rely on
        // indices 0, 1 and 2.
        pageViews = new ArrayList<View>();
        pageViews.add(monthOnePanel.getRootView());
        pageViews.add(monthTwoPanel.getRootView());
        pageViews.add(monthThreePanel.getRootView());

        pager.setAdapter(new PageAdapter(pageViews));
        // Keeps one page on each side of the current one. With the current page at 0, page 2 is
        // removed by destroyItem and later re-added from the same view.
        pager.setOffscreenPageLimit(1);
        pager.setCurrentItem(2);
        // monthGroup has not been laid out yet, so its width is 0 and the cursor stays at
        // translation 0, which is the month three position.
        moveCursor(R.id.rb_month_three);
        this.checkedId = R.id.rb_month_three;

        // The labels use the same offsets as the loads in MonthCheckListener, followed by the
        // character for month.
        monthOneButton.setText( DateHelper.getMonthNumber(-2) + "月");
        monthTwoButton.setText( DateHelper.getMonthNumber(-1) + "月");
        monthThreeButton.setText( DateHelper.getMonthNumber(0) + "月");

        monthOneButton.setOnFocusChangeListener(focusListener);
        monthTwoButton.setOnFocusChangeListener(focusListener);
        monthThreeButton.setOnFocusChangeListener(focusListener);

        monthOneButton.setNextFocusRightId(R.id.rb_month_two);
        // Left from month one leaves the panel for the dialog's transaction tab; right from month
        // three points at itself, so focus stays put.
        monthOneButton.setNextFocusLeftId(R.id.rb_transaction);
        monthTwoButton.setNextFocusLeftId(R.id.rb_month_one);
        monthTwoButton.setNextFocusRightId(R.id.rb_month_three);

        monthThreeButton.setNextFocusLeftId(R.id.rb_month_two);
        monthThreeButton.setNextFocusRightId(R.id.rb_month_three);

        monthOneButton.setOnKeyListener(keyListener);
        monthTwoButton.setOnKeyListener(keyListener);
        monthThreeButton.setOnKeyListener(keyListener);

        monthGroup.setOnCheckedChangeListener(new MonthCheckListener(this));
        pager.addOnPageChangeListener(new PageChangeListener(this));

        PluginResourceHelper.restoreContext(context);
    }


    /**
     * Serves the three prebuilt views instead of creating pages, so each list keeps its state when
     * its page is removed and added back. The view itself is the page key and is matched by
     * identity.
     */
    public class PageAdapter extends PagerAdapter {

        List<View> views;

        public PageAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(views.get(position));
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(views.get(position));
            return views.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }

    void moveCursor(int checkedId) {

        float start = 0f;
        float end = 0f;
        // The group width is split in three with integer division before widening to float. A
        // width of 600 gives perWidth 200, so translation 0 marks month three, -200 month two and
        // -400 month one.
        float perWidth = monthGroup.getWidth() / 3;
        // Month one and month three always animate from the month two position, whichever button
        // was checked before.
        if (checkedId == R.id.rb_month_one) {
            start = -perWidth;
            end = -perWidth * 2;
        } else if (checkedId == R.id.rb_month_two) {
            // this.checkedId still holds the previous selection here. Comparing resource ids
            // treats a larger id as the button to the right; the constructor records month three.
            if (this.checkedId > checkedId) {
                start = 0f;
                end = -perWidth;
            } else {
                start = -perWidth * 2;
                end = -perWidth;
            }
        } else if (checkedId == R.id.rb_month_three) {
            start = -perWidth;
            end = 0f;
        }

        // An id that matches no branch leaves start and end at 0, so the cursor jumps to the month
        // three position.
        PropertyValuesHolder positionProperty = PropertyValuesHolder.ofFloat("translationX", start, end);
        ObjectAnimator.ofPropertyValuesHolder(cursor, positionProperty).setDuration(100).start();

    }

    /**
     * Reloads only this month's list, whichever month is checked.
     */
    public final void refreshSelection() {
        monthThreePanel.loadTransactions(R.id.rb_month_three, 0);
    }

    public final void setResultHandler(Handler handler) {
        this.resultHandler = handler;
    }

    /**
     * Requires a checked button; with none checked, findViewById gets -1 and finds no view.
     */
    public final void restoreFocus() {
        monthGroup.findViewById(monthGroup.getCheckedRadioButtonId()).requestFocus();
    }

    public final View getRootView() {
        return rootView;
    }
}
