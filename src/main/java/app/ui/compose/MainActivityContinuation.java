/*
 * Continuation state for MainActivity.launchSignInFlow. n stores the resumed result and sets the
 * sign bit of label to mark the call as a resumption. It then enters launchSignInFlow again with
 * this object.
 */
package app.ui.compose;

import com.lanvavia.notes.ui.MainActivity;

public final class MainActivityContinuation extends P9.c_2 {
    // State kept across suspension points of launchSignInFlow
    public MainActivity L$0;
    public String L$1;
    public Object result;
    public int label;
    public final MainActivity this$0;

    public MainActivityContinuation(MainActivity mainActivity, N9.d_2 continuation) {
        super(continuation);
        this.this$0 = mainActivity;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return MainActivity.launchSignInFlow(this.this$0, this);
    }
}
