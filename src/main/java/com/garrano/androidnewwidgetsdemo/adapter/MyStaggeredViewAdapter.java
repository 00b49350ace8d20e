/*
 * Adds a random, remembered height to each row of the shared adapter so a staggered grid shows
 * uneven cells; a rebound position keeps the height first drawn for it.
 */
package com.garrano.androidnewwidgetsdemo.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.garrano.androidnewwidgetsdemo.utils.User;

import java.util.ArrayList;
import java.util.List;

public class MyStaggeredViewAdapter extends MyRecyclerViewAdapter {

    public interface OnItemClickListener extends MyRecyclerViewAdapter.OnItemClickListener {
    }

    public List<Integer> mHeights = new ArrayList<>();

    public MyStaggeredViewAdapter(Context context, Handler handler, List<User> datas) {
        super(context, handler, datas);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Fills every missing index up to position: binding position 5 first adds six heights, for
        // 0 to 5. Each is 200 to 499 pixels, as Math.random() stays below 1.
        while (mHeights.size() <= position) {
            mHeights.add((int) (Math.random() * 300) + 200);
        }
        ((TextView) holder.itemView).setHeight(mHeights.get(position));
    }
}
