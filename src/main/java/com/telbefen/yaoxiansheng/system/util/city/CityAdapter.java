/*
 * Backs the city picker's main list, where rows 0 to 2 are fixed section rows (location text, hot
 * grid, second grid) and every later row is one city, with a letter header on the first city of
 * each initial. The constructor inserts the three section beans into the caller's list and builds
 * an initial-to-position map, which positionOf reads for the side index. rebuildIndex must run
 * again after rows are added. Row taps go through small listener classes that call back into
 * listener and recordCity. setTip drives the text of the location row.
 */
package com.telbefen.yaoxiansheng.system.util.city;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.util.PinyinUtil;

import java.util.HashMap;
import java.util.List;

public class CityAdapter extends BaseAdapter {
    /**
     * The row list is the caller's own list; the constructor inserts the three section beans at
     * its head, so city rows start at index 3.
     */
    private List<CityBean> cityList;
    // 热门城市
    private List<CityBean> hotList;
    /**
     * Cities for the grid in row 2, shown through topAdapter.
     */
    private List<CityBean> headerList;

    /**
     * topAdapter feeds the row-2 grid and hotAdapter the row-1 grid; every view built for those
     * rows reuses the same adapter instance.
     */
    private final CityListAdapter topAdapter, hotAdapter;
    // 首字母位置集
    private HashMap<String, Integer> letterIndex;
    /**
     * Holds the initial only at the first row of each run of equal initials and null elsewhere;
     * the array is sized to the list length each time the index is built.
     */
    private String[] sectionLetters;
    // 上下文
    private Context context;
    private LayoutInflater inflater;
    /**
     * Location-row state read by getView and HeaderClickListener: 111 shows the locating text, 666
     * the locate-error text and 888 shows tipText; any other value leaves the layout's default
     * text.
     */
    int mode = 111;
    /**
     * Shown in the location row in mode 888, and passed on as the chosen city when that row is
     * tapped.
     */
    String tipText;
    /**
     * Receives selections from the rows; set through setListener.
     */
    CitySelectListener listener;

    public CityAdapter(Context context, List<CityBean> list, List<CityBean> hslidList, List<CityBean> paramList2) {
        this.context = context;
        this.headerList = hslidList;
        this.hotList = paramList2;
        this.cityList = list;
        this.inflater = LayoutInflater.from(this.context);
        this.topAdapter = new CityListAdapter(this.context, this.headerList);
        this.hotAdapter = new CityListAdapter(this.context, this.hotList);

        // 在列表头部插入三个分组条目
        list.add(0, new CityBean(context.getString(R.string.section_location), "0"));
        list.add(1, new CityBean(context.getString(R.string.section_hot), "1"));
        list.add(2, new CityBean(context.getString(R.string.section_nearby), "2"));
        // The loop compares each row's initial with the previous row's, using an empty string
        // before row 0 so row 0 always starts a run. Example: initials X, Y, Y, Z give X→0, Y→1,
        // Z→3. There is one entry per letter only when the list is ordered by spelling, because a
        // later, non-adjacent run of the same initial overwrites the earlier position.
        int amount = list.size();
        this.letterIndex = new HashMap<String, Integer>();
        this.sectionLetters = new String[amount];

        for (int i = 0; i < amount; i++) {
            String str = PinyinUtil.getInitial(list.get(i).getCitySpell());
            if (!TextUtils.equals(str, i >= 1 ? PinyinUtil.getInitial(list.get(i - 1).getCitySpell()) : "")) {
                this.letterIndex.put(str, i);
                this.sectionLetters[i] = str;
            }
        }
    }

    /**
     * Persists a picked city through CityDao.saveRecentCity; the click listeners call this after
     * reporting the selection.
     */
    void recordCity(CityBean cityBean) {
        CityDao.saveRecentCity(cityBean);
    }

    /**
     * Returns the first row of that initial's run as recorded by the last index build, or -1 when
     * the letter has no entry.
     */
    public int positionOf(String str) {
        Integer localInteger = this.letterIndex.get(str);
        if (localInteger == null)
            return -1;
        return localInteger.intValue();
    }

    /**
     * Returns null only when no list was given; an index outside the list throws from List.get.
     */
    public CityBean getCity(int paramInt) {
        if (this.cityList == null)
            return null;
        return this.cityList.get(paramInt);
    }

    /**
     * Notifies only topAdapter, the grid in row 2; the outer list and the hot grid are not
     * redrawn.
     */
    public void notifyAdapterChanged() {
        this.topAdapter.notifyDataSetChanged();
    }

    /**
     * Sets the location-row mode and text, then redraws the list so that getView rebuilds row 0.
     */
    public void setTip(int paramInt, String paramString) {
        // 定位提示
        this.mode = paramInt;
        this.tipText = paramString;
        notifyDataSetChanged();
    }

    public void setListener(CitySelectListener cityPickerlListener) {
        this.listener = cityPickerlListener;
    }

    /**
     * Repeats the constructor's index build over the current list but does not insert the section
     * rows again. Call it after rows are added so that positionOf and the letter headers match the
     * rows; it then redraws the list.
     */
    public void rebuildIndex() {
        int amount = this.cityList.size();
        this.letterIndex.clear();
        this.sectionLetters = new String[amount];
        for (int i = 0; i < amount; i++) {
            String str = PinyinUtil.getInitial(this.cityList.get(i).getCitySpell());
            if (!TextUtils.equals(str, i >= 1 ? PinyinUtil.getInitial(this.cityList.get(i - 1).getCitySpell()) : "")) {
                this.letterIndex.put(str, i);
                this.sectionLetters[i] = str;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return cityList == null ? 0 : cityList.size();
    }

    @Override
    public Object getItem(int position) {
        return this.getCity(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * There are four view types: the location row, the hot grid, the second grid and the city row.
     * The platform reuses convertView only within one type, which keeps the holder casts in
     * getView valid.
     */
    @Override
    public int getViewTypeCount() {
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        // Rows 0, 1 and 2 each have their own type, and every row from 3 on is a city row; for
        // example, position 7 gives 3.
        return position >= 3 ? 3 : position;
    }


    /**
     * Builds the row for its type, reusing convertView and its tag holder where one is given; the
     * grid rows bind a new item listener on every call.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ItemViewHolder itemHolder = null;
        GridViewHolder gridHolder = null;

        switch (getItemViewType(position)) {
            case 3: // 用户城市
                if (convertView == null) {
                    convertView = this.inflater.inflate(R.layout.item_city_name, parent, false);
                    itemHolder = new ItemViewHolder();
                    itemHolder.letterView = (TextView) convertView.findViewById(R.id.head);
                    itemHolder.cityView = (TextView) convertView.findViewById(R.id.city);
                    convertView.setTag(itemHolder);
                } else {
                    itemHolder = (ItemViewHolder) convertView.getTag();
                }

                // The header appears only when this row's initial differs from the row above,
                // which matches the runs the index build records. Example: with A at row 4 and B
                // at rows 5 and 6, the header shows on row 5 and is hidden on row 6.
                if (position >= 1) {
                    final CityBean city = cityList.get(position);
                    itemHolder.cityView.setText(city.getCityName());
                    String str = PinyinUtil.getInitial(this.cityList.get(position).getCitySpell());
                    if (!TextUtils.equals(str, position >= 1 ? PinyinUtil.getInitial(cityList.get(position - 1)
                            .getCitySpell()) : "")) {
                        itemHolder.letterView.setVisibility(View.VISIBLE);
                        itemHolder.letterView.setText(str);
                    } else {
                        itemHolder.letterView.setVisibility(View.GONE);
                    }
                    // A new listener is bound on every call, so a recycled view reports the city
                    // it now shows and not the one it was built for.
                    itemHolder.cityView.setOnClickListener(new CityClickListener(this, city));
                }
                break;
            case 2: // 临近城市
                if (convertView == null) {
                    convertView = this.inflater.inflate(R.layout.item_city_top, parent, false);
                    gridHolder = new GridViewHolder();
                    gridHolder.gridView = (GridView) convertView.findViewById(R.id.citygrid);
                    gridHolder.gridAdapter = this.topAdapter;
                    gridHolder.gridView.setAdapter(gridHolder.gridAdapter);
                    convertView.setTag(gridHolder);
                } else {
                    gridHolder = (GridViewHolder) convertView.getTag();
                }
                // Bound to the current holder, so taps read cities from that row's grid adapter.
                gridHolder.gridView.setOnItemClickListener(new OptionItemClickListener(this, gridHolder));
                break;
            case 1: // 热门城市
                if (convertView == null) {
                    convertView = this.inflater.inflate(R.layout.item_city_hot, parent, false);
                    gridHolder = new GridViewHolder();
                    gridHolder.gridView = ((GridView) convertView.findViewById(R.id.hotcitygrid));
                    gridHolder.gridAdapter = this.hotAdapter;
                    gridHolder.gridView.setAdapter(gridHolder.gridAdapter);
                    convertView.setTag(gridHolder);
                } else {
                    gridHolder = (GridViewHolder) convertView.getTag();
                }
                gridHolder.gridView.setOnItemClickListener(new GridItemClickListener(this, gridHolder));
                convertView.setVisibility(View.VISIBLE);
                break;
            case 0: // 定位城市
                convertView = this.inflater.inflate(R.layout.item_city_location, parent, false);
                ViewGroup header = (ViewGroup) convertView.findViewById(R.id.v_header);
                TextView textView = (TextView) convertView.findViewById(R.id.location);

                // Mode starts at 111, so the row reads as locating until setTip changes it.
                switch (this.mode) {
                    case 888:
                        textView.setText(this.tipText);
                        break;
                    case 666:
                        textView.setText(R.string.tip_locate_error);
                        break;
                    case 111:
                        textView.setText(context.getString(R.string.demo_locating));
                        break;
                    default:
                        break;
                }

                // HeaderClickListener reads mode at tap time, so a later setTip changes what the
                // tap does.
                header.setOnClickListener(new HeaderClickListener(this));
                break;

        }
        return convertView;
    }
}
