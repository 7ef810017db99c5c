/*
 * Callback contract that passes an implementer a View and an integer position.
 */
package com.ixtatec.ixtatec.Listener;

import android.view.View;

public interface IRecyclerClickListener {
    void onClick(View view, int pos);
}
