/*
 * Runs the feedback screen, where the user writes a message, picks one of four feedback
 * categories, may attach a gallery image, and sends it all in one request. Attaching goes through
 * a storage permission check, then the image picker, then onActivityResult, which records the
 * picked path. onResume then decodes and shows a thumbnail and stores the file as base64. Sending
 * builds a FeedbackRequestDTO from the text, the category, device details and the stored file name
 * and data. The server callbacks either reset the screen and show a success dialog or pass the
 * error on. The fragment is retained, and initFeedbackUI rebuilds the views on creation and on
 * orientation change, restoring the saved text, thumbnail and selected category.
 */
package com.elrador.com.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrador.com.ElraDorApplication;
import com.elrador.com.common.constants.AppConstants;
import com.elrador.com.common.util.CommonUtility;
import com.elrador.com.common.util.TimeUtility;
import com.elrador.com.gateway.request.FeedbackRequest;
import com.elrador.com.gateway.util.ConnectionUtility;
import com.elrador.com.model.FeedbackRequestDTO;
import com.elrador.com.model.ResponseDTO;
import com.elrador.com.ui.activity.HomeActivity;
import com.elrador.com.ui.listener.RequestCallbackListener;
import com.elrador.logic.AnalyticsEvent;
import com.elrador.logic.Screen;
import com.pelvenex.clientApp.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.Locale;

import timber.log.Timber;

public class FeedbackFragment extends BaseFragment implements RequestCallbackListener {

	/**
	 * Request code for the storage permission request; onRequestPermissionsResult handles only
	 * this code and passes others to the superclass.
	 */
	private static final int REQUEST_EXTERNAL_STORAGE = 1;
	/**
	 * Request code for the gallery picker; onActivityResult ignores results that carry any other
	 * code.
	 */
	private static final int SELECT_PICTURE_REQUEST_CODE = 1100;
	public static final String FEEDBACK_TYPE_HAPPY = "Happy";
	public static final String FEEDBACK_TYPE_IDEA = "Idea";
	public static final String FEEDBACK_TYPE_SAD = "Sad";
	public static final String FEEDBACK_TYPE_BUG = "Bug";
	private static final String SOURCE = "Mobile";
	private static final String DEVICE_PLATFORM = "Android";
	/**
	 * Category sent with the request; each tab setter overwrites it, and it starts as Happy to
	 * match mSelectedTab's start value of 1.
	 */
	private String feedbackType = FEEDBACK_TYPE_HAPPY;

	@BindView(R.id.et_feedback) EditText mEdtTxtFeedback;
	@BindView(R.id.iv_idea) TextView mTxtIdea;
	@BindView(R.id.iv_happy) TextView mTxtHappy;
	@BindView(R.id.iv_sad) TextView mTxtSad;
	@BindView(R.id.iv_bug) TextView mTxtBug;

	@BindView(R.id.img_header_back) ImageView mImgHeaderBack;
	@BindView(R.id.txt_header_tittle) TextView mTxtHeaderLable;

	@BindView(R.id.feedback_image_btn) ImageView feedbackImage;
	@BindView(R.id.pic_close_btn) ImageView mImgPicCloseBtn;

	/**
	 * Selected category as read by setSelectedTab: 0 idea, 1 happy, 2 sad, 3 bug.
	 */
	private int mSelectedTab = 1;
	/**
	 * Holds the typed text across a view rebuild, because initFeedbackUI writes it into the
	 * freshly bound EditText.
	 */
	private String mFeedBackMsg = "";
	private boolean isPhone;
	/**
	 * Scaled thumbnail of the attached image; kept in a field so initFeedbackUI can show it again
	 * after the views are rebuilt.
	 */
	private Bitmap imageBitmap;
	/**
	 * fileName keeps only the last path segment, and fileData keeps the base64 form of the image
	 * file; both go into the request as they are.
	 */
	private String fileName, fileData;
	/**
	 * Path of the picked image set by onActivityResult; an empty string means nothing is waiting
	 * to be shown.
	 */
	private String picturePath = "";
	/**
	 * Cleared on each accepted pick and set once onResume has shown the image, so later resumes do
	 * not load the same file again.
	 */
	private boolean isImageProcessed;
	/**
	 * Drawable ids for the enabled and disabled icon states, filled in by initFeedbackUI before
	 * any tab setter reads them.
	 */
	private int happyDisable,happyEnable,ideaDisable,ideaEnable,sadDisable,sadEnable,bugDisable,bugEnable;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read once; it picks the phone or tablet icon set and the thumbnail size used later.
		isPhone = getResources().getBoolean(R.bool.isPhone);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View mView = inflater.inflate(R.layout.fragment_feedback, container, false);
		initFeedbackUI(mView);
		// The root view must be focusable and focused, or its key listener never receives the back
		// key.
		mView.setFocusableInTouchMode(true);
		mView.requestFocus();
		mView.setOnKeyListener( new View.OnKeyListener() {
			@Override
			public boolean onKey( View v, int keyCode, KeyEvent event ) {
				boolean isConsumed = false;
				// The back key is always consumed here, so the activity never handles it for this
				// screen; the home screen loads only when isMoreScreen is false.
				if( keyCode == KeyEvent.KEYCODE_BACK ) {
					Timber.i("onKey Back listener is working!!!");
					if(!ElraDorApplication.isMoreScreen()){
						((HomeActivity) getActivity()).loadHomeScreen();
					}
					isConsumed = true;
				}
				return isConsumed;
			}
		} );
		return mView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Retaining the instance keeps the fields, such as imageBitmap, picturePath and
		// mSelectedTab, when the activity is re-created.
		setRetainInstance(true);
	}

	@Override
	public void onResume() {
		super.onResume();
		ElraDorApplication.getAnalyticsManager().trackScreen(this, Screen.FEEDBACK);

		// A picker result arrives before onResume, so the image is shown here, and only once per
		// pick.
		if (!picturePath.isEmpty() && !isImageProcessed){
			showImage(new File(picturePath));
			isImageProcessed = true;
		}
		updateTab();
	}

	/**
	 * Tracks and handles orientation changes.
	 *
	 * @param newConfig The new device configuration.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// The text must be saved before the old views are removed, because
		// populateViewForOrientation replaces the EditText.
		mFeedBackMsg = mEdtTxtFeedback.getText().toString();
		//populate the updated view according to orientation changes
		LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
		ViewGroup container = (ViewGroup) getView();
		populateViewForOrientation(layoutInflater, container);
	}

	private void populateViewForOrientation(LayoutInflater inflater, ViewGroup viewGroup) {
		// Empties the fragment's root and inflates the layout into it, so the new views are
		// attached there before ButterKnife rebinds them.
		viewGroup.removeAllViewsInLayout();
		initFeedbackUI(inflater.inflate(R.layout.fragment_feedback, viewGroup));
	}

	@OnClick(R.id.img_header_back)
	public void onHomeClick(View view){
		CommonUtility.hideSoftKeyboard(getActivity(),view);
		((HomeActivity)getActivity()).onHomeClick();
	}

	private void initFeedbackUI(View mView) {
		ButterKnife.bind(this, mView);
		updateTab();
		// These ids must be set before setSelectedTab at the end of this method, because the tab
		// setters apply them to the icons.
		happyDisable = R.drawable.happy_ico_up;
		happyEnable = R.drawable.happy_ico_over;
		if(isPhone){
			ideaDisable = R.drawable.idea_ico_up_mp;
			ideaEnable = R.drawable.idea_ico_over_mp;
			sadDisable = R.drawable.sad_ico_up_mp;
			sadEnable = R.drawable.sad_ico_over_mp;
			bugDisable = R.drawable.bug_ico_up_mp;
			bugEnable = R.drawable.bug_ico_over_mp;
		}else{
			ideaDisable = R.drawable.idea_ico_up_tpl;
			ideaEnable = R.drawable.idea_ico_over_tpl;
			sadDisable = R.drawable.sad_ico_up_tpl;
			sadEnable = R.drawable.sad_ico_over_tpl;
			bugDisable = R.drawable.bug_ico_up_tpl;
			bugEnable = R.drawable.bug_ico_over_tpl;
		}

		if(CommonUtility.showHomeIcon(preferences)){
			mImgHeaderBack.setVisibility(View.VISIBLE);
			mImgHeaderBack.setImageResource(R.drawable.home_icon);
		}else{
			mImgHeaderBack.setVisibility(View.GONE);
		}
		mTxtHeaderLable.setText(R.string.header_feedback);
		mEdtTxtFeedback.setText(mFeedBackMsg);
		// Puts the cursor after any restored text.
		mEdtTxtFeedback.setSelection(mEdtTxtFeedback.length());

		if (imageBitmap != null){
			feedbackImage.setImageBitmap(imageBitmap);
			mImgPicCloseBtn.setVisibility(View.VISIBLE);
		}
		setSelectedTab();
	}

	private void setSelectedTab() {
		// Any value outside 0 to 3 only logs, which leaves the icons as the layout defines them.
		switch (mSelectedTab) {
			case 0:
				setIdeaFeedback();
				break;
			case 1:
				setHappyFeedBack();
				break;
			case 2:
				setSadFeedback();
				break;
			case 3:
				setBugFeedback();
				break;
			default:
				Timber.i("Default block");
				break;
		}
	}

	@OnClick(R.id.iv_idea)
	protected void onClickIdea() {
		setIdeaFeedback();
		mSelectedTab = 0;
	}

	@OnClick(R.id.iv_happy)
	protected void onClickHappy() {
		setHappyFeedBack();
	}

	@OnClick(R.id.iv_sad)
	protected void onClickSad() {
		setSadFeedback();
		mSelectedTab = 2;
	}

	@OnClick(R.id.iv_bug)
	protected void onClickBug() {
		setBugFeedback();
		mSelectedTab = 3;
	}

	/**
	 * Like the other tab setters, this gives one option the enabled icon and dark text, gives the
	 * other three the disabled icon and light text, then stores the matching type.
	 */
	private void setBugFeedback() {
		mTxtIdea.setCompoundDrawablesWithIntrinsicBounds(0, ideaDisable, 0, 0);
		mTxtHappy.setCompoundDrawablesWithIntrinsicBounds(0, happyDisable, 0, 0);
		mTxtSad.setCompoundDrawablesWithIntrinsicBounds(0, sadDisable, 0, 0);
		mTxtBug.setCompoundDrawablesWithIntrinsicBounds(0, bugEnable, 0, 0);
		mTxtIdea.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_code_bfc3c6));
		mTxtHappy.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_code_bfc3c6));
		mTxtSad.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_code_bfc3c6));
		mTxtBug.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_code_181818));
		feedbackType = FEEDBACK_TYPE_BUG;
	}

	private void setSadFeedback() {
		mTxtIdea.setCompoundDrawablesWithIntrinsicBounds(0, ideaDisable, 0, 0);
		mTxtHappy.setCompoundDrawablesWithIntrinsicBounds(0, happyDisable, 0, 0);
		mTxtSad.setCompoundDrawablesWithIntrinsicBounds(0, sadEnable, 0, 0);
		mTxtBug.setCompoundDrawablesWithIntrinsicBounds(0, bugDisable, 0, 0);
		mTxtIdea.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_code_bfc3c6));
		mTxtHappy.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_code_bfc3c6));
		mTxtSad.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_code_181818));
		mTxtBug.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_code_bfc3c6));
		feedbackType = FEEDBACK_TYPE_SAD;
	}

	private void setIdeaFeedback() {
		mTxtIdea.setCompoundDrawablesWithIntrinsicBounds(0, ideaEnable, 0, 0);
		mTxtHappy.setCompoundDrawablesWithIntrinsicBounds(0, happyDisable, 0, 0);
		mTxtSad.setCompoundDrawablesWithIntrinsicBounds(0, sadDisable, 0, 0);
		mTxtBug.setCompoundDrawablesWithIntrinsicBounds(0, bugDisable, 0, 0);
		mTxtIdea.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_code_181818));
		mTxtHappy.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_code_bfc3c6));
		mTxtSad.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_code_bfc3c6));
		mTxtBug.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_code_bfc3c6));
		feedbackType = FEEDBACK_TYPE_IDEA;
	}

	@OnClick(R.id.btn_fb_clear)
	protected void onClickClear() {
		ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.FEEDBACK_CLEARED);
		clearScreen();
	}

	/**
	 * Resets the screen to empty text, Happy and no image; fileData is nulled by clearImage, since
	 * setFileData ignores null.
	 */
	private void clearScreen() {
		mEdtTxtFeedback.getText().clear();
		setHappyFeedBack();
		clearImage();
		setFileData(null);
		setFileName(null);
	}

	@OnClick(R.id.btn_fb_send)
	protected void onClickSend() {
		ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.FEEDBACK_REQUEST_STARTED);
		if (ConnectionUtility.isNetworkAvailable(getActivity())) {

			//checking for idle time out
			if (TimeUtility.isDeviceIdleTimeExceeded(preferences)) {
				showAlertDialog(getResources().getString(R.string.lbl_oops), getResources().getString(R.string.server_timeout_error),
						new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								dialog.dismiss();
								CommonUtility.logout(getActivity(), preferences);
							}
						}, true, R.drawable.erorr_ico_mp);
			} else {
				// Refreshes the last access time before the request goes out; the loader shown
				// next is hidden in onResponseReceived.
				TimeUtility.updateLastWsAccessTime(preferences);
			showLoader();

				String feedbackMessage = mEdtTxtFeedback.getText().toString();
				String feedbackType = this.feedbackType;
				String deviceName = getDeviceName();
				String deviceModel = Build.MODEL;
				String deviceVersion = Build.VERSION.RELEASE;

			FeedbackRequestDTO feedbackRequestDTO = new FeedbackRequestDTO();
			feedbackRequestDTO.setFeedbackText(feedbackMessage);
			feedbackRequestDTO.setFeedbackType(feedbackType);
			feedbackRequestDTO.setSource(SOURCE);
			feedbackRequestDTO.setDeviceName(deviceName);
			feedbackRequestDTO.setDevicePlatform(DEVICE_PLATFORM);
			feedbackRequestDTO.setDeviceModel(deviceModel);
			feedbackRequestDTO.setDeviceVersion(deviceVersion);
				// Both values are null when no image is attached or it was removed.
				feedbackRequestDTO.setFileName(getFileName());
				feedbackRequestDTO.setFileData(getFileData());

				// Sends with the stored auth token and registers this fragment as the listener for
				// onResponseReceived and onError.
				new FeedbackRequest(feedbackRequestDTO, preferences.getKeyString("AUTHTOKEN"), this).execute();
			}
		} else {
			showErrorDialog(R.string.err_title_a1_no_data, R.string.err_msg_a1_no_data, R.string.err_code_a1_no_data);
		}
	}

	@OnClick(R.id.feedback_image_btn)
	protected void onClickAddImage() {
		ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.FEEDBACK_ADD_IMAGE_BUTTON);
		// A visible close button means an image is already attached, so the picker opens only when
		// it is hidden.
		if (mImgPicCloseBtn.getVisibility() == View.GONE) {
			externalPermissionCheck();
		}
	}

	@OnClick(R.id.pic_close_btn)
	protected void onClickClosePicBtn() {
		ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.FEEDBACK_DELETE_IMAGE_BUTTON);
		clearImage();
		setFileData(null);
		setFileName(null);
	}

	private void setHappyFeedBack() {
		mSelectedTab = 1;
		mTxtIdea.setCompoundDrawablesWithIntrinsicBounds(0, ideaDisable, 0, 0);
		mTxtHappy.setCompoundDrawablesWithIntrinsicBounds(0, happyEnable, 0, 0);
		mTxtSad.setCompoundDrawablesWithIntrinsicBounds(0, sadDisable, 0, 0);
		mTxtBug.setCompoundDrawablesWithIntrinsicBounds(0, bugDisable, 0, 0);
		mTxtIdea.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_code_bfc3c6));
		mTxtHappy.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_code_181818));
		mTxtSad.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_code_bfc3c6));
		mTxtBug.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_code_bfc3c6));
		feedbackType = FEEDBACK_TYPE_HAPPY;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled picks and other request codes fall through without any change.
		if (resultCode == Activity.RESULT_OK && requestCode == SELECT_PICTURE_REQUEST_CODE) {
			Uri selectedImageUri = data.getData();
			String[] projection = { MediaStore.Images.Media.DATA };
			// Asks MediaStore for the file path in the DATA column; if the cursor is null or the
			// column holds null, the URI's own path is used instead.
			Cursor cursor = getActivity().getContentResolver().query(selectedImageUri, projection, null, null, null);
			if (cursor != null) {
				cursor.moveToFirst();
				int columnIndex = cursor.getColumnIndex(projection[0]);
				picturePath = cursor.getString(columnIndex);
				cursor.close();
			}
			if (picturePath == null) {
				picturePath = selectedImageUri.getPath();
			}

			// The name is stored before the type check, for example "/storage/pics/a.png" becomes
			// "a.png".
			setFileName(picturePath);
			if (verifyImageFormat(picturePath)) {
				if (picturePath == null) {
					showAlertDialog(R.string.lbl_oops, getResources().getString(R.string.feedback_error_file_cannot_be_selected), this, true, R.drawable.erorr_ico_mp);
				} else {
					ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.FEEDBACK_IMAGE_ADDED);
					// The image is not loaded here; clearing the flag lets onResume show it.
					isImageProcessed = false;
				}
			} else {
				// Clearing the path keeps onResume from trying to show a rejected file.
				picturePath = "";
				showAlertDialog(R.string.lbl_oops, getResources().getString(R.string.feedback_error_file_cannot_be_selected), new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
						clearImage();
					}
				}, true, R.drawable.erorr_ico_mp);
			}
		}
	}

	private boolean verifyImageFormat(String imagePath) {
		// Matches anywhere in the lowercased path, not only at its end, so "Photo.PNG" passes and
		// so does "x.jpg.txt".
		String fileType = imagePath.toLowerCase(Locale.US);
		return fileType.contains(".jpg") || fileType.contains(".jpeg") || fileType.contains(".gif") || fileType.contains(".png") || fileType.contains(".bmp") || fileType.contains(".webp");
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		if (fileName == null){
			this.fileName = null;
		}else {
			// A name without any slash is kept whole, because split then returns a single element.
			String[] str = fileName.split("/");
			this.fileName = str[str.length - 1];
		}
	}

	public String getFileData() {
		return fileData;
	}

	public void setFileData(String fileData) {
		// A null argument leaves the stored data as it was; otherwise the file at this path is
		// converted to base64 by CommonUtility.
		if (fileData != null){
			this.fileData = CommonUtility.convertImageToBase64(fileData);
		}
	}

	private void showImage(File imgFile) {
		showLoader();
		// Converts bytes to MiB; a file of 3,670,016 bytes gives 3.5 and is rejected, while
		// exactly 3.0 passes.
		double fileSize = imgFile.length() / 1024.0 / 1024.0;
		if (!(fileSize <= 3.0)) {
			hideLoader();
			showAlertDialog(R.string.You_cant_leave_that_blank, getResources().getString(R.string.feedback_error_image_size_exceed), this, true, R.drawable.erorr_ico_mp);
			return;
		}
		if (imgFile.exists()) {
			imageBitmap = decodeFile(imgFile.getAbsoluteFile());
			// The base64 data is stored even when the decode below returns null.
			setFileData(imgFile.getAbsolutePath());

			if (imageBitmap == null) {
				hideLoader();
				showAlertDialog(R.string.lbl_oops, getResources().getString(R.string.feedback_error_file_cannot_be_selected), this, true, R.drawable.erorr_ico_mp);
			} else {
				// Thumbnail is 76 by 76 on phones and 90 by 90 on tablets.
				if (isPhone) {
					imageBitmap = scaleBitmap(imageBitmap, 76, 76);
				} else {
					imageBitmap = scaleBitmap(imageBitmap, 90, 90);
				}

				feedbackImage.setImageBitmap(imageBitmap);
				mImgPicCloseBtn.setVisibility(View.VISIBLE);
				hideLoader();
			}
		}
		else {
			hideLoader();
		}
	}

	private Bitmap decodeFile(File mFile) {
		// Decode image size
		try {

			/* Decode bounds of image to get the actual size of image*/
			BitmapFactory.Options mOptions = new BitmapFactory.Options();
			// The first pass reads only the dimensions and allocates no pixels, so the sample size
			// can be chosen before the real decode.
			mOptions.inJustDecodeBounds = true;
			BitmapFactory.decodeStream(new FileInputStream(mFile), null, mOptions);

			/* Find the correct scale value it should be the power of 2 */
			int mScale = 1;
			while (true) {
				// Doubles the sample size while halving again keeps both sides at least 70, so a
				// 1000x800 image stops at scale 8 and decodes near 125x100.
				if (mOptions.outWidth / mScale / 2 >= 70 && mOptions.outHeight / mScale / 2 >= 70) {
					mScale *= 2;
				} else {
					break;
				}
			}

			/* Decode with inSampleSize */
			BitmapFactory.Options o2 = new BitmapFactory.Options();
			o2.inSampleSize = mScale;
			// A second stream is opened because the first was read to the end; decodeStream
			// returns null for data it cannot decode.
			return BitmapFactory.decodeStream(new FileInputStream(mFile), null, o2);
		} catch (FileNotFoundException e) {
			Timber.i(e,e.toString());
		}
		return null;
	}

	private void clearImage() {
		// Restores the add-image icon and hides the close button, so onClickAddImage will open the
		// picker again.
		mImgPicCloseBtn.setVisibility(View.GONE);
		int picDefaultResource = isPhone ? R.drawable.phn_selecter_feedback_image_add_btn : R.drawable.tab_selecter_feedback_image_add_btn;
		feedbackImage.setImageResource(picDefaultResource);
		imageBitmap = null;
		fileData = null;
	}

	/**
	 * Stretches the bitmap to exactly the given size without keeping the aspect ratio; since
	 * ratioY is newHeight/height, top works out to zero. For example, 125x100 to 76x76 scales x by
	 * 0.608 and y by 0.76.
	 */
	public static Bitmap scaleBitmap(Bitmap bitmapToScale, int newWidth, int newHeight) {
		float width = bitmapToScale.getWidth();
		float height = bitmapToScale.getHeight();

		final Bitmap scaledBitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(scaledBitmap);

		float ratioY = newHeight / height;
		float top = (newHeight - height * ratioY) / 2.0f;

		Matrix scaleMatrix = new Matrix();
		scaleMatrix.postTranslate(0.0f, top);
		scaleMatrix.preScale(newWidth / width, ratioY);
		Paint paint = new Paint();
		paint.setFilterBitmap(true);
		canvas.drawBitmap(bitmapToScale, scaleMatrix, paint);

		return scaledBitmap;
	}

	public String getDeviceName() {
		// For example, maker "acme" with model "A100" gives "Acme A100", while model "acme A100"
		// gives "Acme A100" without repeating the maker.
		String manufacturer = Build.MANUFACTURER;
		String model = Build.MODEL;
		if (model.startsWith(manufacturer)) {
			return capitalize(model);
		} else {
			return capitalize(manufacturer) + " " + model;
		}
	}

	private String capitalize(String s) {
		// Null or empty input gives "", and only the first character is changed.
		if (s == null || s.length() == 0) {
			return "";
		}
		char first = s.charAt(0);
		if (Character.isUpperCase(first)) {
			return s;
		} else {
			return Character.toUpperCase(first) + s.substring(1);
		}
	}

	@Override
	public void onResponseReceived(ResponseDTO response) {
		// Does nothing when the fragment is no longer available; otherwise it resets the screen on
		// the UI thread and shows the success dialog.
		if (isFragmentAvailable()) {
			getActivity().runOnUiThread(() -> {
				hideLoader();
				mEdtTxtFeedback.getText().clear();
				setHappyFeedBack();

				clearImage();
				setFileData(null);
				setFileName(null);

				showAlertDialog(R.string.lbl_success, getResources().getString(R.string.feedback_success_message), new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				}, true, R.drawable.success_icon);
				ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.FEEDBACK_REQUEST_SUCCESS);
			});
		}
	}

	@Override
	public void onError(int errorCode, Boolean status, String errorMessage, String errorDescription) {
		// Logs the failure before the shared error handling, which gets the same four values.
		ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.FEEDBACK_REQUEST_FAILURE);
		handleRequestError(errorCode, status, errorMessage, errorDescription);
	}

	@Override
	public void onError(String error, String rideID, ResponseDTO response) {
	}

	@Override
	public void updateTab() {
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				if (getActivity() != null) {
					((HomeActivity)getActivity()).setTabView(AppConstants.TAB_FEEDBACK);
				}
			}
		}, 100);
	}

	private void externalPermissionCheck() {
		// Opens the picker at once when read permission is held; otherwise the request result
		// returns through onRequestPermissionsResult.
		int hasExternalStoragePermissions = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
		if (hasExternalStoragePermissions != PackageManager.PERMISSION_GRANTED) {
			requestExternalStoragePermission();
		} else {
			Timber.i("External storage permission granted");
			selectImage();
		}
	}

	private void requestExternalStoragePermission() {
		// When a rationale is due, the permission is requested again only if the dialog's right
		// button is pressed.
		if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
			showAlertDialog(getString(R.string.storage_access_required),
					getString(R.string.storage_permission_denies_first_message), new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					if (v.getId() == R.id.btn_right) {
						//Requesting storage permission
						requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_EXTERNAL_STORAGE);
					}
				}
			}, R.drawable.erorr_ico_mp,getString(R.string.btn_cancel), getString(R.string.btn_ok));

		} else {
			// Storage permission has not been granted yet, request it directly.
			requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_EXTERNAL_STORAGE);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		if (requestCode == REQUEST_EXTERNAL_STORAGE) {
			Timber.i( "Received response for external storage permission request.");
			// The picker opens only when exactly one result came back and it was granted;
			// otherwise a dialog offers to open the app settings.
			if (grantResults.length == 1
					&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				// Permission granted, open the image picker.
				Timber.i("external storage permission has now been granted. Showing preview.");
				selectImage();
			} else {
				Timber.i("external storage permission was NOT granted.");
				showAlertDialog(getString(R.string.storage_access_required), getString(R.string.storage_permission_denies_second_message),
						new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
						if (v.getId() == R.id.btn_right) {
							CommonUtility.openAppSettings(getActivity());
						}
					}
				}, R.drawable.erorr_ico_mp, null, getString(R.string.turn_on_now));
			}
		} else {
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	private void selectImage() {
		// The chosen image comes back to onActivityResult with SELECT_PICTURE_REQUEST_CODE.
		Intent imageIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		startActivityForResult(imageIntent, SELECT_PICTURE_REQUEST_CODE);
	}
}
