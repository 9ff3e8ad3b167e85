// Stands in for Jetpack DataStore-Preferences Preferences.Key: a key equal to any other of the same name.
package f2;

public final class d {
    public final String name;

    public d(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof d && ((d) other).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
