// Stand-in for Material Components' MaterialTimePicker: the member a minified build calls.
package com.google.android.material.timepicker;

import android.app.Dialog;
import android.content.Context;

public class MaterialTimePicker extends Dialog {

    public MaterialTimePicker(Context context) {
        super(context);
    }

    public static void b(MaterialTimePicker picker) {
        picker.dismiss();
    }
}
