/*
 * Tap callback that gets only the tapped item's position; MenuAdapter adapts to it.
 */
package com.garrano.androidnewwidgetsdemo.utils;

public interface OnItemClickListener {
    void onItemClick(int position);
}
