/*
 * Builds several kinds of modal prompt on one Dialog: confirm, message, item list, single choice
 * and full-width custom views, plus image and icon-grid popups shown through a separate
 * DialogPlus. Each show method inflates a layout, fills it and wires small listener classes that
 * report taps to a DialogActionListener as this dialog, a view id or row position, and an optional
 * payload. Apart from the DialogPlus popups, these methods only set the content view and never
 * call show(), so the caller shows the dialog afterwards. Each call replaces the previous content,
 * so one instance holds one layout at a time.
 */
package com.telbefen.yaoxiansheng.system.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.adapter.DateAdapter;
import com.telbefen.yaoxiansheng.system.adapter.IconTextAdapter;
import com.telbefen.yaoxiansheng.system.adapter.TextColorAdapter;
import com.telbefen.yaoxiansheng.system.util.StringUtils;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

public class ChoiceDialog extends Dialog {
    /**
     * Kept from construction and used by the DialogPlus builders and showSingleChoiceDialog; the
     * other show methods take their own Context argument.
     */
    private Context context;
    /**
     * Cached window, read in the constructor; showCustomView fetches it again if it is still null.
     */
    private Window window = null;

    public ChoiceDialog(Context context) {
        super(context, R.style.transparentDialog);
        initWindow(context);
    }

    private void initWindow(Context context) {
        this.context = context;
        // A new instance can't be cancelled by back or by an outside tap; most show methods then
        // set their own cancel behaviour.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        window = getWindow();
    }

    /**
     * Shows the image popup in a centered, cancelable DialogPlus with no content background
     * (resource 0), and returns it so the caller can close it later.
     */
    public DialogPlus showImageDialog() {
        View inflate = View.inflate(context, R.layout.layout_image_dialog, null);
        ImageView closeImageView = (ImageView) inflate.findViewById(R.id.closeImage);
        DialogPlus dialog = DialogPlus.newDialog(context).setContentHolder(new ViewHolder(inflate))
                .setContentBackgroundResource(0)
                .setGravity(Gravity.CENTER)
                .setExpanded(false)
                .setCancelable(true)
                .create();
        dialog.show();
        // The listener is attached after show() and closes only the DialogPlus, not this dialog.
        closeImageView.setOnClickListener(new PopupCloseListener(this, dialog));
        // This ChoiceDialog is dismissed at once, leaving the DialogPlus as the only visible
        // popup.
        dismiss();
        return dialog;
    }

    /**
     * 显示自定义视图的dialog
     *
     * @param context     上下文
     * @param view        自定义视图
     * @param gravity     视图的显示位置
     * @param isCancelale 是否能取消
     */
    public void showCustomView(Context context, View view, int gravity, boolean isCancelale) {
        // isCancelale drives both back-key and outside-tap cancelling.
        setCancelable(isCancelale);
        setCanceledOnTouchOutside(isCancelale);
        setContentView(view);
        // getWindow() is called again in case the cached window was null at construction.
        if (window == null) {
            window = getWindow();
        }
        window.setGravity(gravity);

        // context must be an Activity here, or the cast throws ClassCastException.
        Display defaultDisplay = ((Activity) context).getWindowManager().getDefaultDisplay();

        WindowManager.LayoutParams attributes = window.getAttributes();
        Point size = new Point();
        defaultDisplay.getSize(size);
        // The width becomes the full display width in pixels, for example 1080 on a
        // 1080-pixel-wide screen; the height keeps the window's current value.
        attributes.width = size.x;

        window.setAttributes(attributes);
        // AnimBottom is used as the window's enter and exit animation style.
        window.setWindowAnimations(R.style.AnimBottom);
    }

    /**
     * 显示确认对话框
     *
     * @param context      Context对象
     * @param title        标题
     * @param content      内容
     * @param contentColor 内容颜色
     * @param left         左边按钮文字
     * @param right        右边按钮文字
     * @param dialogListener
     */
    public void showConfirmDialog(Context context, String title, CharSequence content,
                                  int contentColor, String left, String right, final DialogActionListener dialogListener) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_dialog_confirm, null);
        TextView titleText = (TextView) inflate.findViewById(R.id.dialog_title);
        TextView contentText = (TextView) inflate.findViewById(R.id.dialog_content);
        Button cancelButton = (Button) inflate.findViewById(R.id.dialog_cancel_button);
        Button confirmButton = (Button) inflate.findViewById(R.id.dialog_confirm_button);
        // A contentColor of 0 keeps the layout's text color; any other value is applied as a color
        // int, so fully transparent black (0) can't be chosen.
        if (0 != contentColor) {
            contentText.setTextColor(contentColor);
        }
        cancelButton.setText(left);
        confirmButton.setText(right);
        // A null or empty title hides the title view entirely.
        if (StringUtils.isNullOrEmpty(title)) {
            titleText.setVisibility(View.GONE);
        } else {
            titleText.setText(title);
        }
        contentText.setText(content);
        // Only the confirm button reports to dialogListener, with its view id and no payload;
        // cancel just dismisses, with no callback.
        confirmButton.setOnClickListener(new ConfirmButtonListener(this,dialogListener));
        cancelButton.setOnClickListener(new DialogDismissListener(this));
        // Back and outside taps are disabled, so the cancel button or the listener has to close
        // this dialog.
        setDialogView(inflate, false);
    }

    /**
     * 显示消息对话框
     *
     * @param context   Context对象
     * @param title     标题
     * @param msg       提示内容
     */
    public void showMessageDialog(Context context, String title,
                                  String msg, final DialogActionListener actionListener) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_dialog_message, null);
        TextView titleText = (TextView) inflate.findViewById(R.id.dialog_title);
        TextView msgText = (TextView) inflate.findViewById(R.id.dialog_content);
        Button confirmButton = (Button) inflate.findViewById(R.id.dialog_confirm_button);
        if (StringUtils.isNullOrEmpty(title)) {
            titleText.setVisibility(View.GONE);
        } else {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(title);
        }
        msgText.setText(msg);
        // The single button reports its view id with no payload and does not dismiss; because back
        // and outside taps are disabled, closing is up to the listener.
        confirmButton.setOnClickListener(new SingleButtonListener(this,actionListener));
        setDialogView(inflate, false);
    }
    /**
     * Same as showMessageDialog, except the button label can be replaced and clicks go through
     * ButtonTextListener.
     */
    public void showMessageWithButton(Context context, String title,
                                      String msg,String buttonStr, final DialogActionListener actionListener) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_dialog_message, null);
        TextView titleText = (TextView) inflate.findViewById(R.id.dialog_title);
        TextView msgText = (TextView) inflate.findViewById(R.id.dialog_content);
        Button confirmButton = (Button) inflate.findViewById(R.id.dialog_confirm_button);
        if (StringUtils.isNullOrEmpty(title)) {
            titleText.setVisibility(View.GONE);
        } else {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(title);
        }
        msgText.setText(msg);
        // A null or empty buttonStr keeps the label defined in the layout.
        if(!StringUtils.isNullOrEmpty(buttonStr)){
            confirmButton.setText(buttonStr);
        }
        confirmButton.setOnClickListener(new ButtonTextListener(this,actionListener));
        setDialogView(inflate, false);
    }

    /**
     * 显示列表对话框
     */
    public void showItemListDialog(Context context, String title, String[] items, int gravity,
                                   int[] margins, final DialogActionListener actionListener) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_dialog_item_list, null);
        TextView titleText = (TextView) inflate.findViewById(R.id.itemDialog_title);
        View dividerView = inflate.findViewById(R.id.itemDialog_divider);
        if (StringUtils.isNullOrEmpty(title)) {
            titleText.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
        } else {
            titleText.setVisibility(View.VISIBLE);
            dividerView.setVisibility(View.VISIBLE);
            titleText.setText(title);
        }
        ListView listView = (ListView) inflate.findViewById(R.id.itemDialog_listView);
        LinearLayout parent = (LinearLayout) inflate.findViewById(R.id.itemDialog_layout);
        // A non-empty margins array must hold at least four values, read as left, top, right and
        // bottom in pixels; a null or empty array keeps the layout's margins.
        if (null != margins && margins.length != 0) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) parent.getLayoutParams();
            layoutParams.setMargins(margins[0], margins[1], margins[2], margins[3]);
        }
        // Rows show the items strings, and a tap passes the row position and items[position] to
        // actionListener.
        listView.setAdapter(new TextColorAdapter(context, items));
        listView.setOnItemClickListener(new ArrayItemClickListener(this,actionListener,items));
        // Tapping the outer layout dismisses the dialog without any callback.
        parent.setOnClickListener(new ListDismissListener(this));
        // Shown through showCustomView, so the list dialog is cancelable, spans the full width and
        // is placed by gravity.
        showCustomView(context, inflate, gravity, true);
    }

    /**
     * 设置当前dialog显示的视图
     */
    public void setDialogView(View view, boolean cancelable) {
        // cancelable sets both back-key and outside-tap cancelling.
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        setContentView(view);
    }

    public void setDialogViewWithParams(View view, boolean cancelable, LinearLayout.LayoutParams params) {
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        // params decide how the view is laid out inside the dialog's content area.
        setContentView(view, params);
    }

    /**
     * Shows an icon grid in a top-aligned, non-cancelable DialogPlus with 15dp side and 5dp top
     * padding, so only the close image or the listener can close it; this ChoiceDialog itself is
     * neither shown nor dismissed here.
     */
    public void showGridDialog(int[] ardwIds, int[] icoIds, final DialogActionListener dialogListener) {
        View inflate = View.inflate(context, R.layout.layout_popup_grid, null);
        GridView popupGrid = (GridView) inflate.findViewById(R.id.popup_grid);
        ImageView closeImageView = (ImageView) inflate.findViewById(R.id.popup_delete);
        DialogPlus dialog = DialogPlus.newDialog(context).setContentHolder(new ViewHolder(inflate))
                .setPadding
                        (context.getResources().getDimensionPixelOffset(R.dimen.padding_15dp),
                                context.getResources().getDimensionPixelOffset(R.dimen.padding_5dp),
                                context.getResources().getDimensionPixelOffset(R.dimen.padding_15dp), 0)
                .setContentBackgroundResource(0)
                .setGravity(Gravity.TOP)
                .setExpanded(false)
                .setCancelable(false)
                .create();
        dialog.show();
        closeImageView.setOnClickListener(new GridCloseListener(this,dialog));
        // The column count is the item count capped at 4: 3 ids give 3 columns, and 6 ids give 4
        // columns over two rows.
        popupGrid.setNumColumns(ardwIds.length < 4 ? ardwIds.length : 4);
        popupGrid.setAdapter(new IconTextAdapter(context, ardwIds, icoIds));
        // A grid tap reports the cell position and passes the DialogPlus as the payload, so the
        // listener can close the popup.
        popupGrid.setOnItemClickListener(new GridItemClickListener(this,dialogListener,dialog));
    }

    public void showSingleChoiceDialog(String[] time_array, String title,
                                       int title_color, int checkedItemPosition,
                                       final DialogActionListener dialogListener) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_popup_lv, null);
        TextView titleText = (TextView) inflate.findViewById(R.id.popup_title); //标题
        ListView listView = (ListView) inflate.findViewById(R.id.popup_lv);
        LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.popup_layout);
        ImageButton imageButton = (ImageButton) inflate.findViewById(R.id.popup_close);
        linearLayout.setBackgroundResource(R.drawable.bg_rect_white_top_corner); //设置弹窗背景
        titleText.setText(title); //设置标题
        LinearLayout.LayoutParams layoutParams;
        // More than 7 entries get a fixed height from dialog_height_251dp, so the list scrolls; 7
        // or fewer wrap their content. For example, 10 entries use the fixed height and 5 do not.
        if (time_array.length > 7) {
            layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    context.getResources().getDimensionPixelSize(R.dimen.dialog_height_251dp));
        }else{
            layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        DateAdapter adapter;
        // -1 means no preselected row; any other value goes to the adapter as the checked
        // position.
        if (-1 == checkedItemPosition) {
            adapter = new DateAdapter(context, title_color, time_array);
        } else {
            adapter = new DateAdapter(context, title_color, time_array, checkedItemPosition);
        }
        listView.setAdapter(adapter);
        // Only non-negative positions scroll the list to bring that row into view.
        if (checkedItemPosition > -1) {
            listView.setSelection(checkedItemPosition);
        }
        // A row tap reports the position and time_array[position]; the dialog stays open until the
        // listener or the close button dismisses it.
        listView.setOnItemClickListener(new PopupItemClickListener(this,dialogListener,time_array));
        imageButton.setOnClickListener(new ChoiceDismissListener(this));
        // The view is set once plainly and then again with layoutParams; the second call decides
        // the final layout, and both calls make the dialog cancelable.
        setDialogView(inflate, true);
        setDialogViewWithParams(inflate,true,layoutParams);
    }
}
