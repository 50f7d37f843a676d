/*
 * Shows a menu of eight rows for one project, each opening a server-rendered page in
 * HttpWebActivity. The project id comes from the "KYJFID" intent extra and the base address from
 * the rootUrl string resource. Both are read in onCreate and reused for every click. Each row's
 * click builds its page address from that base, a fixed path and the id.
 */
package com.dk.mp.apps.ky.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.dk.mp.apps.ky.R;
import com.dk.mp.core.activity.HttpWebActivity;
import com.dk.mp.core.activity.MyActivity;

/**
 * 项目查询
 */
public class KyjfInfoActivity extends MyActivity implements View.OnClickListener{
    /**
     * Each layout row is a menu entry; all eight share this activity as click listener.
     */
    private RelativeLayout lxxx,xmwd,xmys,xmjy, yscg,dzjf,zcjf,ndgzl;
    private String url,kyjfId;
	private Context context;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kyjf_info);
		setTitle("项目查询");
		context = this;
		findView();
		// May be null if the launcher omits the extra; it is used as is in every page address.
		kyjfId=getIntent().getStringExtra("KYJFID");
		// Base address for all pages; because paths are appended with no separator, it has to end
		// with a slash.
		url = getResources().getString(R.string.rootUrl);
	}

    /**
     * Binds the eight rows and routes their clicks to onClick.
     */
    public void findView(){
        lxxx = (RelativeLayout) findViewById(R.id.lxxx);
        xmwd = (RelativeLayout)findViewById(R.id.xmwd);
        xmys = (RelativeLayout) findViewById(R.id.xmys);
        xmjy = (RelativeLayout) findViewById(R.id.xmjy);
        yscg  = (RelativeLayout) findViewById(R.id.yscg);
        dzjf = (RelativeLayout) findViewById(R.id.dzjf);
        zcjf = (RelativeLayout) findViewById(R.id.zcjf);
        ndgzl = (RelativeLayout) findViewById(R.id.ndgzl);

        lxxx.setOnClickListener(this);
        xmwd.setOnClickListener(this);
        xmys.setOnClickListener(this);
        xmjy.setOnClickListener(this);
        yscg.setOnClickListener(this);
        dzjf.setOnClickListener(this);
        zcjf.setOnClickListener(this);
        ndgzl.setOnClickListener(this);

    }

	@Override
	public void onClick(View view) {
        // Each row opens HttpWebActivity with a title and a URL. The path is appended directly to
        // rootUrl with no separator added. For example, id "42" gives rootUrl +
        // "apps/ky/lxxx?id=42", and a null id becomes "id=null".
        if (view.getId() == R.id.lxxx){
			Intent intent = new Intent(context,HttpWebActivity.class);
			intent.putExtra("title", "立项信息");
			intent.putExtra("url",url+"apps/ky/lxxx?id="+kyjfId);
			startActivity(intent);
		}else if (view.getId() == R.id.xmwd){
			Intent intent = new Intent(context,HttpWebActivity.class);
			intent.putExtra("title", "项目文档");
			intent.putExtra("url",url+"apps/ky/xmwd?id="+kyjfId);
			startActivity(intent);
		}else if (view.getId() == R.id.xmys){
			Intent intent = new Intent(context,HttpWebActivity.class);
			intent.putExtra("title", "项目预算");
			intent.putExtra("url",url+"apps/ky/xmys?id="+kyjfId);
			startActivity(intent);
		}else if (view.getId() == R.id.xmjy){
			// The path for this row is syjy, while its view id is xmjy.
			Intent intent = new Intent(context,HttpWebActivity.class);
			intent.putExtra("title", "预算结余");
			intent.putExtra("url",url+"apps/ky/syjy?id="+kyjfId);
			startActivity(intent);
		}else if (view.getId() == R.id.yscg){
			Intent intent = new Intent(context,HttpWebActivity.class);
			intent.putExtra("title", "衍生成果");
			intent.putExtra("url",url+"apps/ky/yscg?id="+kyjfId);
			startActivity(intent);
		}else if (view.getId() == R.id.dzjf){
			Intent intent = new Intent(context,HttpWebActivity.class);
			intent.putExtra("title", "到账经费");
			intent.putExtra("url",url+"apps/ky/dzjf?id="+kyjfId);
			startActivity(intent);
		}else if (view.getId() == R.id.zcjf){
			Intent intent = new Intent(context,HttpWebActivity.class);
			intent.putExtra("title", "支出经费");
			intent.putExtra("url",url+"apps/ky/zcjf?id="+kyjfId);
			startActivity(intent);
		}else if (view.getId() == R.id.ndgzl){
			Intent intent = new Intent(context,HttpWebActivity.class);
			intent.putExtra("title", "年度工作量");
			intent.putExtra("url",url+"apps/ky/ndgzl?id="+kyjfId);
			startActivity(intent);
		}
	}

}
