// Stand-in for the media3 holder whose state change is posted through its binding.
package actions;

import session.ActionBinding;

public class ActionHolder {
    public ActionBinding binding;
}
