// Stands in for com.aigestudio.wheelpicker.WheelPicker (AigeStudio WheelPicker), which Maven
// Central does not serve. It has the members the app calls (setting/wight/TimePickFragment) and
// shows the items in the framework's android.widget.NumberPicker, whose value is the position of
// the selected item. The purely visual settings (indicator, atmospheric, curved, item space,
// visible item count) are kept but not drawn: NumberPicker always shows three rows with its own
// selection dividers.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends FrameLayout {

    private final NumberPicker picker;
    private final List<Object> data = new ArrayList<>();
    private boolean cyclic;
    private boolean indicator;
    private int indicatorSize;
    private int visibleItemCount = 3;
    private boolean atmospheric;
    private boolean curved;
    private int itemSpace;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        picker = new NumberPicker(context);
        // The items are chosen by scrolling only; the number field must not open a keyboard.
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        addView(picker, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        applyData();
    }

    /** Items to show, in order; each is shown as String.valueOf(item). */
    public void setData(List<?> data) {
        this.data.clear();
        if (data != null) {
            this.data.addAll(data);
        }
        applyData();
    }

    private void applyData() {
        String[] values = new String[Math.max(data.size(), 1)];
        values[0] = "";
        for (int i = 0; i < data.size(); i++) {
            values[i] = String.valueOf(data.get(i));
        }
        // The old values must go before the range changes, or NumberPicker indexes past them.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
        picker.setWrapSelectorWheel(cyclic);
    }

    /** Position of the item shown in the middle, an index into the list given to setData. */
    public int getCurrentItemPosition() {
        return picker.getValue();
    }

    /** Shows the item at this position in the middle; out-of-range positions are clamped. */
    public void setSelectedItemPosition(int position) {
        int max = picker.getMaxValue();
        picker.setValue(Math.max(0, Math.min(position, max)));
    }

    /** Whether scrolling past the last item continues at the first one. */
    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        picker.setWrapSelectorWheel(cyclic);
    }

    public void setIndicator(boolean hasIndicator) {
        this.indicator = hasIndicator;
    }

    public void setIndicatorSize(int size) {
        this.indicatorSize = size;
    }

    public void setVisibleItemCount(int count) {
        this.visibleItemCount = count;
    }

    public void setAtmospheric(boolean hasAtmospheric) {
        this.atmospheric = hasAtmospheric;
    }

    public void setCurved(boolean isCurved) {
        this.curved = isCurved;
    }

    public void setItemSpace(int space) {
        this.itemSpace = space;
    }
}
