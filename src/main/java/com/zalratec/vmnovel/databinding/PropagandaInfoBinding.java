/*
 * Gives typed access to the fourteen views of the propaganda_info layout: text buttons, text
 * fields, an image and a CircleView. The layout declares no variables, so there is no model field
 * or setter; callers read and write the views directly. The inflate overloads build the layout
 * through the data binding library and return its binding, and the bind overloads attach a binding
 * to an existing view tree, using DataBindingUtil's default component when none is passed. The
 * subclass constructor supplies each view once.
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

import com.zalratec.vmnovel.utils.CircleView;

/**
 * Instances come from inflate or bind; the constructor belongs to the subclass that has located
 * the views.
 */
public abstract class PropagandaInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView inviteButton;

  @NonNull
  public final TextView lishiButton;

  @NonNull
  public final TextView loginButton;

  @NonNull
  public final TextView myUploadButton;

  @NonNull
  public final TextView mySettingsButton;

  @NonNull
  public final TextView downloadButton;

  @NonNull
  public final TextView feedbackButton;

  @NonNull
  public final ImageView qrCodeImage;

  /**
   * Typed as the project's CircleView, so the view mapped to it must be that class or the subclass
   * cast throws.
   */
  @NonNull
  public final CircleView avatarView;

  @NonNull
  public final TextView freeAdsDayText;

  @NonNull
  public final TextView introText;

  @NonNull
  public final TextView shareCodeText;

  @NonNull
  public final TextView promoteText;

  @NonNull
  public final TextView usernameText;

  /**
   * Parameter order must match the subclass's super call exactly, since most parameters share the
   * TextView type and a swap would compile silently.
   */
  protected PropagandaInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView inviteButton, TextView lishiButton, TextView loginButton, TextView myUploadButton,
      TextView mySettingsButton, TextView downloadButton, TextView feedbackButton,
      ImageView qrCodeImage, CircleView avatarView, TextView freeAdsDayText, TextView introText,
      TextView shareCodeText, TextView promoteText, TextView usernameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inviteButton = inviteButton;
    this.lishiButton = lishiButton;
    this.loginButton = loginButton;
    this.myUploadButton = myUploadButton;
    this.mySettingsButton = mySettingsButton;
    this.downloadButton = downloadButton;
    this.feedbackButton = feedbackButton;
    this.qrCodeImage = qrCodeImage;
    this.avatarView = avatarView;
    this.freeAdsDayText = freeAdsDayText;
    this.introText = introText;
    this.shareCodeText = shareCodeText;
    this.promoteText = promoteText;
    this.usernameText = usernameText;
  }

  @NonNull
  public static PropagandaInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root supplies layout params only and the inflated view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PropagandaInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PropagandaInfoBinding>inflateInternal(inflater, com.zalratec.vmnovel.R.layout.propaganda_info, root, attachToRoot, component);
  }

  @NonNull
  public static PropagandaInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PropagandaInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the view detached and without parent-derived layout params.
    return ViewDataBinding.<PropagandaInfoBinding>inflateInternal(inflater, com.zalratec.vmnovel.R.layout.propaganda_info, null, false, component);
  }

  public static PropagandaInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PropagandaInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the propaganda_info binding for the view and narrows it to this type.
    return (PropagandaInfoBinding)bind(component, view, com.zalratec.vmnovel.R.layout.propaganda_info);
  }
}
