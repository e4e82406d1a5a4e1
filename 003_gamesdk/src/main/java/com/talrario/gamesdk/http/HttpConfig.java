package com.talrario.gamesdk.http;

/**
 * Switches of the HTTP layer.
 */
public final class HttpConfig {
    /** The user centre loads campaigns from the campaign server through HomeApiRequest. */
    public static boolean useCampaignService = true;

    private HttpConfig() {
    }
}
