/*
 * One page of the face picker: a grid of faces plus a delete button, laid out according to the
 * page type. The public faces list backs the adapter, so setFaces refills it in place and notifies
 * the adapter. The click listeners read items from that same list by position. Face-click,
 * long-click and delete listeners are attached through setters after construction.
 */
package com.telbefen.yaoxiansheng.system.view.faceView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.telbefen.yaoxiansheng.R;

import java.util.ArrayList;

public class FacePanelView extends RelativeLayout {

    private Context context;
    private View rootView;
    private GridView gridView;
    private ImageButton deleteButton;
    /**
     * Shared with the adapter and read by the click, long-click and page-change listeners;
     * replacing the reference would leave the adapter showing the old list.
     */
    public ArrayList<FaceBean> faces = new ArrayList<>();
    private FaceAdapter adapter;
    private int pageType = 0;

    /**
     * Create a view for the specified page type.
     *
     * @param context
     * @param type    0 shows the delete button and 7 columns, 1 and 2 hide it and use 4 columns.
     */
    public FacePanelView(Context context, int type) {
        super(context);
        this.pageType = type;
        initViews(context);
    }

    private void initViews(Context context) {
        this.context = context;
        rootView = LayoutInflater.from(this.context).inflate(R.layout.facepanel, null);
        addView(rootView);
        gridView = (GridView) rootView.findViewById(R.id.grid_view);
        deleteButton = (ImageButton) rootView.findViewById(R.id.delete_button);
        // Any other type keeps the column count and button visibility set in the layout.
        switch (pageType) {
            case 0:
                gridView.setNumColumns(7);
                deleteButton.setVisibility(VISIBLE);
                break;
            case 1:
            case 2:
                gridView.setNumColumns(4);
                deleteButton.setVisibility(GONE);
                break;
        }
        adapter = new FaceAdapter(context, faces);
        gridView.setAdapter(adapter);

    }

    public void setDeleteVisible(boolean visible) {
        deleteButton.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setDeleteListener(OnClickListener listener) {
        deleteButton.setOnClickListener(listener);
    }

    /**
     * Set click listener on faces.
     *
     * @param listener
     */
    public void setOnFaceClickListener(OnFaceClickListener listener) {
        gridView.setOnItemClickListener(new FaceItemClickListener(this, listener));
    }

    public void setOnFaceLongClickListener(OnFaceLongClickListener listener) {
        gridView.setOnItemLongClickListener(new FaceItemLongClickListener(this, listener));
    }

    /**
     * Items are copied, so later changes to the passed list do not reach the panel. Passing this
     * panel's own faces list would empty it, since clear runs before addAll.
     */
    public void setFaces(ArrayList<FaceBean> faces) {
        this.faces.clear();
        this.faces.addAll(faces);
        adapter.notifyDataSetChanged();
    }
}
