/*
 * Handles a paste into the feed's comment box. It appends the clipboard text, then rebuilds the
 * whole box as a spannable in which emoji tokens are drawn as images.
 */
package com.telbefen.yaoxiansheng.system.fragment;

import android.content.Context;
import android.text.ClipboardManager;
import android.text.SpannableString;

import com.telbefen.yaoxiansheng.show.util.EmojiSpanner;
import com.telbefen.yaoxiansheng.system.view.EditText.OnPasteListener;

/**
 * 文本粘贴处理事件
 */
class EditPasteListener implements OnPasteListener {
    final FeedFragment owner;

    EditPasteListener(FeedFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPaste() {
        ClipboardManager cmb = (ClipboardManager) owner.getActivity()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard text is always appended at the end, whatever the current cursor position.
        owner.inputEdit.append(cmb.getText());
        try {
            // The full text is re-parsed here rather than only the pasted part, so every token of
            // the form [emoji_ plus three digits plus ] in the box becomes an image span, for
            // example [emoji_012].
            SpannableString ss = EmojiSpanner.buildSpannableWithPattern(
                    owner.getActivity(), EmojiSpanner.emojiSize,
                    owner.inputEdit.getText().toString(),
                    "\\[emoji_[0-9]{3}\\]");
            // Calling setText replaces the whole content, which is why the cursor has to be put
            // back at the end afterwards.
            owner.inputEdit.setText(ss);
            // The cursor is placed at the end of the text.
            owner.inputEdit.setSelection(owner.inputEdit.getText().toString()
                    .length());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }
}
