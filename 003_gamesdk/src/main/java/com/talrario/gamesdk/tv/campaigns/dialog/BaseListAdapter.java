/*
 * Generic base for list adapters. getView gets a DialogViewHolder for the row layout and passes
 * it, together with the item at that position, to the subclass's bindView. setData swaps in a copy
 * of a new list and refreshes the list view.
 */
package com.talrario.gamesdk.tv.campaigns.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 *适配器基类
 * @param <T>
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
	
    @SuppressWarnings("unused")
	private static final String TAG = BaseListAdapter.class.getSimpleName();
    
    protected LayoutInflater inflater;
    protected List<T> items;
    protected Context context;
    protected final int layoutId;
	
    /**
     * 构造方法
     * @param context 上下文
     * @param items 数据项
     * @param layoutId 布局文件id
     */
    public BaseListAdapter(Context context, List<T> items, int layoutId) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.items = items;
        this.layoutId = layoutId;
    }

    /**
     * 数据绑定
     * @param holder 持有者
     * @param item 数据项
     */
    public abstract void bindView(DialogViewHolder holder, T item);

    /**
     * 设置数据
     * @param ls 数据
     */
    public final void setData(ArrayList<T> ls) {
    	
        if (ls != null) {
            // Cloning gives the adapter its own shallow list, so later edits to the caller's
            // ArrayList do not change the rows. A null argument is ignored and the old list stays.
            // The cast is unchecked.
            items = (List<T>) ls.clone();
            notifyDataSetChanged();
        }
        
    }


    @Override
    public int getCount() {
        // items must be non-null by the time the list view asks for the count; the constructor
        // stores whatever list it is given.
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the data changes.
        return position;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
    	
        DialogViewHolder holder = DialogViewHolder.obtain(context, convertView, parent, layoutId, pos);
        
        // For a position past the end, the holder's view is returned without being bound.
        if (getCount() > pos) {
            bindView(holder, getItem(pos));
        }
        
        return holder.getRootView();
        
    }
}
