/*
 * Callback that receives a result code when an image load finishes.
 */
package com.talrario.gamesdk.tv.utils;

public interface OnImageLoadListener
{
	public void onImageLoaded(String s);
}
