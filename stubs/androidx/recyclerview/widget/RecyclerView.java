/*
 * Stand-in for AndroidX RecyclerView, which is not served here. It is a vertical LinearLayout
 * that, on setAdapter, shows one row per adapter item, each made by onCreateViewHolder and bound
 * by onBindViewHolder, in place of the rows it showed before. Rows are not recycled.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public class RecyclerView extends LinearLayout {

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public <VH extends ViewHolder> void setAdapter(Adapter<VH> adapter) {
        removeAllViews();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            VH holder = adapter.onCreateViewHolder(this, 0);
            adapter.onBindViewHolder(holder, position);
            addView(holder.itemView);
        }
    }

    /** Rows are always laid out one under another, as LinearLayoutManager does. */
    public void setLayoutManager(LayoutManager layoutManager) {
    }

    /** Rows are made anew on each setAdapter, so there is no size to keep. */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        @NonNull
        public abstract VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(@NonNull VH holder, int position);

        public abstract int getItemCount();
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(@NonNull View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
    }
}
