/*
 * Keeps FaceView's tab group and pager in step when the page changes, and fills a page's panel the
 * first time it is shown. Each page takes its slice of twenty faces from the shared allFaces list
 * through the reused pageFaces buffer.
 */
package com.telbefen.yaoxiansheng.system.view.faceView;

import android.support.v4.view.ViewPager.OnPageChangeListener;

class FacePageChangeListener implements OnPageChangeListener {

    final FaceView faceView;

    FacePageChangeListener(FaceView faceView) {
        this.faceView = faceView;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The tab under the page is checked by its view id; pages past the tabs check none.
        if (position < faceView.tabGroup.getChildCount()) {
            faceView.tabGroup.check(faceView.tabGroup.getChildAt(position).getId());
        }
        int index = faceView.viewPager.getCurrentItem();
        FacePanelView facePanelView = (FacePanelView) faceView.panels.get(index);
        // Pages are filled lazily with up to 20 faces each.
        if (facePanelView.faces.size() <= 0) {
            faceView.pageFaces.clear();
            // With 45 faces, page 2 starts at 40, and 40+20 >= 45, so it takes items 40 to 44;
            // page 1 takes items 20 to 39.
            if (index * 20 + 20 >= faceView.allFaces.size()) {
                faceView.pageFaces.addAll(faceView.allFaces.subList(index * 20, faceView.allFaces.size()));
            } else {
                faceView.pageFaces.clear();
                faceView.pageFaces.addAll(faceView.allFaces.subList(index * 20, index * 20 + 20));
            }
            // setFaces copies the buffer into the panel, so clearing pageFaces for a later page
            // leaves this panel filled.
            facePanelView.setFaces(faceView.pageFaces);
        }
    }
}
