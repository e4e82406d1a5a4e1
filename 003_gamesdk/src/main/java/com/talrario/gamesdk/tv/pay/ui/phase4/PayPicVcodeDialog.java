/*
 * Shows a payment verification dialog: a 3x3 grid of numbered cells over a picture code, from
 * which the user picks cells and then confirms. The constructor builds the view, loads the current
 * picture from the QrImageDownloader singleton and attaches listener objects that receive the
 * dialog itself. Those listeners reach its fields through the static helpers below. The helpers
 * move an animated cursor between cells, toggle selections, start network calls on background
 * threads, run a 60 second countdown and open the failure dialog. getInputCode turns the selection
 * into the submitted code, and dismiss cancels the timer and clears the pending charge callback.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.gamesdk.R;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.common.GridItemFrame;
import com.talrario.gamesdk.common.StringUtil;
import com.talrario.gamesdk.tv.center.InstallListener;
import com.talrario.gamesdk.tv.center.TvInstallCenter;
import com.talrario.gamesdk.tv.pay.PayCommonHandler;
import com.talrario.gamesdk.tv.pay.PayRequestManager;
import com.talrario.gamesdk.tv.pay.callback.ConfirmCancelCallback;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;
import com.talrario.gamesdk.tv.pay.ui.BaseDialog;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import com.talrario.gamesdk.common.ViewAnimations;
import com.talrario.gamesdk.tv.utils.QrImageDownloader;

/**
 * 校验码输入框
 * 
 */
public class PayPicVcodeDialog extends BaseDialog
{
    /**
     * CountdownTimer
     */
    Timer countdownTimer;

    /**
     * context
     */
    Context context;

    /**
     * countdownSeconds
     */
    int countdownSeconds;

    /**
     * cursorImage
     */
    ImageView cursorImage;

    /**
     * PicGridAdapter
     */
    PicGridAdapter gridAdapter;

    /**
     * imageHeight
     */
    int imageHeight;

    /**
     * imageWidth
     */
    int imageWidth;

    /**
     * spacing of the grid items
     */
    int gridSpacing;

    /**
     * labels of the grid items
     */
    private String[] gridLabels;

    /**
     * movement animation of the cursor
     */
    TranslateAnimation moveAnimation;

    /**
     * focusIndex
     */
    int focusIndex;

    /**
     * previousIndex
     */
    int previousIndex;

    /**
     * payCallback
     */
    ConfirmCancelCallback payCallback;

    /**
     * GridView
     */
    GridView photoGrid;

    /**
     * tipText
     */
    private TextView tipText;

    /**
     * Button
     */
    Button confirmButton;

    /**
     * Button
     */
    Button changePhotoButton;

    /**
     * Button
     */
    private Button cancelButton;

    /**
     * payCode
     */
    String payCode = "";

    /**
     * vcodeToken
     */
    String vcodeToken;

    /**
     * orderId
     */
    String orderId;

    /**
     * vcodeBitmap
     */
    private Bitmap vcodeBitmap;

    /**
     * selectedCodes
     */
    List<String> selectedCodes = new ArrayList<String>();

    /**
     * vcodeManager
     */
    QrImageDownloader vcodeManager;

    /**
     * ImageView of vcodeImage
     */
    ImageView vcodeImage;

    /**
     * error description
     */
    TextView errorText;

    /**
     * InstallListener
     */
    private InstallListener centerManager;

    /**
     * verifyPending
     */
    boolean verifyPending;

    /**
     * listener of the dialog's focus change
     */
    private View.OnFocusChangeListener focusListener;

    /**
     * handler of this dialog
     */
    Handler handler;

    /**
     * pay picVcode dialog
     * 
     * @param ctx
     *            Context
     * @param orderId
     *            String
     * @param account
     *            String
     * @param extendedParam
     *            boolean
     */
    public PayPicVcodeDialog(final Context ctx, final String orderId, final String account,
            final boolean extendedParam)
    {
        super(ctx, R.style.PayBaseDialog, R.layout.p8_dialog_pay_vcode, 4);
        // Cells are indexed 0 to 8 row by row, so 4 is the centre cell; both indexes start there
        // to match the initial grid selection made below.
        previousIndex = 4;
        focusIndex = 4;
        selectedCodes = new ArrayList<String>();
        // Nine labels fill the 3x3 grid; the adapter records cell pos as code pos+1, so position 0
        // is code "1".
        gridLabels = new String[] { "1", "2", "3", "4", "5", "6", "7", "8", "9" };
        focusListener = new PayPicVcodeFocusListener(this);
        // Bound to the main looper, so messages sent to it from the background threads started
        // here are handled on the UI thread.
        handler = new PayPicVcodeHandler(this, Looper.getMainLooper());
        context = ctx;
        this.orderId = orderId;
        this.payCode = account;
        this.verifyPending = extendedParam;

        // add dim
        WindowManager.LayoutParams ah = getWindow().getAttributes();
        // Dims whatever lies behind the dialog to 70 percent; the attributes are read, changed and
        // written back.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ah.dimAmount = 0.7f;
        getWindow().setAttributes(ah);

        // All resource and view lookups that follow run between hookContext and restoreContext;
        // the restoreContext call at the end of the constructor must stay paired with this one.
        PluginResourceHelper.hookContext(context);

        cursorImage = (ImageView) getContentView().findViewById(R.id.pay_iamge_selete);
        vcodeImage = (ImageView) getContentView().findViewById(R.id.p8_pay_bitmap);

        tipText = (TextView) getContentView().findViewById(R.id.p8_input_number);
        final String message = context.getResources().getString(R.string.p8_pay_dialog_tip);
        // The prompt embeds the account passed as the third argument, masked by
        // StringUtil.maskPhone before display.
        tipText.setText(String.format(message, String.valueOf(StringUtil.maskPhone(this.payCode))));

        confirmButton = (Button) getContentView().findViewById(R.id.photo_config);
        // Starts disabled; PicGridAdapter.refreshButtonState enables it once at least one cell is
        // selected.
        confirmButton.setEnabled(false);
        errorText = (TextView) getContentView().findViewById(R.id.p8_get_pic_error);

        changePhotoButton = (Button) getContentView().findViewById(R.id.p8_change_photo);
        final String change = context.getResources().getString(R.string.p8_change_photo);
        // The initial label shows 60, the same number of seconds startCountdown counts from.
        changePhotoButton.setText(String.format(change, String.valueOf(60)));

        // Must run after vcodeImage is looked up, since refreshVcode writes the bitmap straight
        // into it.
        refreshVcode();

        cancelButton = (Button) getContentView().findViewById(R.id.p8_btn_cancle_photo);
        cancelButton.setOnFocusChangeListener(focusListener);

        Context gridContext = context;
        gridAdapter = new PicGridAdapter(gridLabels);
        photoGrid = (GridView) getContentView().findViewById(R.id.photo_grid);
        photoGrid.setAdapter(gridAdapter);
        // The grid takes focus with the centre cell selected, matching focusIndex 4, so the cursor
        // starts in the middle.
        photoGrid.requestFocus();
        photoGrid.setSelection(4);
        photoGrid.setOnFocusChangeListener(focusListener);

        confirmButton.setOnFocusChangeListener(focusListener);
        changePhotoButton.setOnFocusChangeListener(focusListener);
        // Pressing right on the change-photo button moves focus onto the grid.
        changePhotoButton.setNextFocusRightId(R.id.photo_grid);
        // gridSpacing is subtracted from the image size in setPositionMove before dividing it into
        // three cell steps.
        gridSpacing = gridContext.getResources().getDimensionPixelSize(R.dimen.p8_pay_gridview_spacing);

        photoGrid.setOnTouchListener(new PicVcodeTouchListener(this));
        photoGrid.setOnItemSelectedListener(new PicVcodeItemSelectedListener(this));
        photoGrid.setOnItemClickListener(new PicVcodeItemClickListener(this));
        changePhotoButton.setOnClickListener(new PicVcodeRefreshClickListener(this));
        confirmButton.setOnClickListener(new PicVcodeSendClickListener(this));
        cancelButton.setOnClickListener(new DismissClickListener(this));

        PluginResourceHelper.restoreContext(context);
    }

    /**
     * refreshVcode
     */
    final void refreshVcode()
    {
        // Takes the session id and bitmap the singleton currently holds without requesting new
        // ones, so vcodeToken always pairs with the picture being shown.
        vcodeManager = QrImageDownloader.getInstance();
        vcodeToken = vcodeManager.getSessionId();
        vcodeBitmap = vcodeManager.getBitmap();
        vcodeImage.setImageBitmap(vcodeBitmap);
    }

    /**
     * move the cursor from one cell of the 3x3 grid to another
     * 
     * @param dialog
     *            PayPicVcodeDialog
     * @param from
     *            index of the previous cell
     * @param to
     *            index of the current cell
     */
    static void setPositionMove(PayPicVcodeDialog dialog, int from, int to)
    {
        GameLog.logDebug(dialog, "setPositionMove setPositionMove=" + dialog.focusIndex + "currentIndex=" + to, true);
        // Sizes and position are read on every move rather than once in the constructor, when the
        // image may not yet be laid out.
        dialog.imageWidth = dialog.vcodeImage.getWidth();
        dialog.imageHeight = dialog.vcodeImage.getHeight();
        int left = dialog.vcodeImage.getLeft();
        int top = dialog.vcodeImage.getTop();
        // Example: a 300 px wide image with 30 px spacing gives stepX = (300 - 30) / 3 = 90.
        int stepX = (dialog.imageWidth - dialog.gridSpacing) / 3;
        int stepY = (dialog.imageHeight - dialog.gridSpacing) / 3;
        // cells are counted row by row, the middle cell lies at (left, top)
        if (from != to && from >= 0 && from <= 8 && to >= 0 && to <= 8)
        {
            // Column offset is (index % 3 - 1) steps and row offset is (index / 3 - 1); moving 0
            // to 8 with step 90 animates from (left-90, top-90) to (left+90, top+90).
            int fromX = left + (from % 3 - 1) * stepX;
            int toX = left + (to % 3 - 1) * stepX;
            int fromY = top + (from / 3 - 1) * stepY;
            int toY = top + (to / 3 - 1) * stepY;
            dialog.moveAnimation = new TranslateAnimation(fromX, toX, fromY, toY);
            dialog.playMoveAnimation();
        }
    }

    /**
     * a view of the dialog got the focus
     * 
     * @param dialog
     *            PayPicVcodeDialog
     * @param view
     *            focused view
     */
    static void handleFocusGained(PayPicVcodeDialog dialog, View view)
    {
        if (view.getId() == R.id.photo_grid)
        {
            // Posted rather than run directly, so FocusSelectionRunnable executes after the
            // current focus change finishes; new Handler() binds to the calling thread's looper.
            new Handler().post(new FocusSelectionRunnable(dialog));
            dialog.cursorImage.setVisibility(View.VISIBLE);
        }
        else
        {
            if (dialog.moveAnimation != null)
            {
                // Clearing the animation also drops its fill-after offset before the cursor is
                // hidden.
                dialog.cursorImage.clearAnimation();
            }
            dialog.cursorImage.setVisibility(View.GONE);
            // Buttons grow when focused; handleFocusLost shrinks them again with scaleDown.
            ViewAnimations.scaleUp(view);
        }
    }

    /**
     * submit in a background thread
     * 
     * @param dialog
     *            PayPicVcodeDialog
     * @param value
     *            String
     */
    static void submitVcodeInBackground(PayPicVcodeDialog dialog, String value)
    {
        // Each call starts a new thread running PicVcodeSubmitRunnable with the dialog and the
        // given value.
        new Thread(new PicVcodeSubmitRunnable(dialog, value)).start();
    }

    /**
     * report a pay event in a background thread
     * 
     * @param dialog
     *            PayPicVcodeDialog
     * @param eventId
     *            String
     */
    static void reportEvent(PayPicVcodeDialog dialog, String eventId)
    {
        new Thread(new ReportEventRunnable(dialog, eventId)).start();
    }

    /**
     * enable or disable the change photo button
     * 
     * @param dialog
     *            PayPicVcodeDialog
     * @param enabled
     *            boolean
     */
    static void setChangePhotoEnabled(PayPicVcodeDialog dialog, boolean enabled)
    {
        dialog.changePhotoButton.setEnabled(enabled);
    }

    /**
     * get string code of the selected codes
     * 
     * @return the sorted selected codes joined by "|", or "" if none is selected
     */
    final String getInputCode()
    {
        String code;
        if (!selectedCodes.isEmpty())
        {
            // Sorting happens in place, so selectedCodes stays sorted afterwards; codes are the
            // single digits "1" to "9", so string order equals numeric order.
            Collections.sort(selectedCodes);

            StringBuffer sb = new StringBuffer();
            for (String s : selectedCodes)
            {
                sb.append(s).append("|");
            }
            GameLog.logDebug(this, "input code string: " + sb.toString(), BillingSDK.DEBUG);
            // Drops the trailing separator; picking "7" and then "2" gives the buffer "2|7|" and
            // returns "2|7".
            code = sb.substring(0, sb.length() - 1);
        }
        else
        {
            code = "";
        }
        return code;
    }

    /**
     * a view of the dialog lost the focus
     * 
     * @param dialog
     *            PayPicVcodeDialog
     * @param view
     *            view that lost the focus
     */
    static void handleFocusLost(PayPicVcodeDialog dialog, View view)
    {
        if (view.getId() == R.id.photo_grid)
        {
            // Resets to the centre cell so the next cursor move starts from the middle again.
            dialog.previousIndex = 4;
            dialog.focusIndex = 4;
            for (int i = 0; i < dialog.photoGrid.getCount(); i++)
            {
                dialog.photoGrid.clearChildFocus(dialog.photoGrid.getChildAt(i));
            }
            // The cursor is hidden only when an animation is still attached to it.
            if (dialog.cursorImage.getAnimation() != null)
            {
                dialog.cursorImage.clearAnimation();
                dialog.cursorImage.setVisibility(View.GONE);
            }
            return;
        }
        ViewAnimations.scaleDown(view);
        // After losing focus a button stops taking focus in touch mode.
        view.setFocusableInTouchMode(false);
    }

    /**
     * pay with the selected picture codes: they go out with the picture code session (value), and
     * PayStatusListener hands the charge session it gets back to confirmPayment
     * 
     * @param dialog
     *            PayPicVcodeDialog
     * @param value
     *            String
     */
    static void payWithPicVcode(PayPicVcodeDialog dialog, String value)
    {
        // Sends the sorted input code, the account and the given picture-code session; the result
        // goes to a new PayStatusListener for this dialog.
        PayCommonHandler.getInstance().getThridPartySession(6, dialog.getInputCode(), dialog.payCode, value,
                new PayStatusListener(dialog));
    }

    /**
     * show the pay failed dialog
     * 
     * @param dialog
     *            PayPicVcodeDialog
     * @param code
     *            int
     */
    static void showPayFailedDialog(PayPicVcodeDialog dialog, int code)
    {
        // Creating the failure dialog loads resources, so it runs between hookContext and
        // restoreContext; it receives the payCallback set through setPayCallback, which is null if
        // none was set.
        PluginResourceHelper.hookContext(dialog.context);
        new PayFailedDialog(dialog.context, dialog.orderId, dialog.payCallback).showFailReason(code);
        PluginResourceHelper.restoreContext(dialog.context);
    }

    /**
     * confirm the payment
     * 
     * @param dialog
     *            PayPicVcodeDialog
     * @param value
     *            String
     */
    static void confirmPayment(PayPicVcodeDialog dialog, String value)
    {
        // Of the values read here only payId is used by the charge call below.
        String payId = PayBillingManager.getmPayCommonConstant().getPayId();
        PayBillingManager.getmPayCommonConstant().getImsi();
        PayBillingManager.getmPayCommonConstant().getDeviceId();
        PayCommonHandler payHandler = PayCommonHandler.getInstance();
        dialog.getInputCode();
        // Charges using payId and the given session value; the outcome is handled by
        // PayPicVcodeResultListener.
        payHandler.securityCharge(6, payId, value, new PayPicVcodeResultListener(dialog));
    }

    /**
     * clearCountdownTimer
     * 
     * @param dialog
     *            PayPicVcodeDialog
     */
    static void clearCountdownTimer(PayPicVcodeDialog dialog)
    {
        // Only drops the reference without cancelling the Timer, so after this neither dismiss nor
        // startCountdown can cancel that timer.
        dialog.countdownTimer = null;
    }

    /**
     * Requires moveAnimation to be set first, as setPositionMove does; fill-after keeps the cursor
     * on the target cell once the 200 ms move ends.
     */
    final void playMoveAnimation()
    {
        AnimationSet as = new AnimationSet(true);
        moveAnimation.setStartOffset(0L);
        moveAnimation.setDuration(200L);
        as.setFillAfter(true);
        as.addAnimation(moveAnimation);
        cursorImage.startAnimation(as);
    }

    /**
     * request a picture code for the account
     * 
     * @param dialog
     *            PayPicVcodeDialog
     */
    static void requestPicVcode(PayPicVcodeDialog dialog)
    {
        // Requests a picture code for the account stored in payCode; the reply goes to a new
        // VcodeRequestListener.
        PayRequestManager.getInstance().requestPayQrCode(dialog.payCode, new VcodeRequestListener(dialog));
    }

    /**
     * reload the picture code
     * 
     * @param dialog
     *            PayPicVcodeDialog
     */
    static void reloadPicVcode(PayPicVcodeDialog dialog)
    {
        // Issues exactly the same request as requestPicVcode.
        PayRequestManager.getInstance().requestPayQrCode(dialog.payCode, new VcodeRequestListener(dialog));
    }

    /**
     * start the countdown of 60 seconds, ticking every second
     * 
     * @param dialog
     *            PayPicVcodeDialog
     */
    static void startCountdown(PayPicVcodeDialog dialog)
    {
        dialog.countdownSeconds = 60;
        // Cancels any running timer first so two countdowns never tick at once.
        if (dialog.countdownTimer != null)
        {
            dialog.countdownTimer.cancel();
        }
        dialog.countdownTimer = new Timer();
        VcodeCountdownTask task = new VcodeCountdownTask(dialog);
        // The first tick runs at once, then one per second on the Timer's own thread rather than
        // the UI thread.
        dialog.countdownTimer.scheduleAtFixedRate(task, 0L, 1000L);
    }

    /**
     * setPayCallback
     * 
     * @param pac
     *            ConfirmCancelCallback
     */
    public final void setPayCallback(ConfirmCancelCallback pac)
    {
        this.payCallback = pac;
    }

    // dismiss dialog
    @Override
    public void dismiss()
    {
        // Clears the charge callback before closing, so the dialog is no longer registered for
        // charge results once it is gone.
        PayCommonHandler.getInstance().clearChargeCallback();
        if (centerManager != null)
        {
            TvInstallCenter.unregisterInstallReceiver(context);
            TvInstallCenter.release(context);
        }
        if (countdownTimer != null)
        {
            // Cancel stops future ticks and purge removes the cancelled tasks from the timer's
            // queue.
            countdownTimer.cancel();
            countdownTimer.purge();
        }
        super.dismiss();
    }

    @Override
    public void onBackPressed()
    {
        // Routes back presses through dismiss so its timer and callback cleanup always runs.
        dismiss();
    }

    /**
     * adapter of the picture code grid
     */
    public final class PicGridAdapter extends BaseAdapter
    {
        /**
         * Labels are shared with the dialog's gridLabels array; each label's position is its cell
         * index.
         */
        private String[] labels;

        /**
         * One flag per label, kept in step with the dialog's selectedCodes list.
         */
        private boolean[] selected;

        /**
         * cons.
         * 
         * @param ls
         *            String[]
         */
        public PicGridAdapter(String[] ls)
        {
            this.labels = ls;
            selected = new boolean[labels.length];
            for (int i = 0; i < labels.length; i++)
            {
                selected[i] = false;
            }
        }

        private void refreshButtonState()
        {
            // Enables confirm exactly when at least one code is selected, then redraws the grid so
            // the selection icons match.
            confirmButton.setEnabled(!selectedCodes.isEmpty());
            notifyDataSetChanged();
        }

        /**
         * clearSelection
         */
        public final void clearSelection()
        {
            for (int i = 0; i < selected.length; i++)
            {
                selected[i] = false;
            }
            // Also empties the dialog's list, which keeps the flags and codes in step.
            selectedCodes.clear();
            refreshButtonState();
        }

        /**
         * toggleSelection
         * 
         * @param pos
         *            position of item
         */
        public final void toggleSelection(int pos)
        {
            // At most two cells can be selected, and deselecting is always allowed: with codes "3"
            // and "5" selected, toggling position 6 shows the error, while toggling position 2
            // removes "3".
            if (selectedCodes.size() < 2 || selected[pos])
            {
                selected[pos] = !selected[pos];
                if (selected[pos])
                {
                    selectedCodes.add(String.valueOf(pos + 1));
                }
                else
                {
                    // Removes by string equality, so the code built here matches the one added
                    // when the cell was selected.
                    selectedCodes.remove(String.valueOf(pos + 1));
                }

                refreshButtonState();
            }
            else
            {
                PluginResourceHelper.hookContext(context);
                // The over-limit message is shown, but the selection is left unchanged.
                errorText.setText(context.getResources().getString(R.string.p8_picVcode_outcount));
                errorText.setVisibility(View.VISIBLE);
                PluginResourceHelper.restoreContext(context);
            }
        }

        @Override
        public final int getCount()
        {
            return labels.length;
        }

        @Override
        public final Object getItem(int position)
        {
            return labels[position];
        }

        @Override
        public final long getItemId(int pos)
        {
            // Every item reports id 0.
            return 0;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent)
        {
            GridItemHolder viewHolder;

            // New cells are inflated inside a GridItemFrame, and the holder is tagged on that
            // frame so recycled views can reuse it.
            if (convertView == null)
            {
                PluginResourceHelper.hookContext(context);
                View view = LayoutInflater.from(context).inflate(R.layout.p8_pic_grid_items, null);
                GridItemFrame frameLayout = new GridItemFrame(context);
                convertView = frameLayout;
                frameLayout.addView(view);
                viewHolder = new GridItemHolder();
                viewHolder.titleText = (TextView) view.findViewById(R.id.tex);
                viewHolder.selectIcon = (ImageView) view.findViewById(R.id.select);
                convertView.setTag(viewHolder);
                PluginResourceHelper.restoreContext(context);
            }
            else
            {
                viewHolder = (GridItemHolder) convertView.getTag();
            }
            // Only the selection icon is updated on each bind, taken from selected[position], so
            // recycled views never keep a stale icon.
            if (selected[position])
            {
                viewHolder.selectIcon.setVisibility(View.VISIBLE);
            }
            else
            {
                viewHolder.selectIcon.setVisibility(View.GONE);
            }
            return convertView;
        }

        /**
         * Caches the child views of one cell so getView does not look them up again on reuse.
         */
        final class GridItemHolder
        {
            /**
             * ImageView
             */
            private ImageView selectIcon;

            /**
             * TextView
             */
            private TextView titleText;
        }
    }
}
