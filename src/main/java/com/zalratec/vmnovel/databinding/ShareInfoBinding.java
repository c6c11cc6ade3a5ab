/*
 * Gives typed access to six views of the share_info layout: five TextViews and one ImageView. With
 * no layout variables, callers work with the views directly. The inflate overloads build the
 * layout through the data binding library and return its binding; the bind overloads attach a
 * binding to views already inflated, with DataBindingUtil's default component when none is given.
 * The subclass supplies each view once via the constructor.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Obtained through inflate or bind; the subclass alone calls the constructor, once it has found
 * the views.
 */
public abstract class ShareInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView inviteButton;

  @NonNull
  public final ImageView qrCodeImage;

  @NonNull
  public final TextView freeAdsDayText;

  @NonNull
  public final TextView introText;

  @NonNull
  public final TextView shareCodeText;

  @NonNull
  public final TextView promoteText;

  /**
   * Most parameters are TextView, so the subclass must pass views in this exact order; a swap
   * would still compile.
   */
  protected ShareInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView inviteButton, ImageView qrCodeImage, TextView freeAdsDayText, TextView introText,
      TextView shareCodeText, TextView promoteText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inviteButton = inviteButton;
    this.qrCodeImage = qrCodeImage;
    this.freeAdsDayText = freeAdsDayText;
    this.introText = introText;
    this.shareCodeText = shareCodeText;
    this.promoteText = promoteText;
  }

  @NonNull
  public static ShareInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false means root only provides layout params and the inflated view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShareInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShareInfoBinding>inflateInternal(inflater, com.zalratec.vmnovel.R.layout.share_info, root, attachToRoot, component);
  }

  @NonNull
  public static ShareInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShareInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the view stays detached and gets no layout params from a parent.
    return ViewDataBinding.<ShareInfoBinding>inflateInternal(inflater, com.zalratec.vmnovel.R.layout.share_info, null, false, component);
  }

  public static ShareInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShareInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the share_info binding for the view and narrows it to this type.
    return (ShareInfoBinding)bind(component, view, com.zalratec.vmnovel.R.layout.share_info);
  }
}
