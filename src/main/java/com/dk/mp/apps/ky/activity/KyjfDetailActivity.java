/*
 * Shows a single funding record passed in as the "kyjfmx" extra and works out its balance as
 * received amount minus spent amount. Tapping the received or spent row opens a further page and
 * passes along the same record, which by then holds the computed balance.
 */
package com.dk.mp.apps.ky.activity;

import java.math.BigDecimal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dk.mp.apps.ky.R;
import com.dk.mp.apps.ky.entity.Kyjf;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.util.StringUtils;

/**
 * 科研经费明细
 * @ClassName: KyjfDetailActivity 
 */
public class KyjfDetailActivity extends MyActivity implements View.OnClickListener{
	private TextView jfmx_date,jfmx_jfzy,jfmx_dzje,jfmx_zcje,jfmx_jfye;
	private Kyjf kyjf;
	private Context context;
	private RelativeLayout rel_dzje,rel_zcje;
	/**
	 * Message 2 fills the fields and computes the balance. It is sent once from onCreate.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				showMessage("获取信息失败,请重试");
				break;
			case 2 :
				jfmx_date.setText(kyjf.getDate());
				jfmx_jfzy.setText(kyjf.getJfzy());
				jfmx_dzje.setText(kyjf.getDzje());
				jfmx_zcje.setText(kyjf.getZcje());
				// An empty or missing amount counts as zero. For example, received "1000.5" and
				// spent "200.25" give "800.25". Building it through BigDecimal avoids binary
				// rounding in the subtraction, and toPlainString prevents scientific notation.
				Double dzje = 0.0,zcje = 0.0;
	          	  if(StringUtils.isNotEmpty(kyjf.getDzje())){
	          		  dzje=Double.parseDouble(kyjf.getDzje());
	          	  }
	          	  if(StringUtils.isNotEmpty(kyjf.getZcje())){
	          		  zcje=Double.parseDouble(kyjf.getZcje());
	          	  }
	              String jfye=BigDecimal.valueOf(dzje).subtract(BigDecimal.valueOf(zcje)).toPlainString();
	              // Stores the balance on the record so the Serializable passed on by onClick
	              // carries it; KyjfDzjeActivity shows it from there.
	              kyjf.setJfye(jfye);
				jfmx_jfye.setText(jfye);
				break;
			default:
				break;
			}
		}

	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kyjf_detail);
		this.setTitle("经费明细");
		context=this;
		findView();
		// The record must be in the extras under "kyjfmx"; the handler reads it as soon as message
		// 2 is handled.
		kyjf=(Kyjf) getIntent().getExtras().getSerializable("kyjfmx");
		mHandler.sendEmptyMessage(2);
	}
	private void findView() {
		rel_dzje=(RelativeLayout) findViewById(R.id.rel_dzje);
		rel_zcje=(RelativeLayout) findViewById(R.id.rel_zcje);
		jfmx_date=(TextView) findViewById(R.id.jfmx_date);
		jfmx_jfzy=(TextView) findViewById(R.id.jfmx_jfzy);
		jfmx_dzje=(TextView) findViewById(R.id.jfmx_dzje);
		jfmx_zcje=(TextView) findViewById(R.id.jfmx_zcje);
		jfmx_jfye=(TextView) findViewById(R.id.jfmx_jfye);
		
		rel_dzje.setOnClickListener(this);
		rel_zcje.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		if(v.getId()==R.id.rel_dzje){
			Intent intent = new Intent(context,KyjfDzjeActivity.class);
		    Bundle b = new Bundle();
		    b.putSerializable("kyjfmx",kyjf);
		    intent.putExtras(b);
			startActivity(intent);
		}else if(v.getId()==R.id.rel_zcje){
			Intent intent = new Intent(context,KyjfZcjeActivity.class);
			Bundle b = new Bundle();
			b.putSerializable("kyjfmx",kyjf);
			intent.putExtras(b);
			startActivity(intent);
		}
		
	}

}
