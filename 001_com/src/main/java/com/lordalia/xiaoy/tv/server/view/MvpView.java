/*
 * Base view contract whose single requirement is supplying a Context.
 */
package com.lordalia.xiaoy.tv.server.view;

import android.content.Context;

public interface MvpView {
    Context getAppContext();
}
