// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview), written for this app.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.Collections;
import java.util.List;

/**
 * Up to three linked wheels: level 2 lists options2.get(i1), level 3 options3.get(i1).get(i2); an
 * empty level is hidden and reports 0. 确定 reports the three chosen indices.
 */
public class OptionsPickerView extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private List<?> options1;
    private List<? extends List<?>> options2;
    private List<? extends List<? extends List<?>>> options3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title,
                             int dividerColor, int textColor, int textSizeSp) {
        super(context, title, dividerColor);
        this.listener = listener;
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < 3; i++) {
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            // NumberPicker's text color and size setters exist only from API 29, so below that the
            // builder's color and size are ignored, unlike the real picker, which styles its
            // wheels on every version.
            if (Build.VERSION.SDK_INT >= 29) {
                wheel.setTextColor(textColor);
                wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp,
                        context.getResources().getDisplayMetrics()));
            }
            final int next = i + 1;
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> fill(next));
            wheels[i] = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        addContent(row);
    }

    public void setPicker(List<?> options1, List<? extends List<?>> options2,
                          List<? extends List<? extends List<?>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        fill(0);
    }

    /** Reloads the wheels from level on, each starting at its first option. */
    private void fill(int level) {
        for (int i = level; i < 3; i++) {
            List<?> items = itemsAt(i);
            NumberPicker wheel = wheels[i];
            wheel.setDisplayedValues(null);
            wheel.setMinValue(0);
            wheel.setValue(0);
            wheel.setMaxValue(Math.max(items.size() - 1, 0));
            wheel.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
            if (!items.isEmpty()) {
                String[] labels = new String[items.size()];
                for (int k = 0; k < labels.length; k++) {
                    Object item = items.get(k);
                    labels[k] = item instanceof IPickerViewData
                            ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
                }
                wheel.setDisplayedValues(labels);
            }
        }
    }

    private List<?> itemsAt(int level) {
        int i1 = wheels[0].getValue();
        int i2 = wheels[1].getValue();
        List<?> items = null;
        if (level == 0) {
            items = options1;
        } else if (level == 1 && options2 != null && i1 < options2.size()) {
            items = options2.get(i1);
        } else if (level == 2 && options3 != null && i1 < options3.size() && i2 < options3.get(i1).size()) {
            items = options3.get(i1).get(i2);
        }
        return items == null ? Collections.emptyList() : items;
    }

    @Override
    protected void onConfirm(View v) {
        listener.onOptionsSelect(wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue(), v);
    }
}
