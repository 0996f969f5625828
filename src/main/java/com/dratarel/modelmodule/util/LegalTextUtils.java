/*
 * Builds text that links legal entries and filters legal entries by language. buildLinkedText
 * splits a template at "%1s" and inserts the entry titles there, each as a clickable span that
 * hands its entry to the listener. filterByLanguage removes entries in other languages from the
 * given collection, but only on pages that have more than one entry.
 */
package com.dratarel.modelmodule.util;

import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.dratarel.wsmodule.models.commonservice.LegalInformation;
import com.dratarel.wsmodule.models.commonservice.LegalInformations;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LegalTextUtils {

    public interface LegalLinkListener {
        void onLinkClicked(LegalInformation legalInformation);
    }


    /**
     * linkedText must contain "%1s"; without it parts has one element and parts[1] throws.
     * Example: titles Terms, Privacy, Imprint with conjunction "and" and template "Read %1s." give
     * "Read Terms, Privacy and Imprint."
     */
    @NonNull
    public static SpannableStringBuilder buildLinkedText(final List<LegalInformation> legalInformations, final String linkedText,
                                                         final String conjunction, final int color, final LegalLinkListener listener) {
        // limit -1 keeps the empty part when the placeholder ends the text
        String[] parts = linkedText.split("%1s", -1);
        SpannableStringBuilder text = new SpannableStringBuilder();
        text.append(parts[0]);
        for (final LegalInformation legalInformation : legalInformations) {
            String separator = ", ";
            // indexOf finds the first equal entry; the second-to-last position gets the
            // conjunction instead of a comma.
            if (legalInformations.indexOf(legalInformation) == legalInformations.size() - 2) {
                separator = " " + conjunction + " ";
            }
            String linkString = legalInformation.getTitle();
            final int start = text.length();
            text.append(linkString);
            // The span covers just the title; updateDrawState drops the underline and uses the
            // given color.
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    listener.onLinkClicked(legalInformation);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                    ds.setColor(color);
                }
            }, start, start + linkString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            //don't show a separator after last element
            if (legalInformations.size() > legalInformations.indexOf(legalInformation) + 1) {
                text.append(separator);
            }
        }
        text.append(parts[1]);
        return text;
    }

    /**
     * Filters the list of legal informations: for pages that have more than one entry, only the entries in the given language are kept.
     */
    public static LegalInformations filterByLanguage(String language, LegalInformations legalInformations) {
        // A null argument is returned as null.
        if (legalInformations != null) {
            // A snapshot, so the inner loop doesn't walk the collection that iterator.remove is
            // changing.
            List<LegalInformation> allLegalInformations = new ArrayList<>();
            for (LegalInformation original : legalInformations) {
                allLegalInformations.add(original);
            }
            for (Iterator<LegalInformation> iterator = legalInformations.iterator(); iterator.hasNext(); ) {
                LegalInformation legalInformation = iterator.next();
                for (LegalInformation checkedLegalInformation : allLegalInformations) {
                    // Looks for another entry (different id) on the same page; an entry alone on
                    // its page is kept whatever its language.
                    if (checkedLegalInformation.getId() != legalInformation.getId()
                            && checkedLegalInformation.getPageId().equals(legalInformation.getPageId())) {

                        if (!legalInformation.getLanguage().equals(language)) { // remove if not equals
                            // Each entry is checked against the original entries, so a page with
                            // de then en entries, filtered for fr, keeps neither.
                            iterator.remove();
                        }

                        // The first sibling found decides; the remaining siblings are not checked.
                        break;
                    }
                }
            }
        }
        // The same object, changed in place.
        return legalInformations;
    }
}
