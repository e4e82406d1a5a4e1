package com.lordalia.xiaoy.tv.server.utils;

import android.hardware.input.InputManager;

/**
 * A connected phone counts as an input device with the id of its session. Android gives apps no
 * way to add an input device to the InputManager, so the ids are only logged.
 */
public class InputDeviceUtil {

    public static void invokeDevice(InputManager inputManager, int deviceId) {
        LOG.hzw("input device added: " + deviceId);
    }

    public static void removeDevice(InputManager inputManager, int deviceId) {
        LOG.hzw("input device removed: " + deviceId);
    }
}
