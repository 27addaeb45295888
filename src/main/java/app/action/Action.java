/*
 * Carries one int work kind and writes it into each Intent it is applied to, as an int extra under
 * "TYPE", for the started screen to read back.
 */
package app.action;

import android.content.Intent;

import com.blankj.utilcode.util.Utils;

/** Fills the intent of a transparent helper screen with the kind of work it is started for. */
public class Action implements Utils.Consumer<Intent> {
    public static final String TYPE = "TYPE";
    private final int kind;

    public Action(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Intent intent) {
        intent.putExtra(TYPE, kind);
    }
}
