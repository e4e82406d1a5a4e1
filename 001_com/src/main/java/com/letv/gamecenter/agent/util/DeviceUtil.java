package com.letv.gamecenter.agent.util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DeviceUtil {
    /**
     * Storage roots named by the EXTERNAL_STORAGE and SECONDARY_STORAGE environment variables that
     * exist on this device.
     */
    public static List<String> getStoragePaths() {
        List<String> paths = new ArrayList<String>();
        for (String name : new String[] {"EXTERNAL_STORAGE", "SECONDARY_STORAGE"}) {
            String value = System.getenv(name);
            if (value == null) {
                continue;
            }
            for (String path : value.split(":")) {
                if (path.length() > 0 && new File(path).isDirectory()) {
                    paths.add(path);
                }
            }
        }
        return paths;
    }
}
