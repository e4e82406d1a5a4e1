/*
 * View contract for image loading that also exposes the proxy activity.
 */
package com.lordalia.xiaoy.tv.server.adapter;

import com.lordalia.xiaoy.tv.server.view.MvpView;
import com.lordalia.xiaoy.tv.server.view.proxy.ActivityInterface;

public interface ImageMvpView extends MvpView {

    ActivityInterface getProxyActivity();
}
