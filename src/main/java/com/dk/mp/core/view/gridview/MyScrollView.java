/*
 * A ScrollView that cancels the pending long-click runnable of a DragGridView nested inside it
 * whenever it sees a move event. In all other respects it keeps ScrollView's normal interception.
 */
package com.dk.mp.core.view.gridview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        DragGridView mGridView;
        // The grid is found by a fixed path: the first child, then that child's second child, then
        // its first child. A different layout structure makes this lookup or cast fail.
        mGridView = (DragGridView) ((ViewGroup) ((ViewGroup) getChildAt(0)).getChildAt(1)).getChildAt(0);

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                Log.e("test", "ACTION_DOWN");
                // Down events are never intercepted, so the press always reaches the children.
                return false;

            case MotionEvent.ACTION_MOVE:
                Log.e("test", "ACTION_MOVE");

                // A press that moves before the long-click delay fires never triggers the long
                // click.
                mGridView.mHandler.removeCallbacks(mGridView.mLongClickRunnable);
                break;

            case MotionEvent.ACTION_UP:
                Log.e("test", "ACTION_UP");

                break;

            case MotionEvent.ACTION_CANCEL:
                Log.e("test", "ACTION_CANCEL");

                break;
            default:
                Log.e("test", "default");
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
