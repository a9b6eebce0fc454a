// Stand-in for androidx.activity's ComponentDialog: the member a minified build calls.
package androidx.activity;

import android.app.Dialog;
import android.content.Context;

public class ComponentDialog extends Dialog {

    public ComponentDialog(Context context) {
        super(context);
    }

    // its back action
    public static void a(ComponentDialog dialog) {
        dialog.cancel();
    }
}
