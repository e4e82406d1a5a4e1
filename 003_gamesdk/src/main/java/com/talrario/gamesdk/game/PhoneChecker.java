/*
 * Reports whether the device counts as a phone, meaning it has a proximity sensor and at least one
 * camera, and caches the answer in a static flag that callers can overwrite.
 */
package com.talrario.gamesdk.game;

import android.content.Context;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import java.util.List;

public class PhoneChecker {
    /**
     * -1 means not yet checked, 0 means phone, 1 means not a phone.
     */
    private static int sIsPhone = -1;

    private static boolean checkPhone(Context context) {
        SensorManager sensorManager = (SensorManager) context.getSystemService(
                Context.SENSOR_SERVICE);
        List<Sensor> sensors = sensorManager.getSensorList(Sensor.TYPE_PROXIMITY);
        boolean hasProxiSensor = false;
        for (Sensor sensor : sensors) {
            if (sensor.getType() == Sensor.TYPE_PROXIMITY) {
                hasProxiSensor = true;
                break;
            }
        }
        return hasProxiSensor && hasCamera();
    }

    @SuppressWarnings("deprecation")
    private static boolean hasCamera() {
        return Camera.getNumberOfCameras() > 0;
    }

    public static boolean isPhone(Context context) {
        if (sIsPhone == -1) {
            // The encoding is inverted: a passing check stores 0.
            sIsPhone = checkPhone(context) ? 0 : 1;
        }
        return sIsPhone == 0;
    }

    /**
     * Passing -1 forces a fresh check on the next isPhone call; any value except 0 or -1 reads as
     * not a phone.
     */
    public static void setIsPhone(int isPhone) {
        sIsPhone = isPhone;
    }
}
