/*
 * Loads the card summary from "apps/ykt/info" once at start and shows its number and balance. The
 * parsed card is kept in a field that the month button checks, so the picker does nothing until a
 * reply has parsed. Picking a month starts CardMonthActivity, passing the month label and the card
 * number.
 */
package com.dk.mp.apps.card;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dk.mp.apps.card.bean.CardInfo;
import com.dk.mp.apps.card.http.CardHttpUtil;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.http.HttpClientUtil;
import com.dk.mp.core.widget.SingleChoiceDialog;
import com.dk.mp.framework.R;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * 一卡通: the user's card number and balance; a month picked from the last twelve opens that
 * month's records (CardMonthActivity).
 */
public class CardMainActivity extends MyActivity {
	private TextView cardNo, money;
	/**
	 * Null until a reply parses. It stays null after a failure, which leaves the month button
	 * inert.
	 */
	private CardInfo card;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_card_main);
		setTitle("一卡通");
		cardNo = (TextView) findViewById(R.id.cardNo);
		money = (TextView) findViewById(R.id.money);
		findViewById(R.id.month).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pickMonth();
			}
		});
		// Without network only the no-network view shows, and the card is never requested.
		if (DeviceUtil.checkNet2(this)) {
			getCardInfo();
		} else {
			setNoWorkNet();
		}
	}

	private void getCardInfo() {
		showProgressDialog();
		HttpClientUtil.post("apps/ykt/info", new HashMap<String, String>(), new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				card = CardHttpUtil.getCardInfo(responseInfo);
				// A null card shows the error view and keeps pickMonth disabled.
				if (card == null) {
					setErrorDate(null);
				} else {
					cardNo.setText(card.getCardNo());
					money.setText(card.getMoney());
				}
				hideProgressDialog();
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				showMessage(getString(R.string.server_failure));
				hideProgressDialog();
			}
		});
	}

	/** Months as "2016年5月", this month first. Nothing opens before the card is known. */
	private void pickMonth() {
		if (card == null) {
			return;
		}
		final List<String> months = new ArrayList<String>();
		Calendar c = Calendar.getInstance();
		// Builds twelve labels, counting back from this month. Calendar.MONTH is zero-based, hence
		// the + 1. For example, in February the list runs 2月, 1月, then 12月 of the year before.
		for (int i = 0; i < 12; i++) {
			months.add(c.get(Calendar.YEAR) + "年" + (c.get(Calendar.MONTH) + 1) + "月");
			c.add(Calendar.MONTH, -1);
		}
		SingleChoiceDialog dialog = new SingleChoiceDialog(this);
		dialog.setListToView(months);
		dialog.setOnConfirmListener(new SingleChoiceDialog.OnConfirmListener() {
			@Override
			public void setOnConfirmListener(int position) {
				Intent intent = new Intent(CardMainActivity.this, CardMonthActivity.class);
				intent.putExtra("title", months.get(position));
				// The same label goes out as both the title and the month extra.
				intent.putExtra("month", months.get(position));
				intent.putExtra("cardNo", card.getCardNo());
				startActivity(intent);
			}
		});
		dialog.show();
	}
}
