/*
 * POSTs the form body amount=N to rewards/claim; for example, amount 5 sends "amount=5".
 */
package requests;

import com.bobgame.rewards.helper.PopupAr;

public final class PopupRequest extends RequestRunner.Request {

    public PopupRequest(PopupAr popup, int amount, PopupAr.Callback.ResponseHandler handler) {
        super("rewards/claim", "amount=" + amount, handler);
    }
}
