/*
 * Shows a progress dialog for a download that back-key and outside touches cannot close, using a
 * custom layout sized from the screen and a cancel button wired to a caller-supplied listener. The
 * constructor only stores settings and the views are looked up in onCreate, so setMax and
 * setProgress do nothing until the dialog has been created. Phones get a phone-specific layout.
 * Other devices inflate the standard layout into a FrameLayout, where the notice text and detail
 * row can be hidden.
 */
package com.talrario.gamesdk.tv.center;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.game.PhoneChecker;

/**
 * <p>
 * ClassName:DownloadProgressDialog
 * </p>
 * <p>
 * Function: 下载进度条对话框
 * </p>
 */
public class DownloadProgressDialog extends ProgressDialog {
    
    /**
     * <p>
     * ClassName:CancelListener
     * </p>
     * <p>
     * Function: 取消下载
     * </p>
     */
    public interface CancelListener {
        /**
         * Called through CancelClickListener when the cancel button is clicked, and the dialog
         * does not dismiss itself in that path.
         */
        public void onDownloadCancel();
    }
    
    // 大小进度提示
    private ProgressBar progressBar;
    
    private TextView messageView;
    
    private TextView noticeView;
    
    private String message;
    
    private LinearLayout detailLayout;
    
    private Button cancelButton;
    
    /**
     * Package-visible so CancelClickListener can read it, and it may be null, in which case cancel
     * clicks do nothing.
     */
    CancelListener cancelListener;
    
    /**
     * Read only on the non-phone layout, where false hides the notice and detail views.
     */
    private boolean showDetail;
    
    private Context context;
    
    public DownloadProgressDialog(Context context, CharSequence message, CancelListener cancelListener, int theme,
        boolean showDetail) {
        super(context, theme);
        
        this.context = context;
        // The message must be non-null, because toString is called on it here.
        this.message = message.toString();
        this.cancelListener = cancelListener;
        this.showDetail = showDetail;
        
        // Together with the next call this disables both back-key and outside-touch dismissal.
        setCancelable(false);
        
        setCanceledOnTouchOutside(false);
    }
    
    @SuppressWarnings("deprecation")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        if (PhoneChecker.isPhone(context)) {
            WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
            int width = wm.getDefaultDisplay().getWidth();
            int height = wm.getDefaultDisplay().getHeight();
            LayoutInflater inflater = LayoutInflater.from(context);
            View pgview = inflater.inflate(R.layout.download_progress_dailog_phone, null);
            FrameLayout.LayoutParams lp;
            // On a 1920x1080 landscape phone the content area is 1152x918, which is 0.6 and 0.85
            // of each side.
            if (width > height) {
                lp = new FrameLayout.LayoutParams((int)(width * 0.6), (int)(height * 0.85));
            } else {
                lp = new FrameLayout.LayoutParams((int)(width * 0.85), (int)(height * 0.5));
            }
            
            setContentView(pgview, lp);
        } else {
            WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
            int width = wm.getDefaultDisplay().getWidth();
            int height = wm.getDefaultDisplay().getHeight();
            LayoutInflater inflater = LayoutInflater.from(context);
            FrameLayout mainLayout = new FrameLayout(context);
            // With mainLayout as root the layout is attached to it and mainLayout itself is
            // returned, so pgview is the wrapping FrameLayout.
            View pgview = inflater.inflate(R.layout.download_progress_dailog, mainLayout);
            FrameLayout.LayoutParams lp;
            if (width > height) {
                // On a 1920x1080 screen this gives 825x529, because 1920*0.43=825.6 and
                // 1080*0.49=529.2 and the int casts truncate them.
                lp = new FrameLayout.LayoutParams((int)(width * 0.43), (int)(height * 0.49));
            } else {
                lp = new FrameLayout.LayoutParams((int)(width * 0.94), (int)(height * 0.5));
            }
            
            mainLayout.setLayoutParams(lp);
            setContentView(pgview, lp);
            if (!showDetail) {
                noticeView = (TextView)findViewById(R.id.download_progress_notice);
                noticeView.setVisibility(View.GONE);
                
                detailLayout = (LinearLayout)findViewById(R.id.download_progress_linearlayout);
                // INVISIBLE hides the detail row but keeps its space in the layout, while GONE
                // removes the notice view from it.
                detailLayout.setVisibility(View.INVISIBLE);
            }
            
        }
        
        messageView = (TextView)findViewById(R.id.download_progress_msg);
        // A null or empty message keeps whatever text the layout defines.
        if (message != null && message.length() > 0) {
            messageView.setText(message);
        }
        
        // Both layouts must define the message, progress bar and cancel button ids, because they
        // are looked up after either branch.
        progressBar = (ProgressBar)findViewById(R.id.download_progress_bar);
        
        cancelButton = (Button)findViewById(R.id.btn_download_cancel);
        cancelButton.setOnClickListener(new CancelClickListener(this));
        
    }
    
    @Override
    public void setMax(int max) {
        // The bar is null before onCreate runs, so values set earlier are dropped and not applied
        // later.
        if (progressBar != null) {
            progressBar.setMax(max);
        }
    }
    
    @Override
    public void setProgress(int progress) {
        if (progressBar != null) {
            progressBar.setProgress(progress);
        }
    }
    
}
