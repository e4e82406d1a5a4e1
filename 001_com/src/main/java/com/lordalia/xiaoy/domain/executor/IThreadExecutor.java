package com.lordalia.xiaoy.domain.executor;

import java.util.concurrent.Executor;

/**
 * The thread pool a download task runs on (AbsDownloadTask subscribes on Schedulers.from of it).
 */
public interface IThreadExecutor extends Executor {
}
