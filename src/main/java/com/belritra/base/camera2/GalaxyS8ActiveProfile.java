package com.belritra.base.camera2;

import android.content.Context;

/**
 * Profile for the Galaxy S8 Active.
 */
public class GalaxyS8ActiveProfile extends BaseModelProfile {
	GalaxyS8ActiveProfile(Context context, String model) {
		super(context, model);
	}
}
