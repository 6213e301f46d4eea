/*
 * Shrinks or widens a ConstraintLayout horizontally by rewriting its RelativeLayout layout params
 * one pixel at a time inside a plain loop, so the whole change happens within one collapse or
 * expand call on the calling thread. collapse hides child 3 before narrowing, and also child 4
 * when the context is a CoinConverterActivity; expand widens and then shows those children again.
 * It extends Animation but overrides none of its methods, so starting it as an Animation runs
 * neither resize.
 */
package com.almevex.coinconverter.Animation;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.almevex.coinconverter.activities.CoinConverterActivity;

public class ResizeAnimation extends Animation {
    private ConstraintLayout mView;
    private Context context;

    public ResizeAnimation(ConstraintLayout view, Context context) {
        mView = view;
        this.context = context;
    }

    public void collapse() {
        mView.getChildAt(3).setVisibility(View.GONE);
        if(context instanceof CoinConverterActivity) mView.getChildAt(4).setVisibility(View.GONE);
        // Height is read before any params change, so the loop can hold it fixed while only the
        // width moves.
        final int initialHeight = mView.getHeight();

        // Dividing the screen width by density gives dp: 1080 px at density 3.0 gives 360. That
        // number is then stored as a pixel width.
        float displayWidth = mView.getContext().getResources().getDisplayMetrics().widthPixels;
        float density = mView.getContext().getResources().getDisplayMetrics().density;
        displayWidth /= density;

        // The cast throws ClassCastException unless the view sits in a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mView.getLayoutParams();
        params.width = (int) displayWidth;
        params.height = initialHeight;

        mView.setLayoutParams(params);
        Log.d("COLLAPSE", "collapse: "+params.width+"  "+displayWidth);
        // Width shrinks by one per step until it is initialHeight - 1, or stays when already
        // narrower. Height is pinned to the starting height on every step.
        while(params.width > initialHeight-1){
            params.width--;
            params.height = initialHeight;
            mView.setLayoutParams(params);
        }
    }

    public void expand() {
        float displayWidth = mView.getContext().getResources().getDisplayMetrics().widthPixels;
        float density = mView.getContext().getResources().getDisplayMetrics().density;
        displayWidth /= density;

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mView.getLayoutParams();
        Log.d("COLLAPSE", "collapse: "+params.width+"  "+displayWidth);
        // Width grows until it reaches the screen width in raw pixels, not the dp value computed
        // above.
        while(params.width < mView.getContext().getResources().getDisplayMetrics().widthPixels){
            params.width++;
            mView.setLayoutParams(params);
        }
        mView.getChildAt(3).setVisibility(View.VISIBLE);
        if(context instanceof CoinConverterActivity) mView.getChildAt(4).setVisibility(View.VISIBLE);

    }

}
