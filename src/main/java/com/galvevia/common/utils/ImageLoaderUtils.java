/*
 * Builds Universal Image Loader display options that use one drawable as the placeholder, the
 * empty-URI image and the failure image.
 */
package com.galvevia.common.utils;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

public class ImageLoaderUtils {

    /** Options that show drawableRes while loading and when the image cannot be had. */
    public static DisplayImageOptions createOptions(int drawableRes) {
        // Images are cached both in memory and on disk, and EXIF data is honoured so that rotated
        // photos display upright.
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(drawableRes)
                .showImageForEmptyUri(drawableRes)
                .showImageOnFail(drawableRes)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .displayer(new SimpleBitmapDisplayer())
                .build();
    }
}
