/*
 * Builds a statistics table from an inflated layout with four containers: a fixed header cell and
 * fixed first column, plus a header strip and body for the other columns inside two horizontal
 * scroll views linked to each other. Every constructor runs init, which inflates the layout and
 * looks up the containers, so init has to complete before setTitle, setModel or setModel2 are
 * called. setTitle fills the header, and setModel or setModel2 fill the body from LeaveMessage
 * lists. Each call clears its own containers first and then adds freshly built rows, so calling it
 * again replaces rather than appends.
 */
package com.dk.mp.apps.statics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dk.mp.apps.statics.entity.LeaveMessage;
import com.dk.mp.core.util.StringUtils;
import com.example.mp_leaveschstas.R;

import java.util.List;

/**
 * 设置统计的数据
 * */
@SuppressLint("ResourceAsColor")
public class MarketListView extends BaseRelativeLayout {

	private List<LeaveMessage> lem = null;
	private List<LeaveMessage> lista = null;
	private LinearLayout marketFixTitle;// 列表标题--固定列头部容器

	private LinearLayout marketMoveableTitle;// 表格标题--移动列头部容器

	private LinearLayout marketFixContent;// 表格内容---固定表格内容及固定列

	private LinearLayout marketMoveableContent;// 表格内容--移动列
	private int screenWidth = 0;// 整个屏幕宽度

	public MarketListView(Context context) {
		super(context);
		init(context);
	}

	public MarketListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
		
	}

	public MarketListView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
		
	}
	
	/**
	 * 加载内容视图
	 */
	private void addMarketContentViews(LinearLayout marketFixView,
			LinearLayout marketMoveableView) {
		// Stacks are added only when they hold rows, so an empty or null list leaves the body
		// cleared with nothing inserted.
		if (marketFixView.getChildCount() > 0) {
			marketFixContent.addView(marketFixView);
		}

		if (marketMoveableView.getChildCount() > 0) {
			marketMoveableContent.addView(marketMoveableView);
		}
	}

	/**
	 * 加载标题视图
	 */
	private void addMarketTitleViews(LinearLayout marketFixView,
			LinearLayout marketMoveableView) {

		// With a title list of size 1, only the fixed header gets a view and the moveable header
		// stays empty.
		if (marketFixView.getChildCount() > 0) {
			marketFixTitle.addView(marketFixView);
		}

		if (marketMoveableView.getChildCount() > 0) {
			marketMoveableTitle.addView(marketMoveableView);
		}

	}

	/**
	 * 清除内容全部视图
	 */
	private void clearContentAllViews() {
		// Runs before each body load so a second setModel or setModel2 call replaces the earlier
		// rows instead of stacking more under them.
		if (marketFixContent.getChildCount() > 0) {
			marketFixContent.removeAllViews();
		}
		if (marketMoveableContent.getChildCount() > 0) {
			marketMoveableContent.removeAllViews();
		}
	}

	/**
	 * 清除标题全部视图
	 */
	private void clearTitleAllViews() {
		// Runs before each header load so setTitle replaces any earlier header cells.
		if (marketFixTitle.getChildCount() > 0) {
			marketFixTitle.removeAllViews();
		}
		if (marketMoveableTitle.getChildCount() > 0) {
			marketMoveableTitle.removeAllViews();
		}
	}

	/**
	 * 获取屏幕宽度
	 * 
	 */
	public int getScreenWidth() {
		return screenWidth;
	}

	/**
	 * 初始化布局
	 */
	protected void init(Context context) {
		this.context=context;
		LayoutInflater mInflater = LayoutInflater.from(context);
		// Inflating with this as root attaches the layout's views to this view, so findViewById on
		// the result finds the scroll views and four containers.
		View view = mInflater.inflate(R.layout.app_leave_status_market_list_view_scrolls, this);
		// 实例化滑动监听事件
		CustomHorizontalScrollView mtitleScroll = (CustomHorizontalScrollView) view.findViewById(R.id.market_horizontal_moveable_title_scroll);
		mtitleScroll.setTouchAble(true);
		CustomHorizontalScrollView mcontentScroll = (CustomHorizontalScrollView) view.findViewById(R.id.market_horizontal_moveable_content_scroll);
		mcontentScroll.setTouchAble(true);
		// Each scroll view is handed the other through setLinkageHorizontalScrollView, pairing
		// header and body in both directions.
		mtitleScroll.setLinkageHorizontalScrollView(mcontentScroll);
		mcontentScroll.setLinkageHorizontalScrollView(mtitleScroll);
		marketFixTitle = (LinearLayout) view.findViewById(R.id.market_title_fix_name);
		marketMoveableTitle = (LinearLayout) view.findViewById(R.id.market_horizontal_moveable_title);
		marketFixContent = (LinearLayout) view.findViewById(R.id.market_title_fix_content);
		marketMoveableContent = (LinearLayout) view.findViewById(R.id.market_horizontal_moveable_content);
	}

	/**
	 * 报表数据实现
	 */
	public void setModel(List<LeaveMessage> lem) {
		// Two vertical stacks are built off-screen: mfixView takes the first cell of every row and
		// mMoveableView the other three; they are attached only after the loop.
		LinearLayout mfixView = new LinearLayout(this.context);
		LinearLayout mMoveableView = new LinearLayout(this.context);
		mfixView.setOrientation(LinearLayout.VERTICAL);
		mMoveableView.setOrientation(LinearLayout.VERTICAL);
		// One params object with a 2 px top margin is shared by both stacks and by every row added
		// to them.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		params.topMargin = 2;
		mfixView.setLayoutParams(params);
		mMoveableView.setLayoutParams(params);
		// A null list counts as empty, so the loop is skipped and only the clearing below takes
		// effect.
		for (int i = 0; i < (lem != null ? lem.size() : 0); i++) {
			LeaveMessage market = lem.get(i);
			LinearLayout fixView = new LinearLayout(this.context);// 固定列
			LinearLayout moveableView = new LinearLayout(this.context);// 移动列
			fixView.setClickable(true);
			moveableView.setClickable(true);
			// 名称较长时按行数加高单元格
			int high = 0;
			// Lines = name length / 6 + 1, and getName must not be null here. Names of 0 to 5
			// chars give 1 and keep high at 0. Names of 6 to 11 chars give 2 × dip2px(30), 12 to
			// 17 give 3 × dip2px(30), and 18 to 23 give 4 × dip2px(20). From 24 chars the result
			// is 5 or more, outside the range, so high stays 0. Example: a 14-char name gives
			// 14/6+1 = 3, so high = 3 × dip2px(30).
			if (0 < (market.getName().length() / 6 + 1) && 5 > (market.getName().length() / 6 + 1)) {
				if ((market.getName().length() / 6 + 1) == 2) {
					high = (market.getName().length() / 6 + 1)* StringUtils.dip2px(context, 30);
				} else if ((market.getName().length() / 6 + 1) == 3) {
					high = (market.getName().length() / 6 + 1)* StringUtils.dip2px(context, 30);
				} else if ((market.getName().length() / 6 + 1) == 4) {
					high = (market.getName().length() / 6 + 1) * StringUtils.dip2px(context, 20);
				}
			}
			for (int j = 0; j < 4; j++) {
				TextView textView = new TextView(this.context);
				textView.setGravity(Gravity.CENTER);
				textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);

				// All four cells of a row get the same height, keeping the fixed cell level with
				// its three moveable cells.
				if (high > 0) {
					textView.setHeight(high);
				}

				switch (j) {
				case 0:
					textView.setText(Html.fromHtml("<font color='#313131'>"+ market.getName() + "</font>"));
					break;

				case 1:
					textView.setText(Html.fromHtml("<font color='red'>"+ market.getTotal() + "</font>"));
					break;
				case 2:
					textView.setText(Html.fromHtml("<font color='red'>"+ market.getLeave() + "</font>"));
					break;
				case 3:
					textView.setText(Html.fromHtml("<font color='red'>"+ market.getNoLeave()+ "</font>"));
					break;
				}
				textView.setPadding(0, StringUtils.dip2px(context, 10), 0,StringUtils.dip2px(context, 10));
				LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
				param.width = StringUtils.dip2px(this.context, 100);
				// Rows 0, 2, 4 and so on get the R.color.btext background to stripe the table; odd
				// rows keep the default.
				if (i%2==0) {
					textView.setBackgroundResource(R.color.btext);
				}
				// Only column 0 goes into the fixed row; columns 1 to 3 go into the moveable row
				// that sits in the scroll view.
				if (j == 0) {
					fixView.addView(textView, param);
				} else {
					moveableView.addView(textView, param);
				}

			}

			mfixView.addView(fixView, params);
			mMoveableView.addView(moveableView, params);
		}

		// 清除内容全部视图
		clearContentAllViews();
		// 加载内容--把固定列和移动列的界面加入对应容器中
		addMarketContentViews(mfixView, mMoveableView);

	}


	/**
	 * Alternate body builder that shows getNum instead of the three counts: column 0 holds the
	 * name, column 2 holds the number and columns 1 and 3 stay blank. Text is 17 dp and row height
	 * is not adjusted for long names.
	 */
	public void setModel2(List<LeaveMessage> lista) {
		LinearLayout mfixView1 = new LinearLayout(this.context);
		LinearLayout mMoveableView1 = new LinearLayout(this.context);
		mfixView1.setOrientation(LinearLayout.VERTICAL);
		mMoveableView1.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		params.topMargin = 2;
		mfixView1.setLayoutParams(params);
		mMoveableView1.setLayoutParams(params);
		// As in setModel, a null list gives zero rows, and the body is still cleared below.
		for (int i = 0; i < (lista != null ? lista.size() : 0); i++) {
			LeaveMessage market = lista.get(i);
			LinearLayout fixView = new LinearLayout(this.context);// 固定列
			LinearLayout moveableView = new LinearLayout(this.context);// 移动列
			fixView.setClickable(true);
			moveableView.setClickable(true);
			for (int j = 0; j < 4; j++) {
				TextView textView = new TextView(this.context);
				textView.setGravity(Gravity.CENTER);
				textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
				switch (j) {
				case 0:
					textView.setText(Html.fromHtml("<font color='#313131'>"+ market.getName() + "</font>"));
					break;
				// The blank cells keep three 100-wide cells in each moveable row, so the columns
				// line up with the header just as in setModel.
				case 1:
					textView.setText("");
					break;
				case 2:
					textView.setText(Html.fromHtml("<font color='red'>"	+ market.getNum() + "</font>"));
					break;
				case 3:
					textView.setText("");
					break;
				}
				// Same even-row striping as setModel, applied before padding and width are set.
				if (i%2==0) {
					textView.setBackgroundResource(R.color.btext);
				}
				textView.setPadding(0,StringUtils.dip2px(context, 10), 0,StringUtils.dip2px(context, 10));
				LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
				param.width = StringUtils.dip2px(this.context, 100);
				if (j == 0) {
					fixView.addView(textView, param);
				} else {
					moveableView.addView(textView, param);
				}

			}

			// Rows are attached to the stacks here; the stacks reach the screen only after
			// clearContentAllViews has emptied the old content.
			mfixView1.addView(fixView, params);
			mMoveableView1.addView(moveableView, params);
		}
		// 清除内容全部视图
		clearContentAllViews();
		// 加载全部内容
		addMarketContentViews(mfixView1, mMoveableView1);
	}

	public void setScreenWidth(int screenWidth) {
		this.screenWidth = screenWidth;
	}
	
	
	

	/**
	 * 设置表格头
	 * 
	 */
	public void setTitle(List<String> title) {
		// These header strips keep LinearLayout's default horizontal orientation, unlike the
		// vertical body stacks, so the titles sit side by side in one row.
		LinearLayout mfixView = new LinearLayout(this.context);
		LinearLayout mMoveableView = new LinearLayout(this.context);
		// title must not be null because size() is called directly; entry 0 becomes the fixed
		// header cell and the rest the moveable cells, matching the body's column split.
		for (int i = 0; i < title.size(); i++) {

			TextView textView = new TextView(this.context);
			textView.setGravity(Gravity.CENTER);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
			textView.setText(Html.fromHtml("<font color='#969696'>"+ title.get(i) + "</font>"));
			textView.setTextColor(getResources().getColor(R.color.layout_press));
			textView.setPadding(0, StringUtils.dip2px(context, 10), 0,StringUtils.dip2px(context, 10));
			LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			// Uses the same dip2px(100) width as every body cell so each header lines up over its
			// column.
			param.width = StringUtils.dip2px(this.context, 100);
			if (i == 0) {
				mfixView.addView(textView, param);
			} else {
				mMoveableView.addView(textView, param);
			}

		}

		// 清除标题全部视图
		clearTitleAllViews();

		// 加载全部标题
		addMarketTitleViews(mfixView, mMoveableView);
	}
	


}
