package com.dk.mp.core.view.gridview;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.GridView;

/**
 * A grid whose items are reordered by dragging: a long press picks the item up, moving the finger
 * over another cell moves it there through the DragGridBaseAdapter, and lifting the finger drops it.
 * The start and end positions of the last press stay in the static fields for the adapter.
 */
public class DragGridView extends GridView {
	public static int startDragPosition = -1;
	public static int endDragPosition = -2;
	public static boolean isDrag = false;

	Handler mHandler = new Handler();
	private int mDownPosition = INVALID_POSITION;
	private int mDragPosition = INVALID_POSITION;
	private float mDownX, mDownY;

	/** Starts the drag of the pressed item; posted on press and removed when the finger moves first. */
	Runnable mLongClickRunnable = new Runnable() {
		@Override
		public void run() {
			if (mDownPosition == INVALID_POSITION) {
				return;
			}
			isDrag = true;
			startDragPosition = mDownPosition;
			mDragPosition = mDownPosition;
			getParent().requestDisallowInterceptTouchEvent(true);
			adapter().setHideItem(mDragPosition);
		}
	};

	public DragGridView(Context context) {
		super(context);
	}

	public DragGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private DragGridBaseAdapter adapter() {
		return (DragGridBaseAdapter) getAdapter();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (!DragAdapter.canClick) {
				// A press outside the delete button leaves delete mode as the delete button does.
				startDragPosition = -1;
				endDragPosition = -2;
				DragAdapter.canClick = true;
				adapter().doDataChange();
				return true;
			}
			mDownX = ev.getX();
			mDownY = ev.getY();
			mDownPosition = pointToPosition((int) mDownX, (int) mDownY);
			mHandler.postDelayed(mLongClickRunnable, ViewConfiguration.getLongPressTimeout());
			break;
		case MotionEvent.ACTION_MOVE:
			if (isDrag) {
				int position = pointToPosition((int) ev.getX(), (int) ev.getY());
				if (position != INVALID_POSITION && position != mDragPosition) {
					adapter().reorderItems(mDragPosition, position);
					mDragPosition = position;
					adapter().setHideItem(position);
				}
				return true;
			}
			int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
			if (Math.abs(ev.getX() - mDownX) > slop || Math.abs(ev.getY() - mDownY) > slop) {
				mHandler.removeCallbacks(mLongClickRunnable);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mHandler.removeCallbacks(mLongClickRunnable);
			if (isDrag) {
				endDragPosition = mDragPosition;
				isDrag = false;
				adapter().setHideItem(-1);
				adapter().doDataChange();
				MotionEvent cancel = MotionEvent.obtain(ev);
				cancel.setAction(MotionEvent.ACTION_CANCEL);
				super.onTouchEvent(cancel);
				cancel.recycle();
				return true;
			}
			break;
		}
		return super.onTouchEvent(ev);
	}
}
