/*
 * DownloadProgressObserver posts this after each change, and it pushes the current download
 * progress to that observer's handler.
 */
package com.talrario.gamesdk.tv.center;

final class ProgressUpdateTask implements Runnable {
    
    final DownloadProgressObserver observer;

    ProgressUpdateTask(DownloadProgressObserver outer) {
        observer = outer;
    }
    
    @Override
    public final void run() {
        observer.pushProgress();
    }
    
}
