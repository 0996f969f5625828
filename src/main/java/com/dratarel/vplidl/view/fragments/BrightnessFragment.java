package com.dratarel.vplidl.view.fragments;

import android.view.WindowManager;

/**
 * A fragment that turns the screen to full brightness while it is shown (a code on it is read by
 * a scanner) and gives the brightness back to the system when it is left.
 */
public abstract class BrightnessFragment extends BaseFragment {

    @Override
    public void onResume() {
        super.onResume();
        setBrightness(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL);
    }

    @Override
    public void onPause() {
        setBrightness(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE);
        super.onPause();
    }

    private void setBrightness(float brightness) {
        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        params.screenBrightness = brightness;
        getActivity().getWindow().setAttributes(params);
    }
}
