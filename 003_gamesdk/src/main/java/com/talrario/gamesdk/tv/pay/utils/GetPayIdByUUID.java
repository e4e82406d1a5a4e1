/*
 * Produces a random UUID in its 36-character string form and writes it to the debug log before
 * returning it.
 */
package com.talrario.gamesdk.tv.pay.utils;

import com.talrario.gamesdk.common.GameLog;

import java.util.UUID;

public class GetPayIdByUUID {
    public String getJavaUUID() {
        UUID uuid = UUID.randomUUID();
        String id = uuid.toString();
        GameLog.logDebug(GetPayIdByUUID.class, "----->UUID" + uuid, true);
        return id;
    }
}
