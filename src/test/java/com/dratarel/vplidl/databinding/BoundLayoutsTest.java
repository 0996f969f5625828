/*
 * Inflates two data-bound layouts under the app theme and checks what their bindings put on the
 * views: the news row's visibility following the logged-in flag, and the typeface of the user
 * name.
 */
package com.dratarel.vplidl.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import com.dratarel.uicomponents.fonts.TypefaceHelper;
import com.dratarel.vplidl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BoundLayoutsTest {

    /**
     * Wraps the application in the app theme so the inflated layouts can resolve their theme
     * attributes outside an activity.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    @Test
    public void newsRowShowsOnlyWhenLoggedIn() {
        SettingsBinding binding = SettingsBinding.inflate(LayoutInflater.from(context));
        binding.setLoggedIn(true);
        // Bindings apply set values lazily, so executePendingBindings pushes them to the views
        // before the visibility is read.
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, binding.newsRow.getVisibility());

        // A null flag counts as logged out, and the row is removed with GONE rather than hidden
        // with INVISIBLE.
        binding.setLoggedIn(null);
        binding.executePendingBindings();
        assertEquals(View.GONE, binding.newsRow.getVisibility());
    }

    @Test
    public void userDataViewsShowTheAppFont() {
        FragmentSettingsUserDataBinding binding = FragmentSettingsUserDataBinding.inflate(LayoutInflater.from(context));
        // assertSame demands the identical object TypefaceHelper returns, not just an equal font.
        assertSame(TypefaceHelper.getTypeface(context, context.getString(R.string.news_gothic_std)), binding.userName.getTypeface());
    }
}
