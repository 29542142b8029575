/*
 * A button-like view that shows either a text label or an image, never both; each setContent call
 * chooses which.
 */
package com.vallazo.dtdauto.motoscanphone.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vallazo.dtdauto.motoscanphone.R;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

public class ViewCustomButton extends RelativeLayout {
    @BindView(R.id.imgView)
    ImageView imgView;
    @BindView(R.id.textView)
    TextView textView;

    public ViewCustomButton(Context context) {
        super(context);
        init();
    }

    public ViewCustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ViewCustomButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Inflates the layout into this view and binds the annotated fields. Every constructor calls
     * it.
     */
    void init() {
        RelativeLayout v = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.view_custom_button, this, true);
        ViewBinder.bind(this);
    }

    /**
     * An id of 9999 means text only, and the image is hidden. Any other id is used as a drawable
     * resource and shown while the label is cleared. For example, setContent("OK", 9999) shows the
     * text OK with no image.
     */
    public void setContent(String text,int id) {
            if(id==9999){
                textView.setText(text);
                imgView.setVisibility(GONE);
            }else{
                textView.setText("");
                imgView.setVisibility(VISIBLE);
                imgView.setImageResource(id);
            }
    }

}
