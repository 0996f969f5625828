/*
 * Base fragment that gives subclasses three toolbar setup helpers and implements the DialogView
 * contract. It shows snackbars on the host activity's coordinator layout, passes alert, yes/no and
 * list dialogs to DialogHelper, and manages one shared progress dialog. The host is captured in
 * onAttach as a BaseActivity and cleared in onDetach, and the attached flag follows the same
 * window. onCreate retains the instance, and onDestroyView hides any progress dialog and marks the
 * view destroyed. The three toolbar helpers share their steps: install the toolbar as the support
 * action bar, set the title view, and then choose the logo or back arrow.
 */
package com.dratarel.vplidl.view.fragments;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dratarel.uicomponents.fonts.TypefaceHelper;
import com.dratarel.uicomponents.listeners.ListenerContracts;
import com.dratarel.vplidl.R;
import com.dratarel.vplidl.model.list.entity.Country;
import com.dratarel.vplidl.model.settings.PreferenceSettings;
import com.dratarel.vplidl.view.activities.ActionCallback;
import com.dratarel.vplidl.view.activities.BaseActivity;
import com.dratarel.vplidl.view.dialogs.DialogHelper;
import com.dratarel.vplidl.view.contract.DialogView;

import java.util.List;

/**
 * <p>
 * Implements a base fragment.
 *
 */
public abstract class BaseFragment extends Fragment implements DialogView {

  /**
   * Non-null only between onAttach and onDetach; the snackbar methods check it before use.
   */
  private BaseActivity activity;

  /**
   * One progress dialog is shared by setLoading, showProgressDialog and showBlockingProgressDialog.
   * Each builds and shows it only while this field is null, and hideProgressDialog dismisses it and
   * resets the field so the next call builds a fresh one.
   */
  private Dialog progressDialog;

  /**
   * True between onAttach and onDetach; isBusy reports it.
   */
  private boolean attached = false;
  /**
   * Set false in onCreate and true after the view is destroyed, for subclasses to check through
   * isViewDestroyed.
   */
  private boolean viewDestroyed;

  /**
   * Replaces the up indicator with the back-arrow drawable and forwards navigation clicks to the
   * callback when it is non-null. The toolbar must already be the support action bar, because
   * getSupportActionBar is used here.
   */
  private void setNavigationBackListener(final AppCompatActivity activity, Toolbar toolbar, final NavigationCallback listener) {
    Drawable toolbarBackOverlay = ContextCompat.getDrawable(activity, R.drawable.ic_action_navigation_arrow_back);
    activity.getSupportActionBar().setHomeAsUpIndicator(toolbarBackOverlay);
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (listener != null) {
          listener.onBackPressed();
        }
      }
    });
  }

  /**
   * Sets up a toolbar with only a centred title. The up arrow is off and the region logo is
   * hidden. A null title keeps whatever text the title view already shows.
   */
  protected void setupTitleToolbar(AppCompatActivity activity, Toolbar toolbar, String title) {
    activity.setSupportActionBar(toolbar);
    TextView toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
    if (title != null && toolbarTitle != null) {
      toolbarTitle.setText(title);
    }

    activity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    activity.getSupportActionBar().setDisplayShowHomeEnabled(true);
    activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
    // The empty listener makes taps on the navigation icon do nothing.
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

      }
    });
    ImageView toolbarLogo = activity.findViewById(R.id.start_logo);
    if (toolbarLogo != null) {
      toolbarLogo.setVisibility(View.GONE);
    }
    Toolbar.LayoutParams lp = new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT);
    lp.gravity = Gravity.CENTER;
    // Wrap-content params with centre gravity place the title in the middle of the toolbar.
    toolbarTitle.setLayoutParams(lp);
    // Zero padding removes any logo indent left on the title view by setupLogoToolbar.
    if (Build.VERSION.SDK_INT >= 16) {
      toolbarTitle.setPaddingRelative(0, 0, 0, 0);
    } else {
      toolbarTitle.setPadding(0, 0, 0, 0);
    }
    toolbarTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.text));
    TypefaceHelper.applyTypefaceByName(toolbarTitle, getContext(), getString(R.string.news_gothic_std_bold));
  }

  /**
   * Same steps as setupTitleToolbar but with home-as-up enabled. The back-arrow listener is
   * installed last.
   */
  protected void setupBackToolbar(final AppCompatActivity activity, Toolbar toolbar, String title, final NavigationCallback listener) {
    activity.setSupportActionBar(toolbar);
    TextView toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
    if (title != null && toolbarTitle != null) {
      toolbarTitle.setText(title);
    }
    activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    activity.getSupportActionBar().setDisplayShowHomeEnabled(true);
    activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
      }
    });
    ImageView toolbarLogo = activity.findViewById(R.id.start_logo);
    if (toolbarLogo != null) {
      toolbarLogo.setVisibility(View.GONE);
    }
    Toolbar.LayoutParams lp = new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT);
    lp.gravity = Gravity.CENTER;
    toolbarTitle.setLayoutParams(lp);
    if (Build.VERSION.SDK_INT >= 16) {
      toolbarTitle.setPaddingRelative(0, 0, 0, 0);
    } else {
      toolbarTitle.setPadding(0, 0, 0, 0);
    }
    toolbarTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.text));
    TypefaceHelper.applyTypefaceByName(toolbarTitle, getContext(), getString(R.string.news_gothic_std_bold));
    // Runs after the empty listener above, so the back-arrow listener is the one that stays.
    setNavigationBackListener(activity, toolbar, listener);
  }

  /**
   * Sets up the toolbar with the selected region's logo and a left-aligned title indented past it.
   * The title uses the slogan colour and the regular font.
   */
  protected void setupLogoToolbar(AppCompatActivity activity, Toolbar toolbar, String title) {
    activity.setSupportActionBar(toolbar);
    TextView toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
    if (title != null && toolbarTitle != null) {
      toolbarTitle.setText(title);
    }

    activity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    activity.getSupportActionBar().setDisplayShowHomeEnabled(true);
    activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
      }
    });
    ImageView toolbarLogo = activity.findViewById(R.id.start_logo);
    if (toolbarLogo != null) {
      // The stored region code is mapped through Country.fromCode to the logo drawable that is
      // shown.
      String currentTag = PreferenceSettings.getInstance(getContext()).getSelectedRegion();
      Country currentCountry = Country.fromCode(currentTag);
      toolbarLogo.setImageDrawable(ContextCompat.getDrawable(getContext(),
          currentCountry.getLogoRes()));
      toolbarLogo.setVisibility(View.VISIBLE);
    }

    Toolbar.LayoutParams lp = new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT);
    lp.gravity = Gravity.LEFT;
    toolbarTitle.setLayoutParams(lp);
    // Indent the title by the width of the logo
    if (Build.VERSION.SDK_INT >= 16) {
      // Start padding equals the logo drawable's intrinsic width; a 120 px wide logo gives 120 px
      // of padding.
      toolbarTitle.setPaddingRelative(toolbarLogo.getDrawable().getIntrinsicWidth(), 0, 0, 0);
    } else {
      toolbarTitle.setPadding(toolbarLogo.getDrawable().getIntrinsicWidth(), 0, 0, 0);
    }
    toolbarTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.text_slogan));
    TypefaceHelper.applyTypefaceByName(toolbarTitle, getContext(), getString(R.string.news_gothic_std));
  }

  /**
   * Returns null while the fragment is detached.
   */
  public BaseActivity getBaseActivity() {
    return activity;
  }

  /**
   * Builds and shows the shared progress dialog only when none exists, so repeated calls do not
   * stack dialogs. The dialog is untitled, has a transparent background and can be cancelled.
   */
  @Override
  public void setLoading(final boolean boundToActivity) {
    if (progressDialog == null) {
      progressDialog = new Dialog(getActivity());
      progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      progressDialog.setContentView(R.layout.progress_default);
      progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      progressDialog.setCancelable(true);
      ProgressBar progressBar = progressDialog.findViewById(R.id.progress);
      // Tints the indeterminate spinner with colorAccent using MULTIPLY.
      progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.MULTIPLY);
      // Only the first back key event counts, since auto-repeat events have a non-zero repeat
      // count. When boundToActivity is true, back finishes the host activity; otherwise it
      // dismisses the dialog.
      progressDialog.setOnKeyListener(new Dialog.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
          if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (boundToActivity) {
              if (activity != null) {
                activity.finish();
              }
            } else {
              progressDialog.dismiss();
            }
          }
          // Returning false lets the dialog's default key handling run as well.
          return false;
        }
      });

      progressDialog.show();
    }
  }

  /**
   * Shows one okay button that can be cancelled and has no completion callback.
   */
  @Override
  public void showAlert(String title, String message) {
    showConfirmDialog(title, message, true, null);
  }

  /**
   * Shows an indefinite snackbar whose okay action runs the callback and then dismisses the
   * snackbar. Nothing is shown when there is no host, the host is finishing, or it has no
   * coordinator layout.
   */
  @Override
  public void showMessage(String tag, final ActionCallback callback) {

    if (activity != null && !activity.isFinishing()) {
      View rootView = activity.getCoordinatorLayout();
      if (rootView != null) {
        final Snackbar snackbar = Snackbar.make(rootView, tag, Snackbar.LENGTH_INDEFINITE);
        TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        // Lets long messages wrap to as many as five lines.
        textView.setMaxLines(5);
        snackbar.setAction(getString(R.string.okay), new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (callback != null) {
              callback.invoke();
            }
            snackbar.dismiss();
          }
        });
        snackbar.show();
      }
    }
  }

  /**
   * Shows a yes/no dialog: yes calls onStart and no calls onPause on the listener.
   */
  @Override
  public void showInputDialog(String title, String message, boolean cancelable, ListenerContracts.OnStateListener listener) {
    DialogHelper.showTwoButtonDialog(getContext(), title, message, getString(R.string.no),
        getString(R.string.yes), cancelable, listener);
  }

  @Override
  public void showConfirmDialog(String title, String message, boolean cancelable, ListenerContracts.OnDoneListener listener) {
    // Shows a single okay button that calls onDone after dismissing.
    DialogHelper.showSingleButtonDialog(getContext(), title, message, getString(R.string.okay), cancelable, listener);
  }

  @Override
  public void showListDialog(String title, List<String> values, ListenerContracts.OnValueChangedListener listener) {
    // A null values list shows nothing, as DialogHelper returns early.
    DialogHelper.showListDialog(getContext(), title, values, listener);
  }

  @Override
  public DatePickerDialog showDatePicker(String title, ListenerContracts.OnDateSetListener listener) {
    return null;
  }

  /**
   * Shows a long-duration snackbar without an action, under the same host and layout checks as
   * showMessage.
   */
  @Override
  public void showToast(String tag) {
    if (activity != null && !activity.isFinishing()) {
      View rootView = activity.getCoordinatorLayout();
      if (rootView != null) {
        Snackbar snackbar = Snackbar.make(rootView, tag, Snackbar.LENGTH_LONG);
        TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setMaxLines(5);
        snackbar.show();
      }
    }
  }

  /**
   * Returns whether the fragment is currently attached to a host.
   */
  @Override
  public boolean isBusy() {
    return attached;
  }

  /**
   * Like setLoading, but the dialog is not cancelable. Its key listener still dismisses it on the
   * first back press, and the event is not consumed.
   */
  @Override
  public void showProgressDialog() {
    if (progressDialog == null) {
      progressDialog = new Dialog(getActivity());
      progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      progressDialog.setContentView(R.layout.progress_default);
      progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      progressDialog.setCancelable(false);
      ProgressBar progressBar = progressDialog.findViewById(R.id.progress);
      progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.MULTIPLY);
      progressDialog.setOnKeyListener(new Dialog.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
          if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            progressDialog.dismiss();
          }
          return false;
        }
      });

      progressDialog.show();
    }
  }

  /**
   * Non-cancelable and has no key listener, so back does not close it; only hideProgressDialog
   * does.
   */
  @Override
  public void showBlockingProgressDialog() {
    if (progressDialog == null) {
      progressDialog = new Dialog(getActivity());
      progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      progressDialog.setContentView(R.layout.progress_default);
      progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      progressDialog.setCancelable(false);
      ProgressBar progressBar = progressDialog.findViewById(R.id.progress);
      progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.MULTIPLY);
      progressDialog.show();
    }
  }

  /**
   * Does nothing when no progress dialog exists; otherwise it dismisses the dialog and clears the
   * field so the next show call builds a new one.
   */
  @Override
  public void hideProgressDialog() {
    if (progressDialog != null) {
      progressDialog.dismiss();
      progressDialog = null;
    }
  }

  @Override
  public void dismissProgress() {
  }

  /**
   * Compares the views' hit rectangles, which are in each view's parent coordinates, so the result
   * is only meaningful for views sharing a parent. Rect.intersects needs strict overlap: spans
   * 0–100 and 100–200 share only an edge and return false.
   */
  protected boolean isViewOverlapping(@NonNull final View firstView, @NonNull final View secondView) {
    final Rect firstPosition = new Rect();
    final Rect secondPosition = new Rect();
    firstView.getHitRect(firstPosition);
    secondView.getHitRect(secondPosition);
    return Rect.intersects(firstPosition, secondPosition);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.attached = true;
    // The cast throws ClassCastException if the host is not a BaseActivity.
    this.activity = (BaseActivity) context;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Keeps this instance and its fields across configuration changes.
    setRetainInstance(true);
    viewDestroyed = false;
  }

  @Override
  public void onDestroyView() {
    // Hides any progress dialog before the view goes, so it does not stay on screen without its
    // fragment view.
    hideProgressDialog();
    super.onDestroyView();
    viewDestroyed = true;
  }

  @Override
  public void onDetach() {
    super.onDetach();
    this.attached = false;
    // Clearing the host turns the snackbar methods into no-ops and drops the reference while the
    // instance is retained.
    this.activity = null;
  }

  protected boolean isViewDestroyed() {
    return this.viewDestroyed;
  }

  /**
   * Receives toolbar navigation taps from setNavigationBackListener.
   */
  public interface NavigationCallback {
    void onBackPressed();
  }

}
