/*
 * Category header view that inflates a layout holding a title text and a leader view, applies the
 * optional cateTitle and leaderColor XML attributes, and exposes setters for the title, the title
 * color and the leader color. All three constructors funnel into the three-argument one, which
 * calls initAttrs, so the child views exist before any setter can be used.
 */
package com.zalratec.vmnovel.ui.commonViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.zalratec.vmnovel.R;

public class CateTitleView extends FrameLayout {

    private TextView titleText;
    private View leaderView;

    public CateTitleView(Context context) {
        this(context,null);
    }

    public CateTitleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CateTitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context,attrs);
    }

    private void initAttrs(Context context,@Nullable AttributeSet attrs){
        // attachToRoot is true, so the inflated children are added inside this FrameLayout and the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.a2f3e71d9181a67b_vw_cate_title,this,true);
        titleText = findViewById(R.id.tv_cate_title);
        leaderView = findViewById(R.id.view_leader);
        if(attrs!=null){
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CateTitleView);
            // index 1: title text, index 0: leader color
            if(typedArray.hasValue(R.styleable.CateTitleView_cateTitle)){
                String title = typedArray.getString(R.styleable.CateTitleView_cateTitle);
                titleText.setText(title);
            }
            if(typedArray.hasValue(R.styleable.CateTitleView_leaderColor)){
                // hasValue has already confirmed that the attribute is present, so the
                // colorPrimary default acts only as a fallback.
                int color = typedArray.getColor(R.styleable.CateTitleView_leaderColor, ResourcesCompat.getColor(getResources(), R.color.colorPrimary, getContext().getTheme()));
                setLeaderColor(color);
            }
            // The TypedArray is recycled after all reads, and only when attrs was non-null, since
            // that is the only case that obtains one.
            typedArray.recycle();
        }
    }

    public void setLeaderColor(int color){
        // The cast requires the leader view's background to be a GradientDrawable; any other
        // background type throws ClassCastException.
        GradientDrawable background = (GradientDrawable) leaderView.getBackground();
        background.setColor(color);
    }

    public void setTitle(CharSequence title){
        titleText.setText(title);
    }
    public void setTitleColor(int color){
        titleText.setTextColor(color);
    }
}
