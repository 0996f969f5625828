package com.dratarel.vplidl.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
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

    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    @Test
    public void settingsRowFollowsTheBoundValueOnTheNextMainThreadPass() {
        SettingsBinding binding = SettingsBinding.inflate(LayoutInflater.from(context));
        // the row tagged binding_1 and the views with ids sit in their slots; the root tag is freed
        assertEquals(R.id.settings_news, binding.newsRow.getId());
        assertEquals(R.id.version, binding.versionText.getId());
        assertNull(binding.getRoot().getTag());

        binding.setLoggedIn(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, binding.newsRow.getVisibility());

        binding.setLoggedIn(null);
        binding.executePendingBindings();
        assertEquals(View.GONE, binding.newsRow.getVisibility());
    }

    @Test
    public void userDataViewsAreFoundByIdAndShowTheAppFont() {
        FragmentSettingsUserDataBinding binding = FragmentSettingsUserDataBinding.inflate(LayoutInflater.from(context));
        binding.userName.setText("Ana");
        assertEquals(R.id.settings_name_txt, binding.userName.getId());
        assertEquals(R.id.logout, binding.settingsLogout.getId());
        assertSame(TypefaceHelper.getTypeface(context, context.getString(R.string.news_gothic_std)), binding.userName.getTypeface());
    }
}
