/*
 * A bottom-anchored dialog that shows strings on a WheelView and reports the chosen index to a
 * listener when confirm is tapped. Every constructor inflates the layout, sizes the window to the
 * full display width and wires the confirm and cancel buttons. setDataToView or setListToView must
 * give the wheel an adapter before confirm can report anything. The callback fires only when both
 * an adapter and a listener are set.
 */
package com.dk.mp.core.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dk.mp.core.R;
import com.dk.mp.core.view.widget.ArrayWheelAdapter;
import com.dk.mp.core.view.widget.WheelView;

import java.util.List;

/**
 * 功能描述：单项选择对话框
 */
public class SingleChoiceDialog  extends Dialog {
    private Context context;

    private OnConfirmListener listener;
    private ArrayWheelAdapter adapter;

    private WheelView vWheelView;

    public SingleChoiceDialog(Context context) {
        super(context);
        initContext(context);
    }

    public SingleChoiceDialog(Context context, int themeResId) {
        super(context, themeResId);
        initContext(context);
    }

    protected SingleChoiceDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initContext(context);
    }

    private void initContext(Context context) {
        this.context = context;

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_single_choice, null, false);

        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        // The display width as content width, together with zero decor padding, makes the dialog
        // span the screen from edge to edge.
        int width = getWindow().getWindowManager().getDefaultDisplay().getWidth();
        setContentView(view, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        setCanceledOnTouchOutside(true);
        initView(view);
        setListener(view);

    }

    private void initView(View view) {
        vWheelView = (WheelView) view.findViewById(R.id.wheel_view);
    }

    // 设置监听器
    private void setListener(View view) {
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs.
                dismiss();
                // With no data set yet, confirm only closes the dialog; pos is the index in the
                // array most recently set.
                if (listener != null && adapter != null) {
                    int pos = vWheelView.getCurrentItem();
                    listener.setOnConfirmListener(pos);
                }
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    // 设置数据到视图
    public void setDataToView(String items){
        // The items are comma-separated; for example, "A,B,C" gives three wheel entries with A
        // selected. If the split yields no entries, the previous adapter and selection are kept.
        String[] itemArr = items.split(",");
        if(itemArr.length > 0){
            adapter = new ArrayWheelAdapter(itemArr);
            vWheelView.setAdapter(adapter);
            // Each new data set makes the wheel non-cyclic and selects the first entry.
            vWheelView.setCyclic(false);
            vWheelView.setCurrentItem(0);
        }
    }

    public void setListToView(List<String> items){
        // Works like setDataToView but takes a list; an empty list leaves the wheel unchanged.
        String[] itemArr = items.toArray(new String[]{});
        if(itemArr.length > 0){
            adapter = new ArrayWheelAdapter(itemArr);
            vWheelView.setAdapter(adapter);
            vWheelView.setCyclic(false);
            vWheelView.setCurrentItem(0);
        }
    }

    // 设置监听器
    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * The position is the zero-based index of the chosen entry in the array last passed to
     * setDataToView or setListToView.
     */
    public interface OnConfirmListener{
        void setOnConfirmListener(int position);
    }
}
