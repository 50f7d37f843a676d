/*
 * Header height follows the finger while the list is at its top; releasing past readyHeight holds
 * the header open and calls onRefresh, and it stays so until the owner calls stopRefresh. Loading
 * works the same way with the footer and stopLoadMore, guarded so a second onLoadMore does not
 * fire while one runs. The owner calls showFooter to allow loading and hideHeader to turn pulling
 * off.
 */
package com.dk.mp.core.view.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.dk.mp.core.R;

/**
 * A list with pull-to-refresh and a "load more" footer. The header is always the item at position 0
 * (also when hidden), so row positions start at 1. Pulling the list down past the header's height
 * calls onRefresh; tapping the footer, or scrolling to it, calls onLoadMore.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {
	private IXListViewListener listener;
	private View headerContent, headerProgress, footerContent, footerProgress;
	private TextView headerHint, footerHint;
	/**
	 * refreshing and loading stay true from the listener call until stopRefresh or stopLoadMore;
	 * pulled marks a gesture that resized the header.
	 */
	private boolean enableRefresh = true, refreshing, loading, pulled;
	private float lastY;
	/**
	 * Release threshold of 60 dp: at density 2 the header must pass 120 px.
	 */
	private int readyHeight;

	public XListView(Context context) {
		super(context);
		init(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		readyHeight = (int) (60 * getResources().getDisplayMetrics().density);
		View header = LayoutInflater.from(context).inflate(R.layout.core_xlistview_header, null);
		headerContent = header.findViewById(R.id.xlistview_header_content);
		headerProgress = header.findViewById(R.id.xlistview_header_progressbar);
		headerHint = (TextView) header.findViewById(R.id.xlistview_header_hint_textview);
		// Passing false keeps the header row from being selectable as an item.
		addHeaderView(header, null, false);
		View footer = LayoutInflater.from(context).inflate(R.layout.core_xlistview_footer, null);
		footerContent = footer.findViewById(R.id.xlistview_footer_content);
		footerProgress = footer.findViewById(R.id.xlistview_footer_progressbar);
		footerHint = (TextView) footer.findViewById(R.id.xlistview_footer_hint_textview);
		footerContent.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
		addFooterView(footer, null, false);
		// The footer view stays in the list but its content is hidden until showFooter.
		hideFooter();
		setOnScrollListener(this);
	}

	public void setXListViewListener(IXListViewListener listener) {
		this.listener = listener;
	}

	/** Shows or hides the "load more" footer. */
	public void setPullLoadEnable(boolean enable) {
		footerContent.setVisibility(enable ? VISIBLE : GONE);
	}

	public void hideFooter() {
		setPullLoadEnable(false);
	}

	public void showFooter() {
		setPullLoadEnable(true);
	}

	/** Turns pull-to-refresh off; the header keeps its place at position 0. */
	public void hideHeader() {
		enableRefresh = false;
		setHeaderHeight(0);
	}

	public void stopRefresh() {
		refreshing = false;
		headerProgress.setVisibility(GONE);
		headerHint.setText(R.string.xlistview_header_hint_normal);
		setHeaderHeight(0);
	}

	public void stopLoadMore() {
		loading = false;
		footerProgress.setVisibility(GONE);
		footerHint.setText(R.string.xlistview_footer_hint_normal);
	}

	private void startLoadMore() {
		// Skipped while a load runs or while the footer is hidden, so scrolling to the end then
		// does nothing.
		if (loading || footerContent.getVisibility() != VISIBLE) {
			return;
		}
		loading = true;
		footerProgress.setVisibility(VISIBLE);
		// Shows the header's loading text string.
		footerHint.setText(R.string.xlistview_header_hint_loading);
		if (listener != null) {
			listener.onLoadMore();
		}
	}

	private int headerHeight() {
		// Layout params may hold a negative constant such as WRAP_CONTENT before the first resize;
		// that reads as 0.
		return Math.max(0, headerContent.getLayoutParams().height);
	}

	private void setHeaderHeight(int height) {
		headerContent.getLayoutParams().height = Math.max(0, height);
		headerContent.requestLayout();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Raw screen coordinates stay steady while the header's resize moves the list's
			// content.
			lastY = ev.getRawY();
			pulled = false;
			break;
		case MotionEvent.ACTION_MOVE:
			float dy = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			// Only at the top, and only when pulling down or while the header is already open, so
			// an upward move shrinks it before the list scrolls.
			if (enableRefresh && !refreshing && getFirstVisiblePosition() == 0 && (headerHeight() > 0 || dy > 0)) {
				// Damping: a 90 px finger move grows the header by 50 px; an upward move shrinks
				// it, clamped at 0.
				setHeaderHeight((int) (headerHeight() + dy / 1.8f));
				headerHint.setText(headerHeight() > readyHeight ? R.string.xlistview_header_hint_ready
						: R.string.xlistview_header_hint_normal);
				pulled = true;
				// Consumed so the list itself does not scroll during the pull.
				return true;
			}
			break;
		// Runs for up, cancel and any other action besides down and move.
		default:
			// Released past the threshold: the header settles at readyHeight with the spinner
			// until stopRefresh; otherwise it collapses to 0.
			if (!refreshing && headerHeight() > readyHeight) {
				refreshing = true;
				setHeaderHeight(readyHeight);
				headerProgress.setVisibility(VISIBLE);
				headerHint.setText(R.string.xlistview_header_hint_loading);
				if (listener != null) {
					listener.onRefresh();
				}
			} else if (!refreshing) {
				setHeaderHeight(0);
			}
			if (pulled) {
				// The release ends a pull, not a tap on the row under the finger.
				pulled = false;
				ev.setAction(MotionEvent.ACTION_CANCEL);
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// getCount includes header and footer, so this fires when scrolling stops with the footer
		// row in view.
		if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
			startLoadMore();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	/**
	 * What the list's owner does on a pull (onRefresh) and on "load more" (onLoadMore).
	 */
	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();

		/**
		 * stopLoad and getList belong to the interface but are never called by this list.
		 */
		void stopLoad();

		void getList();
	}
}
