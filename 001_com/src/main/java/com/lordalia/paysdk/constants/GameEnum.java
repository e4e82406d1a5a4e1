package com.lordalia.paysdk.constants;

/**
 * The games the pay SDK serves. PaySDK.init hands the game to the chosen channel's initParams,
 * which picks that game's app id, keys and notify URL.
 */
public enum GameEnum {
	MT2, HT, BBRR, CNYXW
}
