// Stand-in for the OkSpin rewards SDK: the callback type the app hands it.
package com.spin.ok.gp;

public class OkSpin {

    public interface QueryRewardsCallback {
    }
}
