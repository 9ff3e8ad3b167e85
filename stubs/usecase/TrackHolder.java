// Stand-in for the owner of a progress-listener holder.
package usecase;

public class TrackHolder {
    public Object ref;
}
