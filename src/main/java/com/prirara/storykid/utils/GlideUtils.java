/*
 * Loads an image URL into an ImageView through Glide, showing a loading placeholder until it
 * arrives, then cross-fading in the result center-cropped to the view.
 */
package com.prirara.storykid.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.prirara.storykid.R;

public class GlideUtils {
    public static void load(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).transition(DrawableTransitionOptions.withCrossFade())
                .placeholder(R.drawable.svg_loading).centerCrop().into(imageView);
    }
}
