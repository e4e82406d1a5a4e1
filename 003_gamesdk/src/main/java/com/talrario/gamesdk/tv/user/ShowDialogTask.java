/*
 * Creates and shows a UserMainDialog on the manager's stored context. UserManager posts this task
 * to the main looper.
 */
package com.talrario.gamesdk.tv.user;

final class ShowDialogTask implements Runnable {
	final UserManager mManager;

	ShowDialogTask(UserManager mManager) {
		this.mManager = mManager;
	}

	@Override
	public final void run() {
		new UserMainDialog(mManager.context).show();
	}
}
