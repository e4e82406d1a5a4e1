/*
 * Shows user head icons in CircleImageView widgets. loadImage shows a cached bitmap if one is
 * known and asks the proxy activity for the icon. The callback registered in attachView passes the
 * Base64 reply to a Handler, which decodes it, caches it and sets it on the matching view.
 * attachView must run before loadImage, since proxyActivity is only set there. Bitmaps and views
 * are held through weak references, so these maps do not keep them alive.
 */
package com.lordalia.xiaoy.tv.server.presenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

import com.lordalia.xiaoy.tv.server.adapter.ImageMvpView;
import com.lordalia.xiaoy.tv.server.apache.Base64;
import com.lordalia.xiaoy.tv.server.model.Head;
import com.lordalia.xiaoy.tv.server.utils.LogUtils;
import com.lordalia.xiaoy.tv.server.view.proxy.ActivityInterface;
import com.lordalia.xiaoy.tv.server.views.CircleImageView;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class ImagePresenter implements Presenter<ImageMvpView> {

    private ImageMvpView mvpView;
    /**
     * Decoded icons keyed by head id; a value's bitmap can be collected at any time, leaving the
     * key present with a null referent.
     */
    private Map<Integer, WeakReference<Bitmap>> headIcon = new HashMap<>();
    /**
     * Views waiting for an icon, keyed by the roombrief given to loadImage; a later call with the
     * same roombrief replaces the earlier view.
     */
    private Map<String, WeakReference<CircleImageView>> CiView = new HashMap<>();
    private ActivityInterface proxyActivity;

    @Override
    public void attachView(ImageMvpView view) {
        mvpView = view;
        proxyActivity = mvpView.getProxyActivity();
        proxyActivity.setGetUserHeadIconCallBack(new GetUserHeadIcon());
    }

    public void loadImage(CircleImageView circleImageView, int headid, String roombrief) {
        LogUtils.LOGD("loadImage", "" + headid + "  " + roombrief);
        // The cached bitmap is shown at once, but the request below is still sent, so the view is
        // set again when the reply arrives.
        if (headIcon.containsKey(headid)) {
            circleImageView.setImageBitmap(headIcon.get(headid).get());
        }

        CiView.put(String.valueOf(roombrief), new WeakReference<CircleImageView>(circleImageView));
        proxyActivity.requestUserHeadIcon(headid, roombrief);
    }

    @Override
    public void detachView() {
    }


    class GetUserHeadIcon implements ActivityInterface.GetUserHeadIconCallBack {

        @Override
        public void onGetUserHeadIcon(String head, String extra) {
            Head h = new Head();
            h.setHead(head);
            h.setExtra(extra);
            Message message = Message.obtain();
            message.obj = h;
            // The reply is handed to the Handler, so decoding and view updates run on the thread
            // whose Looper the Handler was bound to when the presenter was built.
            handler.sendMessage(message);

        }
    }


    /**
     * Handler() without a Looper binds to the constructing thread's Looper, so the presenter must
     * be created on a Looper thread such as the main thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Head h = (Head) msg.obj;
            // extra has the form "<headId>_<userId>"
            String[] s = h.getExtra().split("_");
            // extra must contain '_' and a numeric first part: "ab" throws
            // ArrayIndexOutOfBoundsException at s[1], and a non-numeric head id throws
            // NumberFormatException when caching.
            LogUtils.LOGD("loadImagehandle", s[0] + "  " + s[1]);
            Bitmap bitmap;
            byte[] bytes;
            bytes = Base64.decodeBase64(h.getHead());
            ByteArrayInputStream inputStream = new ByteArrayInputStream(bytes);
            bitmap = BitmapFactory.decodeStream(inputStream);
            // A failed decode gives null, which is not cached; a matching view below is still
            // given that null bitmap.
            if (bitmap != null) {
                headIcon.put(Integer.valueOf(s[0]), new WeakReference<Bitmap>(bitmap));
            }
            // The view is found by the second part of extra, so it is updated only when that part
            // equals a roombrief stored by loadImage; a collected view is skipped.
            if (CiView.containsKey(s[1])) {
                CircleImageView view = CiView.get(s[1]).get();
                if (view != null) {
                    view.setImageBitmap(bitmap);
                }
            }
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    };

}
