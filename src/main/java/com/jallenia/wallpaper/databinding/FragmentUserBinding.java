/*
 * Abstract binding for the user center layout, holding nineteen views as final fields: a frame
 * container, eleven item text views, an avatar image, a user layout and five more text views. The
 * Impl subclass finds them through its id table and passes them to the protected constructor.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * 用户中心
 */
public abstract class FragmentUserBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final TextView itemCollect;

  @NonNull
  public final TextView itemDownload;

  @NonNull
  public final TextView itemGasPrice;

  @NonNull
  public final TextView itemHistory;

  @NonNull
  public final TextView itemMyGroupImage;

  @NonNull
  public final TextView itemMyHead;

  @NonNull
  public final TextView itemMyHeadImage;

  @NonNull
  public final TextView itemMyImage;

  @NonNull
  public final TextView itemMyVideo;

  @NonNull
  public final TextView itemSettings;

  @NonNull
  public final TextView itemZipCode;

  /**
   * ivAvatar is the only ImageView and layoutUser the only LinearLayout among the nineteen views.
   */
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout layoutUser;

  @NonNull
  public final TextView tvCollectCount;

  @NonNull
  public final TextView tvDownloadCount;

  @NonNull
  public final TextView tvHistoryCount;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSignature;

  /**
   * Parameters follow the alphabetical order of the field names, the same order as slots 1 to 19
   * in the subclass. Since most of them are TextView, swapping two would still compile but would
   * bind the wrong views.
   */
  protected FragmentUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer, TextView itemCollect, TextView itemDownload, TextView
      itemGasPrice, TextView itemHistory, TextView itemMyGroupImage, TextView itemMyHead,
      TextView itemMyHeadImage, TextView itemMyImage, TextView itemMyVideo, TextView
      itemSettings, TextView itemZipCode, ImageView ivAvatar, LinearLayout layoutUser,
      TextView tvCollectCount, TextView tvDownloadCount, TextView tvHistoryCount, TextView
      tvNickname, TextView tvSignature) {
    // The base binding is built first; the view fields are assigned after it, and because they are
    // final, each is set exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.itemCollect = itemCollect;
    this.itemDownload = itemDownload;
    this.itemGasPrice = itemGasPrice;
    this.itemHistory = itemHistory;
    this.itemMyGroupImage = itemMyGroupImage;
    this.itemMyHead = itemMyHead;
    this.itemMyHeadImage = itemMyHeadImage;
    this.itemMyImage = itemMyImage;
    this.itemMyVideo = itemMyVideo;
    this.itemSettings = itemSettings;
    this.itemZipCode = itemZipCode;
    this.ivAvatar = ivAvatar;
    this.layoutUser = layoutUser;
    this.tvCollectCount = tvCollectCount;
    this.tvDownloadCount = tvDownloadCount;
    this.tvHistoryCount = tvHistoryCount;
    this.tvNickname = tvNickname;
    this.tvSignature = tvSignature;
  }
}
