/*
 * Contract for presenters that bind to a view of type V and release it.
 */
package com.lordalia.xiaoy.tv.server.presenter;

public interface Presenter<V> {
    void attachView(V view);

    void detachView();
}
