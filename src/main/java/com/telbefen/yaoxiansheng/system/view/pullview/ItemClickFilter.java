package com.telbefen.yaoxiansheng.system.view.pullview;

import android.view.View;
import android.widget.AdapterView;

/**
 * Forwards clicks to the list's stored listener, except for the footer rows (the positions after
 * the items while a footer is shown) and, when headers exist without a footer, position 0.
 */
class ItemClickFilter implements AdapterView.OnItemClickListener {

	final FooterListView listView;
	
	ItemClickFilter(FooterListView listView) {
		this.listView = listView;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		if(listView.itemClickListener != null && listView.getFooterViewsCount() == 0 && listView.getHeaderViewsCount()==0) {
			// The position is passed on unchanged, header rows included.
			listView.itemClickListener.onItemClick(parent, view, position, id);
		}
		else if(listView.itemClickListener != null && listView.getFooterViewsCount() > 0 && position < listView.getCount()-listView.getFooterViewsCount()) {
			listView.itemClickListener.onItemClick(parent, view, position, id);
		}
		else if(listView.itemClickListener != null && listView.getHeaderViewsCount() >= 0 && position != 0 && listView.getFooterViewsCount() <= 0) {
			listView.itemClickListener.onItemClick(parent, view, position, id);
		}
	}

}
