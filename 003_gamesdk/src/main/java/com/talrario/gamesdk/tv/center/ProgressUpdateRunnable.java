/*
 * Forwards each run to the observer's updateProgress, so a progress refresh can be posted as a
 * task.
 */
package com.talrario.gamesdk.tv.center;

final class ProgressUpdateRunnable implements Runnable {
	
	final DownloadProgressObserver observer;
	
	ProgressUpdateRunnable(DownloadProgressObserver observer){
		this.observer = observer;
	}

	@Override
	public final void run() {
		observer.updateProgress();
	}
}
