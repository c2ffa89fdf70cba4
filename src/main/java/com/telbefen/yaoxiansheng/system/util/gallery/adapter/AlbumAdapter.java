/*
 * Supplies rows for a list of photo albums, each showing the album's first photo as cover, its
 * name and a formatted photo count. A new row is inflated only when no recycled view is passed in,
 * and an AlbumViewHolder kept in the view tag lets reused rows skip the view lookups.
 */
package com.telbefen.yaoxiansheng.system.util.gallery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.util.ImageDisplayHelper;
import com.telbefen.yaoxiansheng.system.util.gallery.model.PhotoAlbum;

import java.util.List;

public class AlbumAdapter extends BaseAdapter {

	private Context context;
	private List<PhotoAlbum> albums;

	public AlbumAdapter(Context context, List<PhotoAlbum> albums) {
		this.context = context;
		this.albums = albums;
	}

	@Override
	public int getCount() {
		return albums.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		AlbumViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.list_item_album, null);
			holder = new AlbumViewHolder(this);

			holder.cover = (ImageView) convertView.findViewById(R.id.iv_album);
			holder.title = (TextView) convertView.findViewById(R.id.tv_album_name);
			holder.count = (TextView) convertView.findViewById(R.id.tv_photo_count);

			convertView.setTag(holder);

		} else {
			holder = (AlbumViewHolder) convertView.getTag();
		}

		// 展示封面照片
		ImageDisplayHelper.displayLocalFile(holder.cover, albums.get(position).getPhotos().get(0).getPath());
		holder.title.setText(albums.get(position).getName());
		// The cover above reads photo 0, so every album must hold at least one photo or get(0)
		// throws; the album's count is passed into the format pattern from
		// R.string.sign_photos_count.
		holder.count.setText(String.format(context.getString(R.string.sign_photos_count), albums.get(position)
				.getCount()));

		return convertView;
	}

}
