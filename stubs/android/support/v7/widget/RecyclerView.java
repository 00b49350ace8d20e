// Stand-in for RecyclerView (not served here): a bound view for every position, in a line or in span
// columns, with the decoration's offsets, made again on every notify. No recycling, scrolling or animation.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

public class RecyclerView extends GridLayout {
    private Adapter adapter;
    private ItemDecoration decoration = new ItemDecoration() {
    };

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LayoutManager layout) {
        if (layout.orientation == HORIZONTAL) {
            setOrientation(VERTICAL);
            setRowCount(1);
        } else {
            setColumnCount(layout.spanCount);
        }
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        adapter.recyclerView = this;
        update();
    }

    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setItemAnimator(ItemAnimator animator) {
    }

    /**
     * Replaces the one decoration, where the library's RecyclerView keeps a list and applies every
     * added decoration.
     */
    public void addItemDecoration(ItemDecoration decoration) {
        this.decoration = decoration;
    }

    @SuppressWarnings("unchecked")
    void update() {
        removeAllViews();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            adapter.onBindViewHolder(holder, i);
            Rect offsets = new Rect();
            decoration.getItemOffsets(offsets, holder.itemView, this, null);
            LayoutParams params = new LayoutParams();
            params.setMargins(offsets.left, offsets.top, offsets.right, offsets.bottom);
            addView(holder.itemView, params);
        }
    }

    public abstract static class LayoutManager {
        int orientation = VERTICAL;
        int spanCount = 1;
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        /**
         * Throws if the adapter was never set on a view, as recyclerView is then null; the
         * library's adapter just notifies no observers.
         */
        public final void notifyDataSetChanged() {
            recyclerView.update();
        }

        public final void notifyItemMoved(int fromPosition, int toPosition) {
            notifyDataSetChanged();
        }

        public final void notifyItemRemoved(int position) {
            notifyDataSetChanged();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
        }
    }

    public static class State {
    }

    public abstract static class ItemAnimator {
    }
}
