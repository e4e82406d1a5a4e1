/*
 * Declares the callback invoked when a package install has been confirmed.
 */
package com.talrario.gamesdk.tv.center;

public interface InstallListener{
	public void onInstallConfirmed();
}
