/*
 * A final StateBase that adds nothing and passes its context and name straight up.
 */
package app.model;

public final class StateHolderA extends StateBase {

    public StateHolderA(
            StateContext core,
            com.facebook.f_2 name) {
        super(core, name);
    }
}
