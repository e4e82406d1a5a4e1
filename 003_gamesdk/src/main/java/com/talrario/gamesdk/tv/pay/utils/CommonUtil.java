package com.talrario.gamesdk.tv.pay.utils;

import android.content.Context;

import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.tv.pay.domain.PropertyConfig;

import java.io.InputStream;

public class CommonUtil {
    /**
     * Reads the item list (PropertyInfo entries) from the named asset. On a read or parse error
     * the returned config has no list.
     */
    public static PropertyConfig getGameInfo(String fileName, Context context) {
        PropertyConfig config = new PropertyConfig();
        try {
            InputStream in = context.getAssets().open(fileName);
            try {
                config.setPropertyInfoList(new BeanXmlUnmarshaller().getPropertyConfigFromXml(in));
            } finally {
                in.close();
            }
        } catch (Exception e) {
            GameLog.logError(CommonUtil.class, "==read " + fileName + " failed==" + e, true);
        }
        return config;
    }
}
