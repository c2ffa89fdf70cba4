/*
 * Glide target that places a loaded image into HomeFragment's headerIcon, which it reaches through
 * the AlbumListCallback that created it.
 */
package com.telbefen.yaoxiansheng.system.fragment;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

class ImageLoadTarget extends SimpleTarget
{
  final AlbumListCallback owner;

  ImageLoadTarget(AlbumListCallback paramAlbumListCallback)
  {
    this.owner = paramAlbumListCallback;
  }

  public void setImage(GlideDrawable paramGlideDrawable, GlideAnimation<? super GlideDrawable> paramGlideAnimation)
  {
    this.owner.owner.headerIcon.setImageDrawable(paramGlideDrawable);
  }

  @Override
  public void onResourceReady(Object paramObject, GlideAnimation paramGlideAnimation)
  {
    // The raw SimpleTarget type delivers the resource as an Object, so it is cast to GlideDrawable
    // before being passed to setImage.
    setImage((GlideDrawable)paramObject, paramGlideAnimation);
  }
}
