package com.example.tvgame;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.talrario.gamesdk.R;
import com.talrario.homesdk.Controller;
import com.talrario.homesdk.GameInfo;
import com.talrario.homesdk.HomeSDK;
import com.talrario.homesdk.HomeSDKCallback;
import com.talrario.homesdk.PayResultInfo;
import com.talrario.homesdk.PaymentInfo;

import java.util.List;

/**
 * An example game, the host's side of the SDK: it starts the SDK with its name, its controller
 * plug-in and no controller and, once the SDK lets the game start, offers the key map, a purchase
 * and exit. The SDK may call back on other threads, so the game updates its screen on the UI thread.
 */
public class ExampleGameActivity extends Activity implements HomeSDKCallback {

    private HomeSDK mHomeSDK;
    private TextView mStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.example_game);
        mStatus = (TextView) findViewById(R.id.example_status);
        findViewById(R.id.example_key_map).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mHomeSDK.showGameKeyMap();
            }
        });
        findViewById(R.id.example_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PaymentInfo info = new PaymentInfo();
                info.setPropertyId("006000000001");
                info.setCpparam("example-order-1");
                info.setUseSms("0");
                mHomeSDK.pay(info, ExampleGameActivity.this);
            }
        });
        findViewById(R.id.example_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mHomeSDK.exitGame();
            }
        });
        GameInfo gameInfo = new GameInfo();
        gameInfo.setGameCtrlId(-1);
        gameInfo.setGameName(getString(R.string.example_name));
        gameInfo.setPlugResId(R.raw.example_plugin);
        mHomeSDK = HomeSDK.getInstance(gameInfo, this, this);
    }

    @Override
    public void onGameStart() {
        show(getString(R.string.example_started));
    }

    @Override
    public void onPayResult(PayResultInfo payResult) {
        show(getString(R.string.example_pay_result, payResult.getPayResult()));
    }

    private void show(final String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mStatus.setText(text);
            }
        });
    }

    @Override
    public void onGameHelpOpen(boolean isOpen) {
    }

    @Override
    public void onAskToJoin(Controller controller) {
    }

    @Override
    public void onOffline(Controller controller) {
    }

    @Override
    public void onLogout(Controller controller) {
    }

    @Override
    public void onIsAniming(boolean isAniming) {
    }

    @Override
    public void onCtrlUpdate(Controller controller) {
    }

    @Override
    public void onCtrlKeyEvent(Controller controller, KeyEvent event) {
    }

    @Override
    public void onCtrlMotionEvent(Controller controller, MotionEvent event) {
    }

    @Override
    public void onCtrlSensorEvent(Controller controller, int sensorType, float[] values) {
    }

    @Override
    public void onGameEnd() {
    }

    @Override
    public void onDataRecv(Controller controller, byte[] data) {
    }

    @Override
    public void onDisComplete(List<Controller> controllers) {
    }
}
