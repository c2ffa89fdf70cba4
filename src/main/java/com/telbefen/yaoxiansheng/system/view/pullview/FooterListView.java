/*
 * A ListView with transparent cache colour, selector and divider and no fading edge. It owns one
 * FooterLayout that it adds or removes as its footer view. Item clicks go through an
 * ItemClickFilter installed at construction. setOnItemClickListener only stores the listener in a
 * field that the filter reads.
 */
package com.telbefen.yaoxiansheng.system.view.pullview;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.telbefen.yaoxiansheng.R;

public class FooterListView extends ListView {

	private FooterLayout footer;

	public FooterListView(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		this.setCacheColorHint(context.getResources().getColor(R.color.transparent));
		this.setSelector(context.getResources().getDrawable(R.color.transparent));
		this.setDivider(this.getResources().getDrawable(R.color.transparent));
		footer = new FooterLayout(context);
		setupItemClickListener();
		this.setFadingEdgeLength(0);
	}

	private void setupItemClickListener() {
		// super is called because this class overrides setOnItemClickListener to only store the
		// listener; going through the override would never install the filter.
		super.setOnItemClickListener(new ItemClickFilter(this));
	}

	public void addFooter() {
		// The footer-count check keeps the footer from being added twice, and reset sets the
		// footer's text before it is shown.
		if (footer != null && this.getFooterViewsCount() <= 0) {
			footer.reset();
			this.addFooterView(footer);
		}
	}

	public void removeFooter() {
		if (footer != null && this.getFooterViewsCount() > 0) {
			this.removeFooterView(footer);
		}
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// Adding a footer before super.setAdapter makes ListView wrap the adapter in a
		// HeaderViewListAdapter, which on older platforms is what allows addFooter to add a footer
		// later; the footer is then removed at once.
		if(this.getFooterViewsCount() <= 0) {
			this.addFooterView(footer);
		}
		
		super.setAdapter(adapter);
		
		if(this.getFooterViewsCount() > 0) {
			this.removeFooterView(footer);
		}
	}
	
	/**
	 * Package-private so that ItemClickFilter, in the same package, can read it.
	 */
	AdapterView.OnItemClickListener itemClickListener; //item点击监听
	@Override
	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		this.itemClickListener = listener;
	}
}
