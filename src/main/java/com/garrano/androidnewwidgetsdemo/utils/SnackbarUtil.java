/*
 * Shows a long snackbar on the given view with a save action that inserts the given user through
 * App's UserDao; nothing is stored unless the action is pressed.
 */
package com.garrano.androidnewwidgetsdemo.utils;

import android.app.Activity;
import android.support.design.widget.Snackbar;
import android.view.View;

import com.garrano.androidnewwidgetsdemo.App;
import com.garrano.androidnewwidgetsdemo.R;

public class SnackbarUtil {

    public static void show(View view, String message, int flag, final User user, Activity activity) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).setAction(R.string.save, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                App.getUserDao().insertUser(user);
            }
        }).show();
    }
}
