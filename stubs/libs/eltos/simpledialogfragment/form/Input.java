// Stand-in for SimpleDialogFragment's Input (eltos) under its real name, over the one
// implementation in f.a.k.e_2.
package eltos.simpledialogfragment.form;

import f.a.k.e_2;

public class Input extends e_2 {

    protected Input(String key) {
        super(key);
    }

    public static Input plain(String key) {
        return new Input(key);
    }
}
