/*
 * Runnable that builds a UserMainDialog from the owning session manager's context and shows it.
 */
package com.talrario.gamesdk.tv.user;

final class DialogLauncher
implements Runnable
{
	final TvSessionManager owner;

	DialogLauncher(TvSessionManager tvSessionManager)
	{
		this.owner = tvSessionManager;
	}

	@Override
	public final void run()
	{
		new UserMainDialog(owner.context).show();
	}
}
