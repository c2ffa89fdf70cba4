/*
 * Collects the details of a new business, one photo and the nearby beacons, then uploads the photo
 * and submits everything through CouponService. The photo grid is backed by photoPaths, whose last
 * entry is kept as the "add" placeholder; refreshPhotos and the camera, preview and browser
 * results in onActivityResult rebuild the list or add to its front. Submitting runs checkInput,
 * which copies the form into fields, then uploads the real paths with FileUploader.
 * submitWithPhotos lets package listeners reach submitBusiness, which sends those fields together
 * with the beacon data from the scan started in loadData. Back presses go through a quit
 * confirmation dialog.
 */
package com.telbefen.yaoxiansheng.wholecity.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.show.activity.SelectImageBrowseActivity;
import com.telbefen.yaoxiansheng.system.activity.BaseActivity;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.net.BeaconScanner;
import com.telbefen.yaoxiansheng.system.net.FileUploader;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;
import com.telbefen.yaoxiansheng.system.util.DialogUtils;
import com.telbefen.yaoxiansheng.system.util.StringUtils;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;
import com.telbefen.yaoxiansheng.system.util.gallery.adapter.ImageGridAdapter;
import com.telbefen.yaoxiansheng.system.util.image.PhotoPreviewActivity;
import com.telbefen.yaoxiansheng.system.view.CityPickerDialog;
import com.telbefen.yaoxiansheng.system.view.TitleView;
import com.telbefen.yaoxiansheng.wholecity.service.CouponService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddBusinessActivity extends BaseActivity implements View.OnClickListener {

	private TitleView titleView;

	private EditText nameInput;

	private GridView photoGrid;

	private ImageGridAdapter photoAdapter;

	private RelativeLayout pickerLayout;

	TextView categoryView;

	private EditText phoneInput;

	TextView industryView;

	private LinearLayout photoContainer;

	private EditText addressInput;

	private EditText contactInput;

	private TextView submitButton;

	/**
	 * Used as a set of photo paths that came through the camera preview, with key and value the
	 * same path; after the image browser returns, only paths still listed are kept.
	 */
	private Map<String, String> selectedPhotos;

	/**
	 * Items of the photo grid: the chosen paths followed by the "add" placeholder, so a size of 1
	 * means no photo yet.
	 */
	ArrayList<String> photoPaths;

	String beaconUuid;

	String beaconList;

	String beaconMajor;

	String beaconMinor;

	String name;

	/**
	 * Options from R.array.industry_type; index 0 is the default label and index 1 maps to
	 * industryType "2".
	 */
	String[] industryOptions;

	private String category;

	private String phone;

	private String industryType;

	private String address;

	String areaId;

	private String contact;

	SweetAlertDialog progressDialog;

	/**
	 * Count of camera photos: raised by one on each preview result and reset to the size of
	 * selectedPhotos after browsing.
	 */
	private int photoCount = 0;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_add_business;
	}

	@Override
	protected void initViews() {
		RadioButton defaultButton = new RadioButton(this);
		defaultButton.setButtonDrawable(new BitmapDrawable());
	}

	/**
	 * Looks up every view; initListeners and initTitle use these views, so this must have run
	 * before them.
	 */
	@Override
	protected void initData() {
		titleView = (TitleView) findViewById(R.id.title_view);
		nameInput = (EditText) findViewById(R.id.business_name);
		photoGrid = (GridView) findViewById(R.id.photo_grid);
		pickerLayout = (RelativeLayout) findViewById(R.id.categories_picker_layout);
		categoryView = (TextView) findViewById(R.id.business_category);
		phoneInput = (EditText) findViewById(R.id.phone_number);
		industryView = (TextView) findViewById(R.id.industry_type);
		photoContainer = (LinearLayout) findViewById(R.id.photo_container);
		addressInput = (EditText) findViewById(R.id.business_address);
		contactInput = (EditText) findViewById(R.id.contact_phone);
		submitButton = (TextView) findViewById(R.id.submit_business);
	}

	@Override
	protected void initListeners() {
		selectedPhotos = new HashMap<String, String>();
		// The options are loaded before the first one is shown as the default industry label.
		industryOptions = getResources().getStringArray(R.array.industry_type);
		industryView.setText(industryOptions[0]);
		titleView.setTitle(R.string.add_business_title);
		initPhotoGrid();
		loadData();
	}

	@Override
	protected void initTitle() {
		titleView.setRightAction(R.drawable.help, new AddBusinessClickListener(this));
		submitButton.setOnClickListener(this);
		photoGrid.setOnItemClickListener(new AddBusinessItemClickListener(this));
		industryView.setOnClickListener(this);
		categoryView.setOnClickListener(this);
	}

	/**
	 * Each cell is a quarter of the screen width, so a 1080 px wide display gives 270 px cells;
	 * the list starts with only the placeholder and the adapter is capped at one photo.
	 */
	private void initPhotoGrid() {
		photoPaths = new ArrayList<String>();
		photoPaths.add("add");
		Display display = getWindowManager().getDefaultDisplay();
		Point outSize = new Point();
		display.getSize(outSize);
		photoAdapter = new ImageGridAdapter(this, outSize.x / 4, photoPaths);
		photoAdapter.setMaxCount(1);
		photoGrid.setAdapter(photoAdapter);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.industry_type:
			// Single-choice dialog with the current label preselected; the picker listener
			// receives this activity.
			DialogUtils.showChoiceDialog(this, getString(R.string.choose_industry), 
					getResources().getColor(R.color.club_recent), 
					industryView.getText().toString().trim(), 
					industryOptions, new AddBusinessPickerListener(this));
			break;
		case R.id.submit_business:
			// Fields are validated and copied before the upload, because submitBusiness reads the
			// copied fields rather than the views.
			if (checkInput()) {
				uploadPhotos(removeAddPlaceholder(photoPaths));
			}
			break;
		case R.id.business_category:
			// A new picker on each tap; its listener receives this activity for the chosen area.
			CityPickerDialog cityPicker = new CityPickerDialog(this);
			cityPicker.setCityListener(new AddBusinessAreaSelectListener(this));
			cityPicker.showCityPicker();
			break;
		}
	}

	/**
	 * Returns a new list without "add" entries and leaves the input untouched; for example,
	 * ["a.jpg", "add"] gives ["a.jpg"], and an empty input gives an empty list.
	 */
	private ArrayList<String> removeAddPlaceholder(ArrayList<String> photos) {
		ArrayList<String> originPhotos = new ArrayList<String>();
		if (photos.size() > 0) {
			for (int i = 0; i < photos.size(); i++) {
				if (!TextUtils.equals(photos.get(i), "add")) {
					originPhotos.add(photos.get(i));
				}
			}
		}
		return originPhotos;
	}

	private void loadData() {
		new BeaconScanner(this).startScan(new AddBusinessBeaconCallback(this));
	}

	/**
	 * Checks the fields in screen order and stops at the first empty one with a toast; each value
	 * read so far is stored in a field for submitBusiness.
	 */
	private boolean checkInput() {
		// 判断店铺名称不能为空
		name = nameInput.getText().toString().trim();
		if (TextUtils.isEmpty(name)) {
			ToastUtils.showToast(this, getString(R.string.empty_name));
			return false;
		}
		// A size of 1 means only the placeholder is present, so no photo has been added.
		if (photoPaths.size() <= 1) {
			ToastUtils.showToast(this, getString(R.string.business_photo));
			return false;
		}
		// 判断店铺分类不能为空
		category = categoryView.getText().toString().trim();
		if (TextUtils.isEmpty(category)) {
			ToastUtils.showToast(this, getString(R.string.business_category));
			return false;
		}
		// 判断店铺手机号不能为空
		this.phone = phoneInput.getText().toString().trim();
		if (TextUtils.isEmpty(this.phone)) {
			ToastUtils.showToast(this, getString(R.string.empty_phone));
			return false;
		}
		// 判断店铺行业不能为空
		String industry = industryView.getText().toString().trim();
		if (TextUtils.isEmpty(industry)) {
			ToastUtils.showToast(this, getString(R.string.badminton_industry_menu));
			return false;
		}
		// Only the second option maps to "2"; any other label, including the default first one,
		// maps to "1".
		if (TextUtils.equals(industry, industryOptions[1])) {
			this.industryType = "2";
		} else {
			this.industryType = "1";
		}
		// 判断店铺地址不能为空
		this.address = addressInput.getText().toString().trim();
		if (TextUtils.isEmpty(this.address)) {
			ToastUtils.showToast(this, getString(R.string.empty_address));
			return false;
		}
		this.contact = contactInput.getText().toString().trim();
		if (TextUtils.isEmpty(this.contact)) {
			ToastUtils.showToast(this, getString(R.string.contact_not_null));
			return false;
		}
		return true;
	}

	public void showNoBusinessSignalDialog() {
		// Shown only while no beacon list is known and no DialogUtils dialog is already up, so
		// repeated calls don't stack dialogs.
		if (StringUtils.isNullOrEmpty(beaconList) && !DialogUtils.isDialogShowing()) {
			DialogUtils.showTwoButtonDialog(this, "", getString(R.string.business_gps_failed), 
					getString(R.string.confirm_choice), new AddBusinessMainDialogListener(this));
		}
	}

	/**
	 * Bottom-aligned menu built from R.array.photo_choices; AddBusinessPhotoDialogListener handles
	 * the picked item with this activity.
	 */
	final void showPhotoMenu() {
		DialogUtils.showMultiChoiceDialog(this, "", 
				getResources().getStringArray(R.array.photo_choices), 
				Gravity.BOTTOM, null, new AddBusinessPhotoDialogListener(this));
	}

	/**
	 * areaId holds the picked area id, beaconUuid the strongest beacon's uuid and beaconList the
	 * JSON list of the beacons found (see AddBusinessAreaSelectListener, AddBusinessBeaconCallback).
	 */
	private void submitBusiness(String photos) {
		// The user id is read from the global Tapplication.userInfo, so a user object must exist
		// by submit time.
		new CouponService().requestSaveBusiness(Tapplication.userInfo.getUserId(), name, category, 
				this.areaId, this.address, this.industryType, 
				this.contact, this.phone, photos, this.beaconUuid, this.beaconList, 
				new AddBusinessSubmitCallback(this));
	}

	// Lets the listener classes in this package reach the private submit
	static void submitWithPhotos(AddBusinessActivity activity, String photos) {
		activity.submitBusiness(photos);
	}

	private void uploadPhotos(ArrayList<String> path) {
		// Only real paths arrive here; the upload result goes to AddBusinessRequestListener, which
		// holds this activity.
		new FileUploader().uploadFiles(path, new AddBusinessRequestListener(this));
	}

	/**
	 * Replaces the grid items with the given list plus a trailing placeholder; for example, ["p1",
	 * "p2"] becomes ["p1", "p2", "add"].
	 */
	private void refreshPhotos(ArrayList<String> photos) {
		photoPaths.clear();
		if (photos.size() > 0) {
			for (int i = 0; i < photos.size(); i++) {
				photoPaths.add(photos.get(i));
			}
		}
		photoPaths.add("add");
		photoAdapter.notifyDataSetChanged();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 10 returns compressed paths under "compress_photo_path", and these replace the
		// grid contents.
		if (10 == requestCode && RESULT_OK == resultCode) {
			if (null != data) {
				ArrayList<String> photos = data.getExtras()
						.getStringArrayList("compress_photo_path");
				refreshPhotos(photos);
			}
		} else if (11 == requestCode && RESULT_OK == resultCode) {
			// 重置数量
			ArrayList<String> photos = (ArrayList<String>) data.getSerializableExtra(getString(R.string.select_images));
			refreshPhotos(photos);
			// Keeps only the camera photos that the browser did not remove, then sets photoCount
			// to match.
			ArrayList<String> removeTags = new ArrayList<String>();
			for (int i = 0; i < photos.size(); i++) {
				if (selectedPhotos.containsKey(photos.get(i))) {
					removeTags.add(photos.get(i));
				}
			}
			selectedPhotos.clear();
			for (int i = 0; i < removeTags.size(); i++) {
				selectedPhotos.put(removeTags.get(i), removeTags.get(i));
			}
			photoCount = selectedPhotos.size();
		} else if (1 == requestCode && RESULT_OK == resultCode) {
			// 跳转到预览照片界面
			Bundle bundle = new Bundle();
			// The file name comes from the current time in milliseconds and the camera's temp path
			// is passed on; the preview answers as request 13.
			String name = System.currentTimeMillis() + ".jpg";
			bundle.putString(getString(R.string.photo_path), Tapplication.cameraTempPath);
			bundle.putString(getString(R.string.photo_name), name);
			bundle.putBoolean(getString(R.string.from_open_camera), false);
			ActivityLauncher.startActivityWithBundleForResult(
					this, PhotoPreviewActivity.class, bundle, 13);
		} else if (13 == requestCode && RESULT_OK == resultCode) {
			if (data != null) {
				photoCount++;
				String path = data.getExtras().getString(getString(R.string.photo_path));
				selectedPhotos.put(path, path);
				// Inserting at index 0 keeps the placeholder last.
				photoPaths.add(0, path);
				photoAdapter.notifyDataSetChanged();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back opens the quit confirmation and skips the superclass handling; other keys behave as
		// usual.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			confirmExit();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Copies every entry but the last one (the placeholder) into the shared
	 * Tapplication.recentSearches with the tapped index, then opens the browser for request 11,
	 * which onActivityResult handles. For example, ["p1", "p2", "add"] with position 1 shares
	 * ["p1", "p2"] and index 1.
	 */
	final void openImageBrowser(Context context, List<String> datas, int position) {
		List<String> listAlbumFiles = new ArrayList<String>();
		for (int m = 0; m < datas.size() - 1; m++) {
			listAlbumFiles.add(datas.get(m));
		}
		Tapplication.recentSearches.clear();
		Tapplication.recentSearches.addAll(listAlbumFiles);
		Tapplication.selectedIndex = position;
		ActivityLauncher.startActivityForResult2(
				context, SelectImageBrowseActivity.class, 11);
	}

	final void confirmExit() {
		// Two-button quit prompt; AddBusinessDismissListener receives the choice along with this
		// activity.
		DialogUtils.showAlertDialog(this, null, getString(R.string.if_quit_add_business), 
				getString(R.string.cancel_choice), getString(R.string.confirm_choice), 
				new AddBusinessDismissListener(this));
	}

}
