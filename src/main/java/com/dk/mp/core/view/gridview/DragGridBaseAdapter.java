package com.dk.mp.core.view.gridview;

/**
 * What DragGridView asks of its adapter while an item is dragged.
 */
public interface DragGridBaseAdapter {

	/** Moves the item at oldPosition to newPosition. */
	void reorderItems(int oldPosition, int newPosition);

	/** Hides the item at hidePosition (-1: none) while it is dragged. */
	void setHideItem(int hidePosition);

	/** Redraws after a drag ends. */
	void doDataChange();

	Object getItemByPosition(int position);
}
