package com.dratarel.vplidl.view.adapters;

import android.content.Context;
import android.database.Cursor;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

import com.dratarel.uicomponents.textviews.CustomTypeFaceSpan;
import com.dratarel.vplidl.R;

/**
 * CursorAdapter for proposal list items.
 * It allows for highlighting the leading part of each description.
 *
 */
public class ProposalCursorAdapter extends CursorAdapter
{
    /**
     * Number of leading characters which will be highlighted in UI
     */
    private int highlightLength;

    /**
     * Contructor of {@link CursorAdapter}.
     *
     * @param context     context of creation
     * @param autoRequery passed on to {@link CursorAdapter}
     */
    public ProposalCursorAdapter(Context context, Cursor cursor, boolean autoRequery)
    {
        super(context, cursor, autoRequery);
    }

    public void setHighlightLength(int highlightLength)
    {
        this.highlightLength = highlightLength;
    }

    /**
     * Wrap data and insert it into inflated view.
     */
    @Override
    public void bindView(View view, Context context, Cursor cursor)
    {
        // The row shows the DESCRIPTION column, so the cursor must contain it. A cursor without
        // it, or a null value in it, fails here.
        String value = cursor.getString(cursor.getColumnIndex("DESCRIPTION"));
        SpannableString titleHighlighted = new SpannableString(value);

        // The bold part is clamped to the text length. For example, highlightLength 10 on "Milk"
        // (length 4) makes 0..4 bold and leaves the regular span 4..4 empty. The default of 0
        // renders the whole text regular. highlightLength must not be negative.
        int highlightEnd = highlightLength;
        int titleLength = value.length();

        if (highlightLength > titleLength)
        {
            highlightEnd = titleLength;
        }

        titleHighlighted.setSpan(new CustomTypeFaceSpan(context, context.getString(R.string.news_gothic_std_bold)),
                0,
                highlightEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        titleHighlighted.setSpan(new CustomTypeFaceSpan(context, context.getString(R.string.news_gothic_std)),
                highlightEnd,
                titleLength,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextView valueTextView = view.findViewById(R.id.proposal_title);
        valueTextView.setText(titleHighlighted);
    }

    /**
     * Inflate own layout and insert data.
     */
    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent)
    {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.sl_list_proposal_item, parent, false);
        // The view is filled right after inflating, so a new row never shows the layout's
        // placeholder text.
        bindView(view, context, cursor); // Already inflated view is used to bind data to
        return view;
    }
}
