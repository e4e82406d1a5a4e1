package com.talrario.gamesdk.tv.update;

/** Element type of SdkUpdateManager's listener list, which nothing fills yet. */
public interface IOnDownloadSuccessListener {
}
