package com.talrario.gamesdk.tv.pay.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.pay.ChargeTokenManager;
import com.talrario.gamesdk.tv.pay.PayCommonHandler;
import com.talrario.gamesdk.tv.pay.callback.FailureCallback;
import com.talrario.gamesdk.tv.pay.callback.FinishCallback;
import com.talrario.gamesdk.tv.pay.callback.PayResultCallback;
import com.talrario.gamesdk.tv.pay.callback.PrepareCallback;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;
import com.talrario.gamesdk.tv.utils.QrCodeUtils;

/**
 * Scan-to-pay view, the pay sibling of PayLoginPanel: a QR code of "payno=" + the charge token,
 * whose status is polled every 2 s while started. A token that cannot be had or queried goes to
 * the scan (login) callback as onFailure; status 2 (scanned on the phone) asks for the pay result,
 * which goes to the pay callback.
 */
public final class ScanPayManager {
    private static ScanPayManager instance;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private View view;
    private ImageView qrCodeView;
    String token;
    boolean started;
    FailureCallback scanCallback;
    PayResultCallback payCallback;

    private final Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            if (started && token != null) {
                ChargeTokenManager.getInstance().queryTokenStatus(token, statusCallback);
            }
        }
    };

    private final FinishCallback tokenCallback = new FinishCallback() {
        @Override
        public void onFinish() {
            if (scanCallback != null) {
                scanCallback.onFailure(0);
            }
        }

        @Override
        public void onResult(String result) {
            token = result;
            qrCodeView.setImageBitmap(QrCodeUtils.createQrBitmap("payno=" + result));
            handler.removeCallbacks(pollTask);
            handler.postDelayed(pollTask, 2000);
        }
    };

    private final PrepareCallback statusCallback = new PrepareCallback() {
        @Override
        public void onPrepare() {
            if (scanCallback != null) {
                scanCallback.onFailure(1);
            }
        }

        @Override
        public void onProgress(int status) {
            if (status == 2) {
                PayCommonHandler.getInstance().queryPayResult(payCallback);
            } else if (status != 3) {
                handler.postDelayed(pollTask, 2000);
            }
        }
    };

    private ScanPayManager(Context context) {
        this.context = context;
    }

    public static synchronized ScanPayManager getInstance(Context context) {
        if (instance == null || instance.context != context) {
            instance = new ScanPayManager(context);
        }
        return instance;
    }

    public final void init() {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.pay_scan_layout, null);
            qrCodeView = (ImageView) view.findViewById(R.id.iv_two_dimen_code_scan);
        }
    }

    // Asks for a new token; its QR code replaces the old one.
    public final void refresh() {
        token = null;
        ChargeTokenManager.getInstance().applyToken(PayBillingManager.getmPropertyId(), tokenCallback);
    }

    public final View getView() {
        return view;
    }

    public final void start() {
        started = true;
        handler.removeCallbacks(pollTask);
        handler.postDelayed(pollTask, 2000);
    }

    public final void setCallback(FailureCallback callback) {
        scanCallback = callback;
    }

    public final void setCallback(PayResultCallback callback) {
        payCallback = callback;
    }

    // Stops polling and drops the shared instance, so the next getInstance builds a fresh one.
    public final void release() {
        started = false;
        handler.removeCallbacksAndMessages(null);
        ChargeTokenManager.getInstance().clearApplyListener();
        ChargeTokenManager.getInstance().clearQueryListener();
        instance = null;
    }
}
