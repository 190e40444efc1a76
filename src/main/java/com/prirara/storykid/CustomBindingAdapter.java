/*
 * Lets layouts set an imgUrl attribute on an ImageView, which Glide then loads into that view with
 * a cross-fade.
 */
package com.prirara.storykid;

import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public class CustomBindingAdapter {
    @BindingAdapter(value = {"imgUrl"}, requireAll = false)
    public static void imgUrl(ImageView view, String imgUrl) {
        // Glide ties the load to the view's lifecycle.
        Glide.with(view).load(imgUrl).transition(DrawableTransitionOptions.withCrossFade()).into(view);
    }
}
