/*
 * Reuses the shared TextView adapter with no handler and narrows its two-callback listener to the
 * one-argument utils listener: a tap passes on only the position, and a long press is dropped.
 */
package com.garrano.androidnewwidgetsdemo.adapter;

import android.content.Context;
import android.view.View;

import com.garrano.androidnewwidgetsdemo.utils.User;

import java.util.List;

public class MenuAdapter extends MyRecyclerViewAdapter {

    public MenuAdapter(List<User> users, Context context) {
        super(context, null, users);
    }

    public void setOnItemClickListener(final com.garrano.androidnewwidgetsdemo.utils.OnItemClickListener listener) {
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                listener.onItemClick(position);
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
    }
}
