package com.telbefen.yaoxiansheng.system.view.faceView;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.telbefen.yaoxiansheng.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Emoji panel: pages of 20 faces (7 columns and a delete key) in a pager, with tabs under it. A
 * tap on a face hands it to the face-click listener; the delete key is a backspace.
 */
public class FaceView extends LinearLayout {

    private static final int FACES_PER_PAGE = 20;

    /**
     * Emoji code such as "[emoji_001]" to the id of its drawable, built from every drawable named
     * emoji_NNN. Filled once, so text spans work where no panel exists.
     */
    public static final Map<String, Object> faceMap = new HashMap<>();

    static {
        Pattern emojiName = Pattern.compile("emoji_[0-9]{3}");
        for (Field field : R.drawable.class.getFields()) {
            if (emojiName.matcher(field.getName()).matches()) {
                try {
                    faceMap.put("[" + field.getName() + "]", field.getInt(null));
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    RadioGroup tabGroup;
    ViewPager viewPager;
    ArrayList<View> panels = new ArrayList<>();
    ArrayList<FaceBean> pageFaces = new ArrayList<>();
    ArrayList<FaceBean> allFaces = new ArrayList<>();

    public FaceView(Context context) {
        super(context);
        initViews(context);
    }

    public FaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_face, this, true);
        viewPager = (ViewPager) findViewById(R.id.face_view_pager);
        tabGroup = (RadioGroup) findViewById(R.id.face_tab_group);

        List<String> codes = new ArrayList<>(faceMap.keySet());
        Collections.sort(codes);
        for (String code : codes) {
            FaceBean face = new FaceBean();
            face.setResId(Integer.parseInt(faceMap.get(code).toString()));
            face.setName(code);
            face.setGroup("face");
            allFaces.add(face);
        }
        int pageCount = (allFaces.size() + FACES_PER_PAGE - 1) / FACES_PER_PAGE;
        for (int i = 0; i < pageCount; i++) {
            panels.add(new FacePanelView(context, 0));
        }
        // The pager reports no selection for its first page, so that page is filled here.
        if (pageCount > 0) {
            pageFaces.clear();
            pageFaces.addAll(allFaces.subList(0, Math.min(FACES_PER_PAGE, allFaces.size())));
            ((FacePanelView) panels.get(0)).setFaces(pageFaces);
        }
        viewPager.setAdapter(new FacePagerAdapter(panels));
        viewPager.setOnPageChangeListener(new FacePageChangeListener(this));
        tabGroup.setOnCheckedChangeListener(new FaceTabCheckListener(this));
    }

    void selectPage(int page) {
        viewPager.setCurrentItem(page);
    }

    public void setOnFaceClickListener(OnFaceClickListener listener) {
        for (View panel : panels) {
            ((FacePanelView) panel).setOnFaceClickListener(listener);
        }
    }

    public void setOnFaceSelectedListener(OnFaceClickListener listener) {
        setOnFaceClickListener(listener);
    }

    public void setOnDeleteClickListener(View.OnClickListener listener) {
        for (View panel : panels) {
            ((FacePanelView) panel).setDeleteListener(listener);
        }
    }

    public void setShowDelete(boolean show) {
        for (View panel : panels) {
            ((FacePanelView) panel).setDeleteVisible(show);
        }
    }

    /**
     * Shows or hides the tab row under the pager.
     */
    public void setShowIndicator(boolean show) {
        tabGroup.setVisibility(show ? VISIBLE : GONE);
    }
}
