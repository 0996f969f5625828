/*
 * Builds and shows AppCompat alert dialogs: message, text-input, two- and three-button, and list
 * dialogs. They share one dialog style and a title styled by createStyledTitle. Each button's
 * click handler dismisses the dialog and then calls the matching ListenerContracts callback,
 * skipping it when null. Each show method builds through AlertDialog.Builder, calls create and
 * show, and only then restyles the message and button views, because it finds them by android.R
 * ids in the shown dialog. Several public wrappers route through showAbortOkayDialog into
 * showInputDialog, which supplies the abort and okay labels.
 */
package com.dratarel.vplidl.view.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratarel.modelmodule.util.StringUtils;
import com.dratarel.uicomponents.fonts.TypefaceHelper;
import com.dratarel.uicomponents.listeners.ListenerContracts;
import com.dratarel.uicomponents.textviews.CustomTypeFaceSpan;
import com.dratarel.vplidl.R;

import java.util.List;

/**
 * <p>
 * Helper to create and show dialogs easily
 *
 */
public class DialogHelper {

  /**
   * Wraps the title in a SpannableString carrying two spans over its full length: an absolute
   * pixel size taken from R.dimen.text_size and a CustomTypeFaceSpan for the given font name.
   */
  private static SpannableString createStyledTitle(Context ctx, String title, String fontName) {
    CustomTypeFaceSpan tf = new CustomTypeFaceSpan(ctx, fontName);
    SpannableString newTitle = new SpannableString(title);

    // getDimensionPixelSize rounds the dimension to whole pixels, which matches the int pixel
    // value AbsoluteSizeSpan expects by default.
    int textSize = ctx.getResources().getDimensionPixelSize(R.dimen.text_size);
    newTitle.setSpan(new AbsoluteSizeSpan(textSize), 0, newTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    newTitle.setSpan(tf, 0, newTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    return newTitle;
  }

  /**
   * The platform message view is absent when no message was set, for example an input dialog whose
   * message had no text, so the null check skips styling then. The size uses the unrounded
   * getDimension value in pixels, and the font is the regular weight rather than the bold one used
   * for titles and buttons.
   */
  private static void styleMessageView(Context ctx, AlertDialog dialog) {
    TextView msgView = dialog.findViewById(android.R.id.message);
    if (msgView != null) {
      msgView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ctx.getResources().getDimension(R.dimen.text_size));
      String msgFont = ctx.getResources().getString(R.string.news_gothic_std);
      TypefaceHelper.applyTypefaceByName(msgView, ctx, msgFont);
    }
  }

  /**
   * Shows a dialog with a single positive button. The message is a CharSequence, so spans already
   * on it are passed to the builder unchanged. Tapping the button dismisses the dialog and then
   * calls onDone.
   */
  public static void showMessageDialog(final Context ctx, final String title, final CharSequence message,
                                       String positiveBtnTitle, final boolean cancelable, final ListenerContracts.OnDoneListener listener) {
    AlertDialog.Builder builder = new AlertDialog.Builder(ctx, R.style.AppCompatAlertDialogStyle);
    String fontName = ctx.getResources().getString(R.string.news_gothic_std_bold);
    builder.setTitle(createStyledTitle(ctx, title, fontName));
    builder.setMessage(message);
    builder.setCancelable(cancelable);

    builder.setPositiveButton(positiveBtnTitle, new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
        if (listener != null) {
          listener.onDone();
        }
      }
    });

    AlertDialog dialog = builder.create();
    dialog.show();
    // Styling runs after show because the message and button views are looked up in the dialog
    // that is now showing.
    styleMessageView(ctx, dialog);
    styleButtons(ctx, dialog);
  }

  /**
   * Delegates with no prefilled text and true as the numeric flag, so the input field accepts only
   * numbers. The listener receives the trimmed text on okay and onCancel on abort.
   */
  public static void showSimpleDialog(final Context ctx, String title, String message, final ListenerContracts.OnTextListener listener) {
    showAbortOkayDialog(ctx, title, message, null, true, listener);
  }

  public static void showBlankDialog(Context context, String message, String line, String secondLine) {
  }

  /**
   * Same as showSimpleDialog but prefills the field with content; true is forwarded as the numeric
   * flag.
   */
  public static void showCancellableDialog(final Context ctx, String title, String message, String content,
                                           final ListenerContracts.OnTextListener listener) {
    showAbortOkayDialog(ctx, title, message, content, true, listener);
  }

  /**
   * Inflates R.layout.dialog_input without a parent and uses its input_et field. The dialog is
   * always made non-cancelable, whatever the caller passes elsewhere, so only the two buttons
   * close it. Both buttons hide the soft keyboard through the field's window token before
   * dismissing.
   */
  public static void showInputDialog(final Context ctx, String title, String message, String content,
                                     String negativeBtnTitle, String positiveBtnTitle, boolean numeric,
                                     final ListenerContracts.OnTextListener listener) {
    AlertDialog.Builder builder = new AlertDialog.Builder(ctx, R.style.AppCompatAlertDialogStyle);

    View root = LayoutInflater.from(ctx).inflate(R.layout.dialog_input, null, false);
    final EditText input = root.findViewById(R.id.input_et);
    // TYPE_CLASS_NUMBER replaces the whole input type, so the field takes digits only; otherwise
    // the layout's own input type stays.
    if (numeric) {
      input.setInputType(InputType.TYPE_CLASS_NUMBER);
    }
    builder.setView(root);
    builder.setCancelable(false);

    String fontName = ctx.getString(R.string.news_gothic_std_bold);
    builder.setTitle(createStyledTitle(ctx, title, fontName));

    // A message without text is not set, so the dialog shows no message view and styleMessageView
    // skips it.
    if (StringUtils.hasText(message)) {
      builder.setMessage(message);
    }
    if (StringUtils.hasText(content)) {
      input.setText(content);
      // Puts the cursor after the prefilled text; for content "42" the selection index is 2.
      input.setSelection(content.length());
    }
    builder.setPositiveButton(positiveBtnTitle, new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int id) {
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
        dialog.dismiss();

        if (listener != null) {
          // The text is trimmed before delivery, so "  abc " reaches the listener as "abc".
          listener.onText(input.getText().toString().trim());
        }
      }
    });

    builder.setNegativeButton(negativeBtnTitle, new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int id) {
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
        dialog.dismiss();
        if (listener != null) {
          // Cancelling reports no text, only onCancel.
          listener.onCancel();
        }
      }
    });

    // Show the keyboard right away for the focused input field
    input.requestFocus();
    InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
    // toggleSoftInput flips the keyboard state, so SHOW_FORCED opens it here if it is hidden.
    // Either button closes it again.
    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

    AlertDialog dialog = builder.create();
    dialog.show();
    styleButtons(ctx, dialog);
    styleMessageView(ctx, dialog);
  }

  /**
   * The positive button calls onStart and the negative calls onPause on the OnStateListener.
   * Unlike the other builders, the title is optional here.
   */
  public static void showTwoButtonDialog(final Context ctx, String title, String message, String negativeBtnTitle,
                                         String positiveBtnTitle, boolean cancelable, final ListenerContracts.OnStateListener listener) {
    AlertDialog.Builder builder = new AlertDialog.Builder(ctx, R.style.AppCompatAlertDialogStyle);

    builder.setCancelable(cancelable);

    // A null title leaves the dialog without a title instead of building a styled span.
    if (title != null) {
      String fontName = ctx.getResources().getString(R.string.news_gothic_std_bold);
      builder.setTitle(createStyledTitle(ctx, title, fontName));
    }

    builder.setMessage(message);

    builder.setPositiveButton(positiveBtnTitle, new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
        if (listener != null) {
          listener.onStart();
        }
      }
    });

    builder.setNegativeButton(negativeBtnTitle, new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
        if (listener != null) {
          listener.onPause();
        }
      }
    });

    AlertDialog dialog = builder.create();
    dialog.show();
    styleMessageView(ctx, dialog);
    styleButtons(ctx, dialog);
  }

  /**
   * Fixes the button labels to R.string.abort for the negative button and R.string.okay for the
   * positive one. The numeric flag passes through unchanged to showInputDialog.
   */
  public static void showAbortOkayDialog(final Context ctx, String title, String message, String content,
                                         boolean numeric, final ListenerContracts.OnTextListener listener) {
    showInputDialog(ctx, title, message, content, ctx.getString(R.string.abort), ctx.getString(R.string.okay),
        numeric, listener);
  }

  /**
   * Same flow as showMessageDialog but takes the message as a plain String; the single button
   * calls onDone after dismissing.
   */
  public static void showSingleButtonDialog(final Context ctx, final String title, final String message,
                                            String positiveBtnTitle, boolean cancelable, final ListenerContracts.OnDoneListener listener) {
    AlertDialog.Builder builder = new AlertDialog.Builder(ctx, R.style.AppCompatAlertDialogStyle);

    String fontName = ctx.getResources().getString(R.string.news_gothic_std_bold);
    builder.setTitle(createStyledTitle(ctx, title, fontName));

    builder.setMessage(message);

    builder.setCancelable(cancelable);

    builder.setPositiveButton(positiveBtnTitle, new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
        if (listener != null) {
          listener.onDone();
        }
      }
    });

    AlertDialog dialog = builder.create();
    dialog.show();
    styleMessageView(ctx, dialog);
    styleButtons(ctx, dialog);
  }

  /**
   * Returns without showing anything when values is null. An empty list still shows a titled
   * dialog with no items.
   */
  public static void showListDialog(Context ctx, String title, List<String> values, final ListenerContracts.OnValueChangedListener listener) {
    if (values == null) {
      return;
    }
    AlertDialog.Builder builder = new AlertDialog.Builder(ctx, R.style.AppCompatAlertDialogStyle);

    // setItems takes an array, so the strings are copied in list order; the array index therefore
    // equals the list index.
    final CharSequence[] cs = new CharSequence[values.size()];
    for (int i = 0; i < values.size(); i++) {
      cs[i] = values.get(i);
    }

    String fontName = ctx.getResources().getString(R.string.news_gothic_std_bold);
    builder.setTitle(createStyledTitle(ctx, title, fontName));

    builder.setItems(cs, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (listener != null) {
          // which is the zero-based position of the tapped row, so tapping the third entry passes
          // 2.
          listener.onValueChanged(which);
        }
      }
    });

    // Only the title is styled here; the message and buttons are not restyled for list dialogs.
    AlertDialog dialog = builder.create();
    dialog.show();
  }

  /**
   * Looks up the positive, negative and neutral buttons by the platform ids button1, button2 and
   * button3. Each gets the R.dimen.text_size pixel size and the bold font.
   */
  private static void styleButtons(Context context, AlertDialog dialog) {
    Button positiveBtn = dialog.findViewById(android.R.id.button1);
    positiveBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size));
    String fontName = context.getResources().getString(R.string.news_gothic_std_bold);
    TypefaceHelper.applyTypefaceByName(positiveBtn, context, fontName);

    Button negativeBtn = dialog.findViewById(android.R.id.button2);
    negativeBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size));
    fontName = context.getResources().getString(R.string.news_gothic_std_bold);
    TypefaceHelper.applyTypefaceByName(negativeBtn, context, fontName);

    Button neutralBtn = dialog.findViewById(android.R.id.button3);
    neutralBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size));
    fontName = context.getResources().getString(R.string.news_gothic_std_bold);
    TypefaceHelper.applyTypefaceByName(neutralBtn, context, fontName);
  }

  /**
   * Forwards false as the numeric flag, so the field accepts free text. The dialog is
   * non-cancelable because showInputDialog always makes it so.
   */
  public static void showNonCancellableDialog(Context ctx, String title, String message, ListenerContracts.OnTextListener listener) {
    showAbortOkayDialog(ctx, title, message, null, false, listener);
  }

  /**
   * Like showNonCancellableDialog, but prefills the field with content and places the cursor after
   * it.
   */
  public static void showNonCancellableButtonDialog(Context ctx, String title, String message, String content,
                                                    ListenerContracts.OnTextListener listener) {
    showAbortOkayDialog(ctx, title, message, content, false, listener);
  }

  /**
   * The positive button calls onStart, the negative onPause and the neutral onStop, each after
   * dismissing the dialog.
   */
  public static void showThreeButtonDialog(final Context ctx, String title, String message, String negativeBtnTitle,
                                           String positiveBtnTitle, String neutralBtnTitle, boolean cancelable, final ListenerContracts.OnStateListener listener) {
    AlertDialog.Builder builder = new AlertDialog.Builder(ctx, R.style.AppCompatAlertDialogStyle);

    builder.setCancelable(cancelable);

    String fontName = ctx.getResources().getString(R.string.news_gothic_std_bold);
    builder.setTitle(createStyledTitle(ctx, title, fontName));

    builder.setMessage(message);

    builder.setPositiveButton(positiveBtnTitle, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (listener != null) {
          listener.onStart();
        }
      }
    });

    builder.setNegativeButton(negativeBtnTitle, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (listener != null) {
          listener.onPause();
        }
      }
    });

    builder.setNeutralButton(neutralBtnTitle, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (listener != null) {
          listener.onStop();
        }
      }
    });

    AlertDialog dialog = builder.create();
    dialog.show();

    // getButton is used after show, once the buttons exist. Each button's LinearLayout params get
    // centre gravity, and that cast requires the button bar to lay its buttons out in a
    // LinearLayout.
    Button b = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
    LinearLayout.LayoutParams buttonLL = (LinearLayout.LayoutParams) b.getLayoutParams();
    buttonLL.gravity = Gravity.CENTER;
    b.setLayoutParams(buttonLL);

    b = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
    buttonLL = (LinearLayout.LayoutParams) b.getLayoutParams();
    buttonLL.gravity = Gravity.CENTER;
    b.setLayoutParams(buttonLL);

    b = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
    buttonLL = (LinearLayout.LayoutParams) b.getLayoutParams();
    buttonLL.gravity = Gravity.CENTER;
    b.setLayoutParams(buttonLL);

    // Font and size styling come after the gravity change; the two steps touch separate
    // properties.
    styleMessageView(ctx, dialog);
    styleButtons(ctx, dialog);
  }

}
