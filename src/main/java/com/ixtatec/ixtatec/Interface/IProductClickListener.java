/*
 * Callback contract that hands an implementer a View and an integer position.
 */
package com.ixtatec.ixtatec.Interface;

import android.view.View;

public interface IProductClickListener {

    void onProductClickListener(View view, int postion);
}
