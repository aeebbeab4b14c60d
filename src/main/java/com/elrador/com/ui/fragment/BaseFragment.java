/*
 * Base for the app's fragments: onCreate caches the preferences, the phone/tablet flag and the
 * home icon, and the rest of the class builds on that state. A single progress dialog is shown and
 * hidden through runnables posted to the host activity's UI thread. Every alert variant hides that
 * loader, replaces the shared dialog field with a fresh dialog, fills a layout and shows it. HTTP
 * and request errors are handed to the host BaseActivity. Most UI entry points first check
 * isFragmentAvailable, so calls made while detached or finishing do nothing.
 */
package com.elrador.com.ui.fragment;

import android.app.Dialog;
import android.content.DialogInterface.OnDismissListener;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.elrador.com.common.util.CommonUtility;
import com.elrador.com.data.preferences.ElraDorPreferences;
import com.elrador.com.ui.activity.BaseActivity;
import com.elrador.com.ui.customview.CustomProgressDialog;
import com.elrador.http.dto.ClientInfoDto;
import com.pelvenex.clientApp.R;

import timber.log.Timber;

/**
 * Common fragment which has common methods to be used by sub classes.
 */
abstract public class BaseFragment extends Fragment implements OnClickListener {
    private final String TAG = "BaseFragment";
    /**
     * Regex that matches any character except a digit or x/X; replacing its matches with an empty
     * string leaves only digits and x, e.g. "(12) 3x4" becomes "123x4".
     */
    protected static final String EXTRACT_NUM_ONLY = "[^xX0-9]";
    protected static final int FORMATTED_PHONE_LENGTH = 14;
    protected static final int PHONE_LENGTH = 10;
    protected static final int ZIP_CODE_LENGTH = 5;
    protected static final int HANDLE_DELAY_100 = 100;
    /**
     * Read from the R.bool.isPhone resource in onCreate, so it stays false until onCreate has run.
     */
    protected boolean isPhone;
    /**
     * Set in onCreate; getRail and the timeout dialog's logout use it, so neither may run before
     * onCreate.
     */
    protected ElraDorPreferences preferences;
    /** Dialog which will show the progress bar */
    private CustomProgressDialog progressDialog;
    /**
     * Holds the dialog most recently built by the alert methods. The default dismiss listeners
     * read this field when clicked, so they close whichever dialog is current at that moment.
     */
    protected Dialog dialog;
    private int homeIcon;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity is non-null here because onCreate runs only after the fragment is attached.
        preferences = ElraDorPreferences.getInstance(getActivity());
        isPhone = getResources().getBoolean(R.bool.isPhone);
        homeIcon = R.drawable.home_icon;
    }

    public int getHomeIcon() {
        return homeIcon;
    }

    /**
     * Pops the top back-stack entry of the host's fragment manager. An IllegalStateException from
     * the manager is caught and printed, so the call never propagates it.
     */
    public void removeBackStack() {
        try {
            getActivity().getSupportFragmentManager().popBackStack();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only checks that an activity exists; the runnable itself skips creating a dialog when the
     * activity is finishing. runOnUiThread runs the task at once on the UI thread and otherwise
     * queues it.
     */
    public void showLoader() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(
                    new RunShowLoader(
                            getActivity().getResources().getString(
                                            R.string.pbar_text_loading)));
        }
    }

    /** Hide the running progress dialog */
    public void hideLoader() {
        // Guarded by isFragmentAvailable, so a detached fragment leaves any open loader alone.
        if (isFragmentAvailable()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (null != progressDialog && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // Cleared even when the dialog was not showing, so the next showLoader
                        // always builds a new dialog instead of reusing a stale one.
                        progressDialog = null;
                    } catch (Exception e) {
                        Timber.i(e, e.toString());
                    }
                }
            });
        }
    }

    /**
     * Either reuses the loader that is already showing and only changes its text, or creates a new
     * one when the activity is still running, then shows it.
     */
    private class RunShowLoader implements Runnable {

        private final String strMsg;

        RunShowLoader(String strMessage) {
            strMsg = strMessage;
        }

        public void run() {
            try {
                if (null != progressDialog && progressDialog.isShowing()) {
                    progressDialog.setProgressMessage(strMsg);
                } else {
                    if (null != getActivity() && !getActivity().isFinishing()) {
                        progressDialog = new CustomProgressDialog(getActivity());
                        progressDialog.setProgressMessage(strMsg);
                    }
                }
                // Reached in both branches. When no dialog exists and the activity is finishing,
                // progressDialog is still null here and the resulting exception is handled by the
                // catch, which resets the field.
                progressDialog.show();
                // Not cancelable, so the back key cannot close the loader; only hideLoader
                // dismisses it.
                progressDialog.setCancelable(false);
            } catch (Exception e) {
                Timber.i(e, e.toString());
                progressDialog = null;
            }
        }
    }

    /**
     * Delegates only when the host is a BaseActivity; under any other host the error is ignored.
     */
    protected void handleHttpResponseError(Throwable error) {
        FragmentActivity fa = getActivity();
        if (fa instanceof BaseActivity) {
            ((BaseActivity) fa).handleHttpResponseError(error);
        }
    }

    /**
     * The error is handled first, then the loader is hidden.
     */
    protected void hideLoaderAndHandleHttpResponseError(Throwable error) {
        handleHttpResponseError(error);
        hideLoader();
    }

    /**
     * Each subclass must provide this; nothing in this class calls it.
     */
    public abstract void updateTab();

    /**
     * Unlike handleHttpResponseError, this throws when the host is not a BaseActivity instead of
     * ignoring the error. On the UI thread it hides the loader and then lets the activity handle
     * the code, retry flag, status and message.
     */
    protected void handleRequestError(int responseCode, Boolean isRetry,
                                      String responseStatus, String errorMessage) {
        if (isFragmentAvailable()) {
            FragmentActivity fA = getActivity();
            if (!(fA instanceof BaseActivity)) {
                throw new RuntimeException("Host activity should extend BaseActivity.");
            }
            fA.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hideLoader();
                    ((BaseActivity) fA).handleResponseError(responseCode, isRetry,
                            responseStatus, errorMessage);
                }
            });
        }
    }

    /**
     * Show error dialog from res with Generic Error
     *
     */
    public void showErrorDialog(int icon, int title, int text) {
        // Argument mapping: the string for the "icon" id becomes the dialog title and the "title"
        // id becomes the body. The image is always erorr_ico_mp, and the "text" string is
        // formatted into R.string.err_code_ as the separate error line. The OK button only
        // dismisses.
        Resources resource = getResources();
        showAlertDialog(resource.getString(icon), resource.getString(title), new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }, false, R.drawable.erorr_ico_mp, resource.getString(R.string.err_code_,
                resource.getString(text)));
    }

    /**
     * Show error dialog string with Generic Error
     *
     */
    public void showErrorDialog(int icon, String title, int text) {
        // Same as the overload above, except that the title string becomes the body text as given.
        Resources resource = getResources();
        showAlertDialog(resource.getString(icon), title, new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }, false, R.drawable.erorr_ico_mp, resource.getString(R.string.err_code_,
                resource.getString(text)));
    }

    /**
     * Resolves both string ids and delegates; like the overloads below, it ends in the
     * six-argument version with no error line.
     */
    public void showAlertDialog(int title, int text, OnClickListener clickListener,
                                boolean isCancelable, int icon) {
        showAlertDialog(getString(title), getString(text), clickListener, isCancelable, icon);
    }

    public void showAlertDialog(int title, String body, OnClickListener clickListener,
                                boolean isCancelable, int icon) {
        showAlertDialog(getString(title), body, clickListener, isCancelable, icon);
    }

    /**
     * Passes a null listener, so the OK button falls back to plain dismissal.
     */
    public void showAlertDialog(int title, String text, boolean isCancelable, int icon) {
        showAlertDialog(getString(title), text, null, isCancelable, icon);
    }

    public void showAlertDialog(String title, String text, OnClickListener clickListener,
                                boolean isCancelable, int icon) {
        // A null errorMessage keeps the error text view out of the way.
        showAlertDialog(title, text, clickListener, isCancelable, icon, null);
    }

    /**
     * Fills alert_dialog_ok with title, text, optional icon and optional error line. A null
     * listener gets a default that only dismisses.
     */
    public void showAlertDialog(String title, String text, OnClickListener clickListener,
                                boolean isCancelable, int icon, String errorMessage) {
        if (isFragmentAvailable()) {
            // Hides the loader first so a spinner isn't left over or behind the alert.
            hideLoader();
            initDialogUI();
            dialog.setContentView(R.layout.alert_dialog_ok);
            TextView dialogTitle = (TextView) dialog.findViewById(R.id.tv_title_msg);
            TextView dialogMsg = (TextView) dialog.findViewById(R.id.tv_display_msg);
            TextView errorMsg = (TextView) dialog.findViewById(R.id.tv_error_msg);
            Button okButton = (Button) dialog.findViewById(R.id.btn_right);
            ImageView ivIcon = (ImageView) dialog.findViewById(R.id.iv_icon);

            // An icon of 0 leaves the image view as the layout defines it.
            if (icon != 0) {
                ivIcon.setBackgroundResource(icon);
            }
            dialogTitle.setText(title);

            dialogMsg.setText(text);

            // The error view is made visible only for a non-empty message; otherwise it keeps the
            // visibility set in the layout.
            if (!TextUtils.isEmpty(errorMessage)) {
                errorMsg.setVisibility(View.VISIBLE);
                errorMsg.setText(errorMessage);
            }
            if (clickListener == null) {
                okButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            } else {
                okButton.setOnClickListener(clickListener);
            }
            dialog.setCancelable(isCancelable);
            dialog.show();
        }
    }

    /**
     * When time out error comes by calling logout function
     */
    public void showTimeOutDialog() {
        // The OK button dismisses the dialog and then logs out through CommonUtility with the
        // cached preferences. The dialog is cancelable, so back or cancel closes it without
        // logging out.
        if (isFragmentAvailable()) {
            hideLoader();
            initDialogUI();
            dialog.setContentView(R.layout.alert_dialog_ok);
            TextView dialogTitle = (TextView) dialog.findViewById(R.id.tv_title_msg);
            TextView dialogMsg = (TextView) dialog.findViewById(R.id.tv_display_msg);
            Button okButton = (Button) dialog.findViewById(R.id.btn_right);
            ImageView ivIcon = (ImageView) dialog.findViewById(R.id.iv_icon);

            ivIcon.setBackgroundResource(R.drawable.erorr_ico_mp);
            dialogTitle.setText(R.string.lbl_oops);
            dialogMsg.setText(R.string.server_timeout_error);
            okButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    CommonUtility.logout(getActivity(), preferences);
                }
            });
            dialog.setCancelable(true);
            dialog.show();
        }
    }

    /** Initialize all the default UI elements of alert dialog */
    private void initDialogUI() {
        // Dismisses a dialog that is still showing, so at most one alert built here is visible at
        // a time.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // The new dialog replaces the field; listeners that dismiss via the field now target this
        // one.
        dialog = new Dialog(getActivity());
        if (dialog.getWindow() != null) {
            // ColorDrawable(0) is fully transparent, so only the inflated layout's own background
            // is visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        // Android requires window features to be requested before content is set, so callers must
        // call setContentView only after this method returns.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
    }

    /** Update alert dialog content */
    public void showAlertDialog(int title, String body, OnClickListener clickListener, OnDismissListener
            onDismissListener, boolean isCancelable, int icon) {
        // Same as the six-argument String version but without the error line. The dismiss listener
        // is attached only when non-null, so it fires on every way the dialog closes, including OK
        // and back.
        if (isFragmentAvailable()) {
            hideLoader();
            initDialogUI();
            dialog.setContentView(R.layout.alert_dialog_ok);
            TextView dialogTitle = (TextView) dialog.findViewById(R.id.tv_title_msg);
            TextView dialogMsg = (TextView) dialog.findViewById(R.id.tv_display_msg);
            Button okButton = (Button) dialog.findViewById(R.id.btn_right);
            ImageView ivIcon = (ImageView) dialog.findViewById(R.id.iv_icon);

            if (icon != 0) {
                ivIcon.setBackgroundResource(icon);
            }
            dialogTitle.setText(title);

            dialogMsg.setText(body);

            if (clickListener == null) {
                okButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            } else {
                okButton.setOnClickListener(clickListener);
            }
            if (onDismissListener != null) {
                dialog.setOnDismissListener(onDismissListener);
            }
            dialog.setCancelable(isCancelable);
            dialog.show();
        }
    }

    /**
     * Takes a SpannableStringBuilder body so styled spans reach the message view.
     */
    public void showAlertDialog(int title, SpannableStringBuilder body, OnClickListener clickListener,
                                boolean isCancelable, int icon) {
        if (isFragmentAvailable()) {
            hideLoader();
            initDialogUI();
            dialog.setContentView(R.layout.alert_dialog_ok);
            TextView dialogTitle = (TextView) dialog.findViewById(R.id.tv_title_msg);
            TextView dialogMsg = (TextView) dialog.findViewById(R.id.tv_display_msg);
            Button okButton = (Button) dialog.findViewById(R.id.btn_right);
            ImageView ivIcon = (ImageView) dialog.findViewById(R.id.iv_icon);

            if (icon != 0) {
                ivIcon.setBackgroundResource(icon);
            }

            dialogTitle.setText(title);
            dialogMsg.setText(body);

            if (clickListener == null) {
                okButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            } else {
                okButton.setOnClickListener(clickListener);
            }
            dialog.setCancelable(isCancelable);
            dialog.show();
        }
    }

    /** Update alert dialog content */
    public void showAlertDialog(String title, String body, OnClickListener clickListener,
                                int icon, int leftButtonText, int rightButtonText) {
        // Resolves both button-text ids and delegates to the String version below.
        showAlertDialog(title, body, clickListener, icon,
                getString(leftButtonText), getString(rightButtonText));
    }

    /**
     * Two-button alert. The same listener is attached to both buttons, so it must tell them apart
     * by view id (btn_left or btn_right). No default dismiss is installed, so a null listener
     * leaves the buttons without any close action.
     */
    public void showAlertDialog(String title, String body, OnClickListener clickListener,
                                int icon, String leftButtonText, String rightButtonText) {
        if (isFragmentAvailable()) {
            hideLoader();
            initDialogUI();
            dialog.setContentView(R.layout.alert_dialog_ok);
            dialog.setCancelable(true);
            TextView dialogTitle = (TextView) dialog.findViewById(R.id.tv_title_msg);
            TextView dialogMsg = (TextView) dialog.findViewById(R.id.tv_display_msg);
            Button rightButton = (Button) dialog.findViewById(R.id.btn_right);
            Button leftButton = (Button) dialog.findViewById(R.id.btn_left);

            rightButton.setBackgroundResource(R.drawable.phn_selecter_popup_right_btn);
            leftButton.setBackgroundResource(R.drawable.phn_selecter_popup_left_btn);

            ImageView ivIcon = (ImageView) dialog.findViewById(R.id.iv_icon);

            // A null left text hides the left button entirely, leaving a single-button dialog.
            if (leftButtonText == null) {
                leftButton.setVisibility(View.GONE);
            } else {
                leftButton.setVisibility(View.VISIBLE);
            }
            rightButton.setText(rightButtonText);
            leftButton.setText(leftButtonText);

            // Here an icon of 0 makes the image INVISIBLE, which keeps its space in the layout
            // instead of removing it.
            if (icon == 0) {
                ivIcon.setVisibility(View.INVISIBLE);
            } else {
                ivIcon.setBackgroundResource(icon);
            }
            dialogTitle.setText(title);

            dialogMsg.setText(body);

            rightButton.setOnClickListener(clickListener);
            leftButton.setOnClickListener(clickListener);
            dialog.show();
        }

    }

    /** Update alert dialog content */
    public void showAlertDialog(String title, SpannableString body1, SpannableString body2, OnClickListener clickListener,
                                int icon, String leftButtonText, String rightButtonText) {
        if (isFragmentAvailable()) {
            hideLoader();
            initDialogUI();
            // Uses the two-message layout: body1 fills tv_display_msg and body2 fills
            // tv_display_msg1. Both buttons share one listener, as in the version above.
            dialog.setContentView(R.layout.alert_dialog_with_two_msg);
            dialog.setCancelable(true);
            TextView dialogTitle = (TextView) dialog.findViewById(R.id.tv_title_msg);
            TextView dialogMsg = (TextView) dialog.findViewById(R.id.tv_display_msg);
            TextView dialogMsg1 = (TextView) dialog.findViewById(R.id.tv_display_msg1);
            Button rightButton = (Button) dialog.findViewById(R.id.btn_right);
            Button leftButton = (Button) dialog.findViewById(R.id.btn_left);

            rightButton.setBackgroundResource(R.drawable.phn_selecter_popup_right_btn);
            leftButton.setBackgroundResource(R.drawable.phn_selecter_popup_left_btn);
            ImageView ivIcon = (ImageView) dialog.findViewById(R.id.iv_icon);

            if (leftButtonText == null) {
                leftButton.setVisibility(View.GONE);
            } else {
                leftButton.setVisibility(View.VISIBLE);
            }
            rightButton.setText(rightButtonText);
            leftButton.setText(leftButtonText);

            if (icon != 0) {
                ivIcon.setBackgroundResource(icon);
            }

            dialogTitle.setText(title);
            dialogMsg.setText(body1);
            dialogMsg1.setText(body2);

            rightButton.setOnClickListener(clickListener);
            leftButton.setOnClickListener(clickListener);
            dialog.show();
        }
    }

    /**
     * Title-less variant: the title view is GONE and the left button is always shown, even when
     * its text is null.
     */
    public void showAlertDialog(String body, OnClickListener clickListener,
                                int icon, String leftButtonText, String rightButtonText) {
        if (isFragmentAvailable()) {
            hideLoader();
            initDialogUI();
            dialog.setContentView(R.layout.alert_dialog_ok);
            dialog.setCancelable(true);
            TextView dialogTitle = (TextView) dialog.findViewById(R.id.tv_title_msg);
            TextView dialogMsg = (TextView) dialog.findViewById(R.id.tv_display_msg);
            Button rightButton = (Button) dialog.findViewById(R.id.btn_right);
            Button leftButton = (Button) dialog.findViewById(R.id.btn_left);
            ImageView ivIcon = (ImageView) dialog.findViewById(R.id.iv_icon);

            rightButton.setBackgroundResource(R.drawable.phn_selecter_popup_right_btn);
            leftButton.setBackgroundResource(R.drawable.phn_selecter_popup_left_btn);
            leftButton.setVisibility(View.VISIBLE);
            dialogTitle.setVisibility(View.GONE);

            rightButton.setText(rightButtonText);
            leftButton.setText(leftButtonText);

            if (icon != 0) {
                ivIcon.setBackgroundResource(icon);
            }

            dialogMsg.setText(body);

            rightButton.setOnClickListener(clickListener);
            leftButton.setOnClickListener(clickListener);
            dialog.show();
        }
    }

    /**
     * Uses the layout without an image. A null listener gives the button a default that only
     * dismisses.
     */
    public void showAlertDialogWithOutImage(String title, String body,
                                            OnClickListener clickListener) {
        if (isFragmentAvailable()) {
            hideLoader();
            initDialogUI();
            dialog.setContentView(R.layout.alert_dialog_without_img);
            TextView dialogTitle = (TextView) dialog.findViewById(R.id.tv_title_msg);
            TextView dialogMsg = (TextView) dialog.findViewById(R.id.tv_display_msg);
            Button okButton = (Button) dialog.findViewById(R.id.btn_right);

            dialogTitle.setText(title);
            dialogMsg.setText(body);
            if (clickListener == null) {
                okButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            } else {
                okButton.setOnClickListener(clickListener);
            }
            dialog.setCancelable(true);
            dialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        // Dismisses the current dialog for btn_right; any other id is ignored. Subclasses
        // registered as click listeners can override this.
        switch (v.getId()) {
            case R.id.btn_right:
                dialog.dismiss();
                break;
        }
    }

    /**
     * Update alert dialog content
     */
    public void showAlertDialogWithButtonsNoImage(String title, String body,
                                                  OnClickListener clickListener,
                                                  String leftButtonText, String rightButtonText) {
        // Builds its dialog inline with the same steps as initDialogUI, requesting the title-less
        // feature before setting content, but uses the no-image two-button layout.
        if (isFragmentAvailable()) {
            hideLoader();
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = new Dialog(getActivity());
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            }
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.alert_dialog_ok_with_buttons_no_image);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            TextView dialogTitle = (TextView) dialog.findViewById(R.id.tv_title_msg);
            TextView dialogMsg = (TextView) dialog.findViewById(R.id.tv_display_msg);
            Button rightButton = (Button) dialog.findViewById(R.id.btn_right);
            Button leftButton = (Button) dialog.findViewById(R.id.btn_left);

            rightButton.setBackgroundResource(R.drawable.phn_selecter_popup_right_btn);
            leftButton.setBackgroundResource(R.drawable.phn_selecter_popup_left_btn);
            leftButton.setVisibility(View.VISIBLE);

            rightButton.setText(rightButtonText);
            leftButton.setText(leftButtonText);

            dialogTitle.setText(title);

            dialogMsg.setText(body);

            // Both buttons share one listener; with null neither button closes the dialog.
            rightButton.setOnClickListener(clickListener);
            leftButton.setOnClickListener(clickListener);
            dialog.show();
        }
    }

    /** Check the fragment is available or not. */
    public boolean isFragmentAvailable() {
        // True only while an activity is attached, that activity is not finishing, and the
        // fragment is added; the dialog and loader methods rely on this before touching
        // getActivity.
        FragmentActivity fa = getActivity();
        return fa != null && !fa.isFinishing() && isAdded();
    }

    public ClientInfoDto.RailProviderDto getRail() {
        // Reads the stored rail string under "PREF_KEY_RAIL" and converts it with nullableValueOf.
        // It needs onCreate to have set the preferences.
        String rail = preferences.getString("PREF_KEY_RAIL");
        return ClientInfoDto.RailProviderDto.nullableValueOf(rail);
    }
}
