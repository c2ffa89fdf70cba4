/*
 * Shows one user's profile. The id comes from the "userid" extra, ShowService.getUserInfo fetches
 * the profile with ShowUserInfoCallback, and bindUser fills the avatar, name, signature, region,
 * gender icon and photo grid. Tapping the avatar hands the user to UserInfoFollowClickListener.
 * openPhotoBrowser turns a comma-separated image list into the shared list that
 * ImageBrowseActivity is started with.
 */
package com.telbefen.yaoxiansheng.show.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.show.model.UserProfileBean;
import com.telbefen.yaoxiansheng.system.activity.BaseActivity;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;
import com.telbefen.yaoxiansheng.system.util.RoundedCornerTransformation;
import com.telbefen.yaoxiansheng.system.util.StringUtils;
import com.telbefen.yaoxiansheng.system.util.gallery.task.PhotoGridTask;
import com.telbefen.yaoxiansheng.system.util.image.ImageBrowseActivity;
import com.telbefen.yaoxiansheng.system.view.TitleView;

import java.util.ArrayList;

public class ShowUserInfoActivity extends BaseActivity {

    private com.telbefen.yaoxiansheng.show.service.ShowService userService;
    private TitleView titleView;
    private String userId;
    private ImageView avatarView;
    private TextView nameView;
    private ImageView genderIcon;
    private TextView signatureView;
    private RelativeLayout photosContainer;
    private TextView tagsView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_user_info;
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without extras, userId stays null and is still passed to getUserInfo.
            userId = bundle.getString("userid");
        }
    }

    @Override
    protected void initViews() {
        titleView = (TitleView) findViewById(R.id.album_title);
        avatarView = (ImageView) findViewById(R.id.posts_avatar);
        genderIcon = (ImageView) findViewById(R.id.posts_gender);
        nameView = (TextView) findViewById(R.id.posts_name);
        signatureView = (TextView) findViewById(R.id.posts_signature);
        photosContainer = (RelativeLayout) findViewById(R.id.people_photo);
        tagsView = (TextView) findViewById(R.id.posts_tiptext);
    }

    @Override
    protected void initListeners() {
        // The service must exist before loadUserInfo runs, so it is built just above that call.
        userService = new com.telbefen.yaoxiansheng.show.service.ShowService();
        titleView.setTitle(getString(R.string.title_userinfo));
        loadUserInfo(userId);
    }

    @Override
    protected void initTitle() {
        titleView.enableBack();
        // Taps on the photo area go to ShowUserInfoBackListener.
        photosContainer.setOnClickListener(new ShowUserInfoBackListener(this));
    }

    private void loadUserInfo(String userId) {
        userService.getUserInfo(userId, new ShowUserInfoCallback(this));
    }

    void bindUser(UserProfileBean user) {
        // A null user leaves the screen as laid out, and the avatar gets no click listener.
        if (user != null) {
            // The avatar URL is the shared file base plus the portrait path. It is drawn with
            // RoundedCornerTransformation, with a placeholder shown while loading.
            Glide.with(this).load(Tapplication.fileUrl+user.getPortrait()).transform(new RoundedCornerTransformation(this, 1000)).placeholder(R.mipmap.avatar_placeholder).into(avatarView);
            nameView.setText(user.getDisplayName());
            signatureView.setText(user.getUserSign());
            StringBuilder tagText = new StringBuilder();
            // Province, city and area are joined by tabs. If all three are empty, the joined text
            // trims to nothing and the unknown string is shown instead.
            tagText.append(user.getProvince()).append("\t");
            tagText.append(user.getCity()).append("\t");
            tagText.append(user.getArea());
            if (StringUtils.isNullOrEmpty(tagText.toString().trim())) {
                tagsView.setText(getString(R.string.unknown));
            } else {
                tagsView.setText(tagText.toString());
            }
            // Sex 2 hides the icon, 0 shows the man icon, and any other value shows the woman
            // icon.
            if (user.getSex()==2){
                genderIcon.setVisibility(View.GONE);
            }else{
                genderIcon.setVisibility(View.VISIBLE);
                if(user.getSex()==0){
                genderIcon.setImageResource(R.mipmap.icon_gender_man);}
                else{
                 genderIcon.setImageResource(R.mipmap.icon_gender_woman);}
            }
            // The photo grid is built only when there is an image URL.
            if (!StringUtils.isNullOrEmpty(user.getImageUrl())) {
                PhotoGridTask photoGridAsyncTask = new PhotoGridTask(this, photosContainer, 3, 3, 0);
                photoGridAsyncTask.load(user.getImageUrl(), false);
            }
            avatarView.setOnClickListener(new UserInfoFollowClickListener(this,user));
        }
    }

    final void openPhotoBrowser(String imageUrls){
        // A null or empty list does nothing. Example: "a.jpg,b.jpg" becomes fileUrl + "a.jpg" and
        // fileUrl + "b.jpg" in the shared recentSearches. The start index is fixed at 1, and the
        // bundle carries false under the data key.
        if(!StringUtils.isNullOrEmpty(imageUrls)){
            ArrayList<String> fantasyImageList = new ArrayList<>();
            String[] images = imageUrls.split(",");
            for(int k=0;k<images.length;k++){
                fantasyImageList.add(Tapplication.fileUrl+images[k]);
            }
            Tapplication.recentSearches.clear();
            Tapplication.recentSearches.addAll(fantasyImageList);
            Tapplication.selectedIndex = 1;
            Bundle bundle = new Bundle();
            bundle.putBoolean(getString(R.string.intent_key_data), false);
            ActivityLauncher.startActivityWithBundle(this, ImageBrowseActivity.class, bundle);
        }
    }
}
