// Stand-in for Snackbar (not served here): a bar with the text and an action button at the bottom of the
// content view, until the action is taken.
package android.support.design.widget;

import android.graphics.Color;
import android.view.*;
import android.widget.*;

public class Snackbar extends LinearLayout {
    public static final int LENGTH_LONG = 0;

    private final ViewGroup parent;

    private Snackbar(View view, CharSequence text) {
        super(view.getContext());
        parent = view.getRootView().findViewById(android.R.id.content);
        setBackgroundColor(Color.DKGRAY);
        TextView message = new TextView(getContext());
        message.setId(android.R.id.message);
        message.setTextColor(Color.WHITE);
        message.setText(text);
        addView(message, new LayoutParams(0, -2, 1));
    }

    /**
     * Duration is ignored, and unlike the library, the bar never times out.
     */
    public static Snackbar make(View view, CharSequence text, int duration) {
        return new Snackbar(view, text);
    }

    public Snackbar setAction(int resId, OnClickListener listener) {
        Button action = new Button(getContext());
        action.setId(android.R.id.button1);
        action.setText(resId);
        action.setOnClickListener(v -> {
            listener.onClick(v);
            parent.removeView(this);
        });
        addView(action);
        return this;
    }

    public void show() {
        parent.addView(this, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
    }
}
