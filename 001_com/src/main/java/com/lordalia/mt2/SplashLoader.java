/*
 * Shows a server-chosen splash image from a local cache and refreshes that cache in the
 * background. setImage reads the last known image URL from the default shared preferences, paints
 * the matching cached file onto a view when one is there, and starts a lookup on every path. The
 * lookup fetches JSON from a placard address and emits the picUrl of the first MT2SplashAd entry.
 * downloadImgAction then saves that image under a file name built from the URL, and the subscriber
 * records the new URL and deletes the old file. A newly found image therefore appears only on a
 * later setImage call.
 */
package com.lordalia.mt2;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;

import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.lordalia.analysis.security.Base64Coder;
import com.lordalia.xiaoy.tv.server.utils.LOG;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SplashLoader {

    /**
     * Single shared instance: the context and cache path of the first getInstance call are kept,
     * and the arguments of later calls are ignored.
     */
    private static SplashLoader instance;
    private Context context;
    private SharedPreferences defaultSharedPreferences;
    /**
     * Cache folder for splash images, made of the given cache path plus a splash subfolder. Each
     * image is stored here under Base64Coder.encodeString of its URL, so setImage, the download
     * and the cleanup all find the same file from the URL alone.
     */
    private final String path;
    /**
     * URL last read from preferences by setImage; the subscriber compares new URLs against it and
     * deletes this URL's file when the image changes.
     */
    private String current_splash_img_url;
    /** System property with the address of the placard lookup; splashInfoUrl by default. */
    public static final String SPLASH_INFO_URL = "mt2.splash.url";
    private static final String splashInfoUrl = "http://splash.example/wshouyou/placardAction_getPlacardDetail";
    /**
     * Final stage of each lookup. By the time it runs, downloadImgAction has already started
     * fetching the emitted URL, so recording the URL here makes it the image setImage looks for
     * next time.
     */
    private Subscriber<String> obtainSplashInfoSubscriber = new Subscriber<String>() {
        @Override
        public void onCompleted() {
            LOG.hzw("obtain splash info onCompleted");
        }

        @Override
        public void onError(Throwable e) {
            LOG.hzw("obtain splash info onError");
            e.printStackTrace();
        }

        @Override
        public void onNext(String imgUrl) {
            LOG.hzw("obtain splash info onNext-->" + imgUrl);
            // An empty URL, or the server repeating the current URL, changes nothing, so the
            // cached file stays.
            if (!TextUtils.isEmpty(imgUrl) && !imgUrl.equals(current_splash_img_url)) {
                //这个地方,说明我们要删除原闪屏图片,以及缓存在本地,用于下次生效使用了.
                if (defaultSharedPreferences != null) {
                    // Written with apply, so the write is asynchronous. The preferences field
                    // stays null until setImage has run once.
                    defaultSharedPreferences.edit().putString("SPLASH_IMG_URL", imgUrl).apply();
                }
                if (!TextUtils.isEmpty(current_splash_img_url)) {
                    // The old image file is found by the same name rule that the download uses.
                    File file = new File(new File(path), Base64Coder.encodeString(current_splash_img_url));
                    if (file.exists()) {
                        file.delete();
                    }
                }
            }
        }
    };
    /**
     * One client shared by the placard lookup and the image download.
     */
    private OkHttpClient mOkHttpClient = new OkHttpClient();

    private SplashLoader(Context context, String imageCachePath) {
        path = imageCachePath + File.separator + "splash";
        this.context = context;
    }

    public static SplashLoader getInstance(Context context, String imageCachePath) {
        if (instance == null) instance = new SplashLoader(context, imageCachePath);
        return instance;
    }

    /**
     * Returns true only when a non-empty cached file for the stored URL exists and has been set as
     * the view's background; false leaves the view untouched. Each path also refreshes the cache
     * through obtainSplashInfo.
     */
    public boolean setImage(View view, String gameId, String channel) {
        defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        current_splash_img_url = defaultSharedPreferences.getString("SPLASH_IMG_URL", null);
        LOG.hzw("current_splash_img_url-->" + current_splash_img_url);
        if (TextUtils.isEmpty(current_splash_img_url)) {
            obtainSplashInfo(gameId, channel);
            return false;
        } else {
            File dir = new File(path);
            File imgFile = new File(dir, Base64Coder.encodeString(current_splash_img_url));
            LOG.hzw("imgFile-->" + imgFile.getAbsolutePath());
            LOG.hzw("imgFile.exists()-->" + imgFile.exists());
            LOG.hzw("imgFile.isFile()-->" + imgFile.isFile());
            LOG.hzw("imgFile.length()-->" + imgFile.length());
            // The length check skips the empty placeholder that downloadImgAction creates before
            // any bytes arrive.
            if (imgFile.exists() && imgFile.isFile() && imgFile.length() > 0) {
                long start = System.currentTimeMillis();
                Bitmap bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                BitmapDrawable drawable = new BitmapDrawable(null, bitmap);
                view.setBackgroundDrawable(drawable);
                long end = System.currentTimeMillis();
                LOG.hzw("设置服务器闪屏耗时-->" + (end - start));
                // The lookup starts after the image is set, so the current splash is shown while a
                // newer one is fetched.
                obtainSplashInfo(gameId, channel);
                return true;
            } else {
                obtainSplashInfo(gameId, channel);
                return false;
            }

        }
    }

    /**
     * Builds the placard address and starts the chain. In RxJava 1 the subscribeOn nearest the
     * source decides the thread, so the blocking request runs on a new thread. With no observeOn,
     * the download action and the subscriber also run there.
     */
    private void obtainSplashInfo(String gameId, String channel) {

        LOG.hzw("obtainSplashInfo");

        // The system property, when set, replaces the built-in address.
        StringBuilder urlBuilder = new StringBuilder(System.getProperty(SPLASH_INFO_URL, splashInfoUrl));
        // For example, an empty gameId with channel "tv" gives ?gameId=3&channel=tv, while gameId
        // "12" with no channel gives just ?gameId=12. Values are appended unencoded.
        if (TextUtils.isEmpty(gameId)) {
            //没有传入gameId时使用默认值
            urlBuilder.append("?gameId=3");
        } else {
            urlBuilder.append("?gameId=" + gameId);
        }
        if (!TextUtils.isEmpty(channel)) {
            urlBuilder.append("&channel=" + channel);
        }
        //这个地方我做了个消息分发，来触发图片下载。
        obtainImgUrl(urlBuilder.toString()).doOnNext(downloadImgAction)
                .subscribeOn(Schedulers.newThread()).subscribeOn(AndroidSchedulers.mainThread()).subscribe(obtainSplashInfoSubscriber);
    }

    /**
     * Emits at most one image URL per subscription, using a blocking GET; every other outcome ends
     * in onError.
     */
    private Observable<String> obtainImgUrl(final String url) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                final Request.Builder builder = new Request.Builder()
                        .url(url);
                builder.method("GET", null);
                final Request request = builder.build();
                try {

                    Response response = mOkHttpClient.newCall(request).execute();
                    // The whole body is read as one string before parsing.
                    String json = response.body().string();
                    if (!TextUtils.isEmpty(json)) {
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(json);
                            // Emitting a URL needs status "success", a placards array, and an
                            // entry whose type equals MT2SplashAd ignoring case and which has
                            // picUrl. The first such entry wins.
                            if (jsonObject.has("status")) {
                                String status = jsonObject.optString("status");
                                if ("success".equals(status)) {
                                    if (jsonObject.has("placards")) {
                                        JSONArray items = jsonObject.optJSONArray("placards");
                                        if (items.length() > 0) {
                                            for (int i = 0; i < items.length(); i++) {
                                                JSONObject item = items.getJSONObject(i);
                                                if (item.has("type")) {
                                                    String type = item.optString("type");
                                                    if (type.equalsIgnoreCase("MT2SplashAd") && item.has("picUrl")) {
                                                        subscriber.onNext(item.optString("picUrl"));
                                                        // Returning here is what avoids the error at the end
                                                        // of the method.
                                                        return;
                                                    }
                                                }
                                            }
                                        } else {//这个地方说明要先删除所有已经存在的splash图片而啦
                                            // The cleanup handles each regular file in the splash
                                            // folder in turn: the file is renamed to a temp_ name
                                            // stamped with the current time, and that name is then
                                            // deleted.
                                            File file = new File(path);
                                            if (file.exists() && file.isDirectory()) {
                                                File[] files = file.listFiles();
                                                for (File item : files) {
                                                    if (item.isFile()) {
                                                        File toDel = new File(file, "temp_" + System.currentTimeMillis());
                                                        try {
                                                            toDel.createNewFile();
                                                            item.renameTo(toDel);
                                                            toDel.delete();
                                                        } catch (IOException e) {
                                                            e.printStackTrace();
                                                        }

                                                    }
                                                }
                                            }


                                        }
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            subscriber.onError(e);
                        }
                    }
                    // Reached whenever no URL was emitted, including after the cache has been
                    // cleared, so the subscriber sees an error in those cases.
                    subscriber.onError(new Exception("服务器返回数据错误"));
                } catch (IOException e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }

        });


    }

    /**
     * Runs for each emitted URL before the subscriber's onNext. If a file for the URL already
     * exists, the download is skipped, so each image is fetched once while it stays cached.
     */
    private Action1<String> downloadImgAction = new Action1<String>() {
        @Override
        public void call(String imgUrl) {
            LOG.hzw("loadSplashAction1 -- call-->" + imgUrl);
            final File file = new File(path, Base64Coder.encodeString(imgUrl));

            if (!file.exists()) {//如果原来不存在,则创建.
                if (!file.getParentFile().exists() || !file.getParentFile().isDirectory()) {
                    // Creates the splash folder on first use.
                    file.getParentFile().mkdirs();
                }
                if (!file.exists() || !file.isFile()) {
                    try {
                        // An empty placeholder exists from here until the response is written, and
                        // setImage ignores it because its length is zero.
                        file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                final Request request = new Request.Builder().url(imgUrl).build();
                Call call = mOkHttpClient.newCall(request);
                // enqueue returns at once, and the body is written later on OkHttp's own thread.
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Request request, IOException e) {
                        // A failed request removes the placeholder, so the next lookup downloads
                        // again.
                        file.delete();
                    }


                    @Override
                    public void onResponse(final Response response) throws IOException {
                        InputStream is = null;
                        // Copies the body in 2048-byte chunks; any error during the copy deletes
                        // the partial file.
                        byte[] buf = new byte[2048];
                        int len = 0;
                        FileOutputStream fos = null;

                        try {
                            is = response.body().byteStream();
                            fos = new FileOutputStream(file);
                            while ((len = is.read(buf)) != -1) {
                                fos.write(buf, 0, len);
                            }
                            fos.flush();
                            LOG.hzw("文件下载成功");

                        } catch (Exception e) {
                            e.printStackTrace();
                            LOG.hzw("文件下载失败");
                            file.delete();

                        } finally {

                            // Both streams are closed whatever happened, and errors while closing
                            // are dropped.
                            if (is != null)
                                try {
                                    is.close();
                                } catch (IOException e) {
                                }
                            if (fos != null)
                                try {
                                    fos.close();
                                } catch (IOException e) {
                                }
                        }
                    }

                });
            }
        }
    };
}
