/*
 * Stand-in for mehdi.sakout.fancybuttons.FancyButton (com.github.medyo:fancybuttons), which no
 * registry here serves. A plain button view: a LinearLayout holding one centred label, with
 * only the members that the app calls (setText, setTextColor) besides View's own.
 */
package mehdi.sakout.fancybuttons;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FancyButton extends LinearLayout {
    private final TextView label;

    public FancyButton(Context context) {
        this(context, null);
    }

    public FancyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setClickable(true);
        setFocusable(true);
        label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.text});
        label.setText(a.getText(0));
        a.recycle();
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setText(String text) {
        label.setText(text);
    }

    public void setTextColor(int color) {
        label.setTextColor(color);
    }
}
