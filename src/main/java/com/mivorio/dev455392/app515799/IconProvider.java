package com.mivorio.dev455392.app515799;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Looks up drawable resources of this app by name.
 */
public class IconProvider {

	public Drawable getIcon(Context context, String name) {
		int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
		return context.getResources().getDrawable(id);
	}
}
