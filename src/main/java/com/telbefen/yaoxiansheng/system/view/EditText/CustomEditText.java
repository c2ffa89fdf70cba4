/*
 * An EditText that hands the paste context-menu action to an optional OnPasteListener instead of
 * pasting. Every other menu action goes to the default EditText handling.
 */
package com.telbefen.yaoxiansheng.system.view.EditText;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class CustomEditText extends EditText {

	private OnPasteListener pasteListener;

	public CustomEditText(Context context) {
		super(context);
	}

	public CustomEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setPasteListener(OnPasteListener pasteListener) {
		this.pasteListener = pasteListener;
	}

	@Override
	public boolean onTextContextMenuItem(int id) {
		boolean consumed = false;
		switch (id) {
			// Super is not called for paste, so the text stays unchanged and false is returned
			// even when a listener ran.
			case android.R.id.paste :
				if (pasteListener != null) {
					pasteListener.onPaste();
				}
				break;
			default :
				consumed = super.onTextContextMenuItem(id);
				break;
		}
		return consumed;
	}
}
