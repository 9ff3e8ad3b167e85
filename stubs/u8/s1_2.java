// Stands in for kotlinx.coroutines.SupervisorJobImpl (private in the library): a JobImpl whose children's failures do not cancel it.
package u8;

import kotlinx.coroutines.JobImpl;

public final class s1_2 extends JobImpl implements z0_2 {
    public s1_2(z0_2 parent) {
        super(parent);
    }

    @Override
    public boolean childCancelled(Throwable cause) {
        return false;
    }
}
