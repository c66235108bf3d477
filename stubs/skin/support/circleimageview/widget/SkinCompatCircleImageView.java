/*
 * Stand-in for skin-support's skin.support.circleimageview.widget.SkinCompatCircleImageView
 * (skin-support-circleimageview, not served). The real view is hdodenhof's CircleImageView that
 * also follows skin changes; there is no skin switching here, so it is CircleImageView itself.
 */
package skin.support.circleimageview.widget;

import android.content.Context;
import android.util.AttributeSet;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A round image view.
 */
public class SkinCompatCircleImageView extends CircleImageView {

    public SkinCompatCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
