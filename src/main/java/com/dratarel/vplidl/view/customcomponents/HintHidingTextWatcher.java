/*
 * Once the input field contains text, this hides the hint view and tints the field background with
 * the accent colour. Clearing the text does not restore either change, so the effect happens at
 * most once per field.
 */
package com.dratarel.vplidl.view.customcomponents;

import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dratarel.vplidl.LidlApplication;
import com.dratarel.vplidl.R;

public class HintHidingTextWatcher extends SimpleTextWatcher {

  private TextView hintView;
  private EditText inputField;

  public HintHidingTextWatcher(TextView hintView, EditText inputField) {
    this.hintView = hintView;
    this.inputField = inputField;
  }

  @Override
  public void afterTextChanged(Editable s) {
    // An empty edit does nothing, so deleting all text neither re-shows the hint nor clears the
    // tint.
    if (!s.toString().isEmpty()) {
      hintView.setVisibility(View.GONE);
      inputField.getBackground()
          .setColorFilter(ContextCompat.getColor(LidlApplication.getAppContext(), R.color.colorAccent), PorterDuff.Mode.SRC_IN);
    }
  }
}
