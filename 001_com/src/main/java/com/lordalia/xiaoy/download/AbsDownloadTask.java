/*
 * Base class for download tasks that run an Rx pipeline on an injected thread executor and report
 * progress through a ContentResolver. Subclasses supply a TaskWrapper that holds the per-download
 * state and an Observable of HTTP paths. The state covers byte counts, the output stream, the
 * target Uri and speed samples. execute() subscribes on the executor and, for each emitted path,
 * notifies observers of that path's task Uri. Protected helpers read one chunk, write throttled
 * progress and speed to the task Uri, and close the output stream.
 */
package com.lordalia.xiaoy.download;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.lordalia.xiaoy.domain.executor.IThreadExecutor;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

public abstract class AbsDownloadTask
{
    private static String         TAG                    = AbsDownloadTask.class.getSimpleName();
    /**
     * Minimum gap in milliseconds between progress writes, compared against differences of
     * System.currentTimeMillis() in updateDownloadInfo.
     */
    protected final long UPDATE_DOWNLOAD_INTERVAL = 1500;

    /**
     * Mutable per-download state shared by the task and the subclass's download code;
     * calculateSpeed is synchronized, but the public fields are read and written without a lock.
     */
    public static class TaskWrapper
    {
        public long          mTotalBytes               = -1;
        public long          mCurrentBytes             = 0;
        public long          mCreateTime;
        public boolean       mContinuingDownload       = false;                                 //是否是断续下载
        public String        mHeaderETag;
        public FileOutputStream mStream;
        public String        mPath;                                                             //文件所在的绝对路径
        public Uri           mUri;
        public long          mSpeed                    = 0;                                     //当前下载速度
        private final int    mSpeedQueueSize           = 5;                                     //计算当前下载速度的队列长度

        /**
         * Time of the last progress write; because it starts at 0, the first updateDownloadInfo
         * call always passes the interval check.
         */
        public long          timeOfLastUpdateDownloadInfo = 0;
        /**
         * Insertion-ordered time-to-bytes samples, so the first key is the oldest; it holds at
         * most six entries, because the oldest is dropped before the put only once the size
         * exceeds five.
         */
        private Map<Long,Long> mSpeedQueue = new LinkedHashMap<>();   //计算当前下载速度的队列

        public String mRequestUri; //最初的要下载的文件uri

        public int status;

        public int control;

        /**
         * Averages per-interval throughput over the window in bytes per second, e.g. samples (1000
         * ms, 0) and (2500 ms, 3000) give 3000*1000/1500 = 2000. With one sample nothing is
         * computed and the previous mSpeed (initially 0) is returned; reusing an existing time key
         * overwrites its bytes without adding a sample.
         */
        public synchronized long calculateSpeed(Long time, Long bytes)
        {
            if (mSpeedQueue.keySet().size() > mSpeedQueueSize){
                Long oldest = mSpeedQueue.keySet().iterator().next();
                mSpeedQueue.keySet().remove(oldest);
            }
            mSpeedQueue.put(time,bytes);
            if (mSpeedQueue.keySet().size() > 1){
                long lastTime = 0;
                long lastBytes = 0;
                List<Long> speeds = new ArrayList<>();
                Iterator<Long> iterator = mSpeedQueue.keySet().iterator();
                while (iterator.hasNext()){
                    // A zero lastTime marks the first sample, which only seeds the previous point
                    // and yields no speed.
                    if (lastTime == 0){
                        lastTime = iterator.next();
                        lastBytes = mSpeedQueue.get(lastTime);
                        continue;
                    }
                    long nextTime = iterator.next();
                    long nextBytes = mSpeedQueue.get(nextTime);

                    long timeIncrement = nextTime - lastTime;
                    long bytesIncrement = nextBytes - lastBytes;
                    // Multiplying by 1000 turns bytes per millisecond into bytes per second while
                    // staying in integer arithmetic.
                    Long currentSpeed = (bytesIncrement * 1000) / timeIncrement;
                    speeds.add(currentSpeed);
                    lastTime = nextTime;
                    lastBytes = nextBytes;
                }
                if (speeds.size() > 0){
                    long speedSum = 0;
                    for (long speed : speeds)
                    {
                        speedSum +=  speed;
                    }
                    // Plain mean of the interval speeds with integer truncation, e.g. 2000 and
                    // 4001 give 3000.
                    mSpeed = (speedSum / speeds.size());
                }
            }
            Log.i(TAG,"speed--->"+mSpeed);

            return mSpeed;
        }
    }
    /**
     * Every helper below reaches the task state through this call, so the throttle time and speed
     * samples persist only if it returns the same wrapper each time.
     */
    public abstract TaskWrapper getTaskWrapper();
    protected Context          mContext;
    private IThreadExecutor    threadExecutor;

    protected AbsDownloadTask(Context context, IThreadExecutor threadExecutor){
        this.mContext = context;
        this.threadExecutor = threadExecutor;
    }

    /**
     * Starts empty so it is non-null before execute(), which replaces it with the live
     * subscription.
     */
    private Subscription subscription = Subscriptions.empty();

    /**
     * Tasks are equal when their wrappers' mRequestUri strings match. A non-task argument, a null
     * wrapper on either side or any exception during the comparison yields false.
     */
    @Override
    public boolean equals(Object info)
    {
        boolean equals = false;
        if (info instanceof AbsDownloadTask)
        {
            AbsDownloadTask downloadInfo = (AbsDownloadTask) info;
            if (downloadInfo.getTaskWrapper() != null && this.getTaskWrapper() != null)
            {
                try
                {
                    equals = downloadInfo.getTaskWrapper().mRequestUri.equals(this.getTaskWrapper().mRequestUri);
                } catch (Exception e){}

            }
        }
        return equals;
    }
    /**
     * Writes at most once per interval: with the last write at 10000 ms, a call at 11000 does
     * nothing, while one at 11600 records a speed sample and writes CURRENT_BYTES and SPEED to
     * mUri.
     */
    protected void updateDownloadInfo(){
        long now = System.currentTimeMillis();
        if (now - getTaskWrapper().timeOfLastUpdateDownloadInfo > UPDATE_DOWNLOAD_INTERVAL)
        {
            // A sample is taken only when a write happens, so speed intervals are always more than
            // 1500 ms apart.
            long speed = getTaskWrapper().calculateSpeed(now,getTaskWrapper().mCurrentBytes);

            getTaskWrapper().timeOfLastUpdateDownloadInfo = now;
            ContentValues values = new ContentValues();
            values.put("CURRENT_BYTES", getTaskWrapper().mCurrentBytes);
            values.put("SPEED",speed);
            mContext.getContentResolver().update(getTaskWrapper().mUri, values, null, null);
        }
    }
    /**
     * Reads one chunk into data and returns InputStream.read's count, which is -1 at end of
     * stream. On IOException it sets status to 72, writes the current byte count to the given uri
     * and returns 0.
     */
    protected  int readStreamFromResponse(Uri uri,byte [] data,InputStream httpInputStream){
        int readBytes = 0;
        try
        {
            readBytes = httpInputStream.read(data);
        } catch (IOException e ){
            getTaskWrapper().status = 72;
            e.printStackTrace();
            //更新数据库
            ContentValues values = new ContentValues();
            values.put("CURRENT_BYTES", getTaskWrapper().mCurrentBytes);
            mContext.getContentResolver().update(uri, values, null, null);
        }
        return readBytes ;
    }
    /**
     * Each emitted HTTP path is mapped to its task Uri and that Uri's observers are notified;
     * completion and errors trigger no action here.
     */
    public void execute(){
       subscription = buildDownloadObservable()
               .subscribeOn(Schedulers.from(threadExecutor))
               .subscribe(new Subscriber<String>()
               {
                   @Override
                   public void onCompleted()
                   {
                   }

                   @Override
                   public void onError(Throwable e)
                   {
                   }

                   @Override
                   public void onNext(String httpPath)
                   {

                       Uri uri = DownloadUriHelper.getTaskUriFromURL(mContext, httpPath);
                       // Paths with no matching task Uri are skipped.
                       if (null != uri)
                       {
                           mContext.getContentResolver().notifyChange(uri, null);
                       }

                   }
               });

    }

    /**
     * Emits the HTTP paths whose task Uri should be notified while the download runs.
     */
    public abstract Observable<String> buildDownloadObservable();

    /**
     * Closes and clears mStream, so a second call does nothing; if close throws, the exception is
     * printed and mStream stays set.
     */
    protected void closeStream(TaskWrapper taskWrapper){
        try
        {
            if (taskWrapper.mStream != null)
            {
                taskWrapper.mStream.close();
                taskWrapper.mStream = null;
            }

        } catch (IOException e)
        {
            e.printStackTrace();
        }
    }
}
