/*
 * Shows four amount figures of one fund record: a Kyjf is read from the launching intent's extras
 * under key kyjfmx, and its contract total, received, spent and balance values are written into
 * text views.
 */
package com.dk.mp.apps.ky.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.dk.mp.apps.ky.R;
import com.dk.mp.apps.ky.entity.Kyjf;
import com.dk.mp.core.activity.MyActivity;

public class KyjfZcjeActivity extends MyActivity{
	
	private TextView jfmx_htzje;//合同总金额
	private TextView jfmx_dzje;  //到账金额
	private TextView jfmx_zcje;  //支出金额
	private TextView jfmx_ye;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kyjf_zcje);
		setTitle("支出金额");
		// Must run before the setText calls below, because it fills the view fields they write to.
		findView();
		
		Bundle bundle = this.getIntent().getExtras();
		Kyjf kyjf = (Kyjf) bundle.getSerializable("kyjfmx");
		jfmx_htzje.setText(kyjf.getHtje());
		jfmx_dzje.setText(kyjf.getDzje());
		jfmx_zcje.setText(kyjf.getZcje());
		jfmx_ye.setText(kyjf.getJfye());
	}
	
	/**
	 * findView
	 */
	public void findView() {
		jfmx_htzje = (TextView) this.findViewById(R.id.jfmx_htzje);
		jfmx_dzje = (TextView) this.findViewById(R.id.jfmx_dzje);
		jfmx_zcje = (TextView) this.findViewById(R.id.jfmx_zcje);
		jfmx_ye = (TextView) this.findViewById(R.id.jfmx_ye);
	}	
}
