// Stand-in for Android-PickerView's wheelview (com.contrarywind.interfaces), written for this app.
package com.contrarywind.interfaces;

/** An option that names itself in a picker (others show toString()). */
public interface IPickerViewData {
    String getPickerViewText();
}
