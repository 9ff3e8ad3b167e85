// Stand-in for the collection a Kotlin builder prints itself from.
package collections;

public class SelfCollection {
}
