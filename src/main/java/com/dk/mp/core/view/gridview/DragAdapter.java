/*
 * Backs a draggable grid of App entries: it renders each item, moves items during a drag, hides
 * the cell being dragged and removes items through a per-cell delete button. It shares state with
 * DragGridView through static fields: startDragPosition, endDragPosition and isDrag decide which
 * cell shows its delete button, and canClick is cleared while that button is shown and set again
 * after a delete. The list passed in is used directly, so removals and reorders change the
 * caller's list.
 */
package com.dk.mp.core.view.gridview;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dk.mp.core.R;
import com.dk.mp.core.app.App;
import com.dk.mp.core.util.ImageUtil;

import java.util.Collections;
import java.util.List;

public class DragAdapter extends BaseAdapter implements DragGridBaseAdapter {
    private List<App> list;               // 数据源
    private LayoutInflater mInflater;
    /**
     * Set to -1 when no cell is hidden; setHideItem changes it.
     */
    private int mHidePosition = -1;
    private Context context;
    /**
     * Static, so it is shared by every adapter instance; it is false while a cell shows its delete
     * button.
     */
    public static boolean canClick = true;

    public DragAdapter(Context context, List<App> list) {
        this.list = list;
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public App getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call rather than reusing convertView.
        final View view = mInflater.inflate(R.layout.grid_item, null);
        ImageView mImageView = view.findViewById(R.id.item_image);
        TextView mTextView = view.findViewById(R.id.item_text);
        final ImageView del = view.findViewById(R.id.gragItemViewDelete);
        // The icon and label are set only for entries with a non-empty icon and a name other than
        // "hide"; other cells keep the layout's defaults.
        if (list.get(position).getIcon() != null && !list.get(position).getIcon().equals("") && !"hide".equals(list.get(position).getName())) {
            mImageView.setImageResource(ImageUtil.getResource(context, list.get(position).getIcon()));
            mTextView.setText(list.get(position).getName());
        }
        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                list.remove(position);
                // Resetting the drag positions to two different values (-1 and -2) makes the
                // delete-mode condition below false for every cell after the refresh.
                DragGridView.startDragPosition = -1;
                DragGridView.endDragPosition = -2;
                canClick = true;
                // Re-appends the 显示应用 entry when it is not last or the list is empty.
                if (list.isEmpty() || !list.get(list.size() - 1).getName().equals("显示应用")) {
                    App app = new App();
                    app.setName("显示应用");
                    app.setAction("addapps");
                    app.setIcon("icon_addapp");
                    list.add(app);
                }
                notifyDataSetChanged();
            }
        });
        if (position == mHidePosition) {
            view.setVisibility(View.INVISIBLE);
        }
        // A cell enters delete mode when the drag ended at the same position it started and no
        // drag is running; this also blocks clicks through canClick.
        if (position == DragGridView.endDragPosition
                && !DragGridView.isDrag
                && DragGridView.startDragPosition == DragGridView.endDragPosition) {
            canClick = false;
            del.setVisibility(View.VISIBLE);
            view.setBackgroundColor(Color.rgb(239, 239, 244));
        }
        return view;
    }

    @Override
    public void reorderItems(int oldPosition, int newPosition) {
        // The moved item is saved first, then adjacent swaps shift each item in between by one
        // place, and the saved item is written at newPosition. For example, moving 0 to 2 in
        // [A,B,C] gives [B,C,A].
        App temp = list.get(oldPosition);
        if (oldPosition < newPosition) {
            for (int i = oldPosition; i < newPosition; i++) {
                Collections.swap(list, i, i + 1);
            }
        } else if (oldPosition > newPosition) {
            for (int i = oldPosition; i > newPosition; i--) {
                Collections.swap(list, i, i - 1);
            }
        }
        list.set(newPosition, temp);
    }

    @Override
    public void setHideItem(int hidePosition) {
        this.mHidePosition = hidePosition;
        // Refreshing makes getView mark the new hidden position invisible.
        notifyDataSetChanged();
    }

    @Override
    public void doDataChange() {
        this.notifyDataSetChanged();
    }

    @Override
    public App getItemByPosition(int position) {
        // Returns the same item as getItem; it is provided for the DragGridBaseAdapter interface.
        return list.get(position);
    }

}
