/*
 * Stand-in for AndroidX RecyclerView's LinearLayoutManager, which is not served here: the
 * RecyclerView stand-in always lays its rows out vertically.
 */
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public LinearLayoutManager(Context context) {
    }
}
