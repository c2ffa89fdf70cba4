/*
 * A grid adapter over a FaceBean list that it shares by reference with its owner, so changes to
 * that list appear after notifyDataSetChanged. Each cell holds two image views, and the item's
 * group decides which one is visible and which drawable it shows.
 */
package com.telbefen.yaoxiansheng.system.view.faceView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.telbefen.yaoxiansheng.R;

import java.util.ArrayList;

public class FaceAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<FaceBean> faces;

    /**
     * The list is kept, not copied; FacePanelView passes in its own faces list and refills it in
     * place.
     */
    public FaceAdapter(Context context, ArrayList<FaceBean> faces) {
        this.context = context;
        this.faces = faces;
    }

    @Override
    public int getCount() {
        return faces.size();
    }

    @Override
    public Object getItem(int position) {
        return faces.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FaceViewHolder holder;
        // A cell is inflated and its holder stored as the tag only when no recycled view is passed
        // in.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_img, null);
            holder = new FaceViewHolder(this);
            holder.faceImage = (ImageView) convertView.findViewById(R.id.face_image);
            holder.animoImage = (ImageView) convertView.findViewById(R.id.animo_image);
            convertView.setTag(holder);
        } else
            holder = (FaceViewHolder) convertView.getTag();

        FaceBean item = faces.get(position);

        // A null group throws here. The "custom" group shows the second image view without setting
        // a resource on it, and any other group shows the plain face image.
        if (item.getGroup().equals("custom")) {
            holder.faceImage.setVisibility(View.GONE);
            holder.animoImage.setVisibility(View.VISIBLE);
        } else if (item.getGroup().equals("animo")) {
            holder.faceImage.setVisibility(View.GONE);
            holder.animoImage.setVisibility(View.VISIBLE);
            holder.animoImage.setImageResource(faces.get(position).getResId());
        } else {
            holder.faceImage.setVisibility(View.VISIBLE);
            holder.animoImage.setVisibility(View.GONE);
            holder.faceImage.setImageResource(faces.get(position).getResId());
        }
        return convertView;
    }
}
